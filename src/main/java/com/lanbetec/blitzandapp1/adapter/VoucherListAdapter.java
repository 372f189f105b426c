/*
 * Binds available vouchers. A type code picks the title and its colour, and the voucher name and
 * reformatted expiry date fill the rest of the row.
 */
package com.lanbetec.blitzandapp1.adapter;

import androidx.core.content.ContextCompat;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.model.VoucherAvailable;
import com.lanbetec.blitzandapp1.utils.DateFormatUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VoucherListAdapter extends BaseQuickAdapter<VoucherAvailable, BaseViewHolder> {
    public VoucherListAdapter(List<VoucherAvailable> data) {
        super(R.layout.item_voucher, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherAvailable item) {
        // Movie in blue is set before the switch, so it stays in effect if reading the type
        // throws, for example on a null type in the String switch, which the empty catch absorbs.
        String title = "Movie";
        int titleTextColor = ContextCompat.getColor(mContext, R.color.blue_summer_sky);
        try{
            switch (item.getType()) {
                // This adapter matches "02", while the transaction history adapter matches "2" for
                // the same concession label.
                case "02":
                    title = mContext.getString(R.string.conce);
                    titleTextColor = ContextCompat.getColor(mContext, R.color.orange_pumpkin);
                    break;
                default:
                    title = "Movie";
                    titleTextColor = ContextCompat.getColor(mContext, R.color.blue_summer_sky);
                    break;
            }
        }catch (Exception e){

        }

        // The expiry date is read as yyyy-MM-dd and rewritten with the bracketed output pattern.
        helper.setText(R.id.tv_title, title)
                .setTextColor(R.id.tv_title, titleTextColor)
                .setText(R.id.tv_content, item.getName())
                .setText(R.id.tv_date, DateFormatUtils.convertDateFormat(item.getExpired_date(), "yyyy-MM-dd", "(-EEE, dd MMM ''yy)"))
        ;
    }
}
