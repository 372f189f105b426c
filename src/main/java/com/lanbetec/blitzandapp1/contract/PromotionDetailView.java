/*
 * A single View callback beyond BaseView that displays one promotion or news detail record, taken
 * as its nested response data type.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.data.network.response.PromotionNewsDetailResponse;

public interface PromotionDetailView extends BaseView {

    void showPromotionDetail(PromotionNewsDetailResponse.PromotionNewsDetailData detailData);
}
