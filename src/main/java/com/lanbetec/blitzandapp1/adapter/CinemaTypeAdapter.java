/*
 * Lists auditorium types, each with an image loaded through the app's Glide helper, the type name
 * and three ticket prices: Monday to Thursday, Friday, and weekends or holidays.
 */
package com.lanbetec.blitzandapp1.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.model.CinemaAuditorium;
import com.lanbetec.blitzandapp1.utils.GlideRequestsHelper;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CinemaTypeAdapter extends BaseQuickAdapter<CinemaAuditorium, BaseViewHolder> {

    public CinemaTypeAdapter(List<CinemaAuditorium> data) {
        super(R.layout.item_cinema_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CinemaAuditorium item) {
        String imgPath = item.getCinemaThumbnailUrl();
        // Falls back to the plain image URL when the thumbnail URL is null or empty, since
        // TextUtils.isEmpty treats both alike.
        if (TextUtils.isEmpty(imgPath)) {
            imgPath = item.getImage_url();
        }
        // Each bind starts a new Glide load into the row's image view, replacing any earlier
        // request for that recycled view.
        GlideRequestsHelper.getGlideRequests(mContext).load(imgPath)
                .into((ImageView) helper.getView(R.id.iv_cinema));
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_schedule_1_price,
                        Utils.formatDecimalCurrency(item.getPrice_monday_thursday()))
                .setText(R.id.tv_schedule_2_price,
                        Utils.formatDecimalCurrency(item.getPrice_friday()))
                .setText(R.id.tv_schedule_3_price,
                        Utils.formatDecimalCurrency(item.getPrice_weekend_holiday()));
    }
}
