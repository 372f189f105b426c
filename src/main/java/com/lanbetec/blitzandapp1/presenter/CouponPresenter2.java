/*
 * Reads the member's coupons straight from the cached profile, with no network call and no view
 * callbacks.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.model.profile.CouponData;
import com.lanbetec.blitzandapp1.model.profile.ProfileModel;

import java.util.List;

public class CouponPresenter2 extends ViewReference<Object> {

    private ProfileCache profileCache;

    public CouponPresenter2(ProfileCache profileCache) {
        this.profileCache = profileCache;
    }

    /**
     * Mendapatkan daftar kupon yang dimiliki member
     * @return List kupon
     */
    public List<CouponData> getCoupons() {
        // Returns null, not an empty list, when no profile is cached, so callers must null-check
        // the result.
        ProfileModel profileModel = profileCache.getProfile();
        if (profileModel != null) {
            return profileModel.getCoupons();
        }
        return null;
    }

}
