/*
 * View callbacks beyond BaseView that each take a PromotionNewsData list, one for news and one for
 * promotion details.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.model.PromotionNewsData;

import java.util.List;

public interface PromotionNewsView extends BaseView {

    void showNews(List<PromotionNewsData> newsList);
    void showPromotionDetail(List<PromotionNewsData> newsList);
}
