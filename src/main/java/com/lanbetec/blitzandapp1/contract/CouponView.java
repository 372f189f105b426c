package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.MessageView;
import com.lanbetec.blitzandapp1.model.CouponDetail;

/**
 * Coupon contract that receives one CouponDetail and has a hideLoading callback.
 */
public interface CouponView extends MessageView {

    void showCoupon(CouponDetail coupon);

    void hideLoading();
}
