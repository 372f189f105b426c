/*
 * A single View callback beyond BaseView that displays one FaqDetail.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.model.FaqDetail;

public interface FaqDetailView extends BaseView {

    void showFaqDetail(FaqDetail faqDetail);
}
