/*
 * Shows one image per auditorium type, loaded with Glide from its thumbnail URL.
 */
package com.lanbetec.blitzandapp1.adapter;

import android.widget.ImageView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.model.CinemaAuditorium;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CinemaTypeIconAdapter extends BaseQuickAdapter<CinemaAuditorium, BaseViewHolder> {

    public CinemaTypeIconAdapter(List<CinemaAuditorium> data) {
        super(R.layout.item_cinema_icon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CinemaAuditorium item) {
        // Uses getThumbnailUrl with no fallback to another URL, unlike the image loading in the
        // type list.
        Glide.with(mContext).load(item.getThumbnailUrl())
                .into((ImageView) helper.getView(R.id.iv_cinema));
    }
}
