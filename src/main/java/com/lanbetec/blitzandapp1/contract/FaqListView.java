package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.MessageView;
import com.lanbetec.blitzandapp1.model.FaqModel;

import java.util.List;

/**
 * The full FAQ list arrives in one call; no append callback is declared.
 */
public interface FaqListView extends MessageView {

    void showFaqs(List<FaqModel> faqModelList);
}
