package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.MessageView;
import com.lanbetec.blitzandapp1.model.FaqDetail;

/**
 * Receives a single FaqDetail; this contract declares no loading callbacks.
 */
public interface FaqDetailView extends MessageView {

    void showFaqDetail(FaqDetail faqDetail);
}
