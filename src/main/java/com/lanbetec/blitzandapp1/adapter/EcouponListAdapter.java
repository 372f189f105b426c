/*
 * Renders e-coupon rows. Each coupon's discount target code picks a title and its color, the
 * discount name fills the body, and the expiry date is reformatted for display.
 */
package com.lanbetec.blitzandapp1.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.model.profile.CouponData;
import com.lanbetec.blitzandapp1.utils.DateFormatUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EcouponListAdapter extends BaseQuickAdapter<CouponData, BaseViewHolder> {
    public EcouponListAdapter(List<CouponData> data) {
        super(R.layout.item_ecoupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponData item) {
        // These defaults stand for every code other than "02". A null code makes the string switch
        // throw, and the empty catch then keeps these defaults.
        String strTitle = "Movie";
        int intColor = ContextCompat.getColor(mContext,R.color.blue_summer_sky);
        try {
            switch (item.getDiscountTargetCode()){
                default:
                    intColor = ContextCompat.getColor(mContext,R.color.blue_summer_sky);
                    break;
                case "02":
                    strTitle = mContext.getString(R.string.conce);
                    intColor = ContextCompat.getColor(mContext,R.color.orange_pumpkin);
                    break;
            }
        }catch (Exception e){

        }
        helper.setText(R.id.tv_title, strTitle)
                .setTextColor(R.id.tv_title, intColor)
                .setText(R.id.tv_content, item.getDiscountName());
        // The expiry is read with the yyyyMMdd pattern and rewritten to the parenthesized display
        // pattern. A null or empty value shows "-" instead.
        helper.setText(R.id.tv_date,(item.getExpiredDate() != null && !TextUtils.isEmpty(item.getExpiredDate()))?
                DateFormatUtils.convertDateFormat(item.getExpiredDate(),"yyyyMMdd","(-EEE, dd MMM ''yy)"):"-");
    }
}
