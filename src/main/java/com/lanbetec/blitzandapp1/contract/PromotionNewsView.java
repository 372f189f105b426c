package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.MessageView;
import com.lanbetec.blitzandapp1.model.PromotionNewsData;

import java.util.List;

/**
 * A single callback receives the whole promotion news list at once.
 */
public interface PromotionNewsView extends MessageView {

    void showNews(List<PromotionNewsData> newsList);
}
