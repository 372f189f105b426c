/*
 * A single View callback beyond BaseView that displays a list of FaqModel entries.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.model.FaqModel;

import java.util.List;

public interface FaqListView extends BaseView {

    void showFaqs(List<FaqModel> faqModelList);
}
