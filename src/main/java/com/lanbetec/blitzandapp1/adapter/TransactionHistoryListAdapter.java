/*
 * Binds transaction history rows. The type code picks a category label and colour, and the
 * completion code picks a status label and colour. The schedule, total and transaction date are
 * formatted into text.
 */
package com.lanbetec.blitzandapp1.adapter;

import androidx.core.content.ContextCompat;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.model.TransactionModel;
import com.lanbetec.blitzandapp1.utils.DateFormatUtils;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TransactionHistoryListAdapter extends BaseQuickAdapter<TransactionModel, BaseViewHolder> {
    public TransactionHistoryListAdapter(List<TransactionModel> data) {
        super(R.layout.item_transaction_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionModel item) {
        int categoryColor;
        String categoryText;
        String statusText;
        int statusColor;

        // Only type "2" maps to the concession label in orange; every other value, including
        // unknown codes, shows as "Movie" in blue. Switching on a String requires a non-null type.
        switch (item.getType()) {
            case "2":
                categoryColor = ContextCompat.getColor(mContext, R.color.orange_pumpkin);
                categoryText = mContext.getString(R.string.conce);
                break;
            default:
                categoryColor = ContextCompat.getColor(mContext, R.color.blue_summer_sky);
                categoryText = "Movie";
                break;
        }
        // Only "0" counts as pending; any other completion value is shown as COMPLETE.
        switch (item.getIscomplete()) {
            case "0":
                statusText = "PENDING";
                statusColor = ContextCompat.getColor(mContext, R.color.red_harley);
                break;
            default:
                statusText = "COMPLETE";
                statusColor = ContextCompat.getColor(mContext, R.color.green_chateau);
                break;
        }
        if (!item.getInsurance_id().equals("")){
            if (item.getType().equals("2")){

            }
        }

        // The transaction date and time are joined with a space to match the "yyyy-MM-dd hh:mm:ss"
        // input pattern, and only the day part is output. The claim button is hidden here but
        // still registered for child clicks, so showing it later needs no extra wiring.
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_category, categoryText).setTextColor(R.id.tv_category, categoryColor)
                .setText(R.id.tv_schedule, mContext.getString(R.string.history_schedule,
                        item.getCinemaName(),
                        DateFormatUtils.convertDateFormat(item.getMovieDate(), "yyyy-MM-dd", "EEE, dd MMM yyyy"),
                        item.getMovieStartTime(),
                        item.getMovieEndTime()))
                .setText(R.id.tv_total, Utils.formatDecimalCurrency(item.getAmount()))
                .setText(R.id.tv_date, DateFormatUtils.convertDateFormat(item.getTransactionDate() + " " + item.getTransactionTime(), "yyyy-MM-dd hh:mm:ss", "EEE, dd MMM yyyy"))
                .setText(R.id.tv_status, statusText).setTextColor(R.id.tv_status, statusColor).setVisible(R.id.bt_claim, false)
                .addOnClickListener(R.id.bt_claim)
        ;
    }
}
