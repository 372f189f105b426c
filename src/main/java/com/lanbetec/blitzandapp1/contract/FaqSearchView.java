/*
 * View callbacks beyond BaseView that display FaqModel lists, one for search results and one for
 * the plain list.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.model.FaqModel;

import java.util.List;

public interface FaqSearchView extends BaseView {

    void showSearchResults(List<FaqModel> result);
    void showFaqs(List<FaqModel> result);
}
