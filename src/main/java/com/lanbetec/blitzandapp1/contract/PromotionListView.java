/*
 * View callbacks beyond BaseView for promotion lists, which can be shown, appended to, or shown as
 * a featured set.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.model.PromotionNewsData;

import java.util.List;

public interface PromotionListView extends BaseView {

    void showPromotions(List<PromotionNewsData> newsList);

    void appendPromotions(List<PromotionNewsData> newsList);

    void showFeaturedPromotions(List<PromotionNewsData> newsList);
}
