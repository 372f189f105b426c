/*
 * Draws a seat legend from map entries, using each key as the label and each integer value as a
 * color, filled into the icon through a ColorDrawable.
 */
package com.lanbetec.blitzandapp1.adapter;

import android.graphics.drawable.ColorDrawable;

import com.lanbetec.blitzandapp1.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class LegendAdapter extends BaseQuickAdapter<Map.Entry<String, Integer>, BaseViewHolder> {
    public LegendAdapter(List<Map.Entry<String, Integer>> data) {
        super(R.layout.item_seat_legend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map.Entry<String, Integer> item) {
        helper.setText(R.id.tv_text, item.getKey())
                .setImageDrawable(R.id.iv_icon, new ColorDrawable(item.getValue()));
    }
}
