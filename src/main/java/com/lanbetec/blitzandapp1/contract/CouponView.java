/*
 * View callbacks beyond BaseView that hand a CouponDetail to the screen, as a coupon or as its
 * detail, and end loading.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.model.CouponDetail;

public interface CouponView extends BaseView {

    void showCoupon(CouponDetail coupon);

    void hideLoading();

    void showCouponDetail(CouponDetail coupon);
}
