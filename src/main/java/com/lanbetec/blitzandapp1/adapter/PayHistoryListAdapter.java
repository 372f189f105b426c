/*
 * Binds each pay-history transaction to an item_pay_history row, showing its date, name, signed
 * amount and running balance. The amount sets both the text and the color: a positive amount gets
 * a leading "+" and the green color, and a zero or negative amount keeps the formatter's text and
 * gets the red color.
 */
package com.lanbetec.blitzandapp1.adapter;

import androidx.core.content.ContextCompat;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.data.network.response.CgvPayHistoryResponse;
import com.lanbetec.blitzandapp1.utils.DateFormatUtils;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PayHistoryListAdapter extends BaseQuickAdapter<CgvPayHistoryResponse.CgvPayHistoryTransaction,
        BaseViewHolder> {
    public PayHistoryListAdapter(List<CgvPayHistoryResponse.CgvPayHistoryTransaction> data) {
        super(R.layout.item_pay_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CgvPayHistoryResponse.CgvPayHistoryTransaction item) {
        String transferAmount = Utils.formatDecimalCurrency(item.getAmount());
        // Zero falls into the else branch, so a zero-amount transaction is shown in red with no
        // "+".
        int color;
        if (item.getAmount() > 0) {
            transferAmount = "+" + transferAmount;
            color = ContextCompat.getColor(mContext, R.color.green_eucalyptus);
        } else {
            color = ContextCompat.getColor(mContext, R.color.red_persian);
        }

        // The date and time fields are joined with one space, so they must arrive as "yyyy-MM-dd"
        // and "HH:mm:ss" to match the input pattern. The result is a weekday, day, month, year,
        // then "@" and hours:minutes.
        String date = DateFormatUtils.convertDateFormat(item.getDate() + " " + item.getTime(), "yyyy-MM-dd HH:mm:ss",
                "EEE dd MMM yyyy @ HH:mm");

        helper.setText(R.id.tv_date, date)
                .setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_points, transferAmount)
                .setTextColor(R.id.tv_points, color)
                .setText(R.id.tv_balance, Utils.formatDecimalCurrency(item.getBalance()));
    }
}
