/*
 * Binds each CgvPointHistory entry to an item_point_history row, showing the date, name, signed
 * point amount and a fixed "-" balance. The sign of the amount picks the color: green above zero,
 * and orange for zero or below.
 */
package com.lanbetec.blitzandapp1.adapter;

import androidx.core.content.ContextCompat;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.model.CgvPointHistory;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PointHistoryListAdapter extends BaseQuickAdapter<CgvPointHistory, BaseViewHolder> {
    public PointHistoryListAdapter(List<CgvPointHistory> data) {
        super(R.layout.item_point_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CgvPointHistory item) {
        int color;
        long amount = item.getAmount();
        if (amount > 0) {
            color = ContextCompat.getColor(mContext, R.color.green_eucalyptus);
        } else {
            color = ContextCompat.getColor(mContext, R.color.orange_pumpkin);
        }

        // Converts a "yyyy-MM-dd" date into the day, short month name and year form shown in the
        // row.
        String date = Utils.formatDate(item.getDate(), "yyyy-MM-dd", "dd MMM yyyy");

        helper.setText(R.id.tv_date, date)
                .setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_points, Utils.formatDecimalPtsSign(item.getAmount()))
                .setTextColor(R.id.tv_points, color)
                .setText(R.id.tv_balance, "-");
    }
}
