/*
 * Binds each card of a payment-history response: card number, a balance, and a QR button reported
 * as a child click.
 */
package com.lanbetec.blitzandapp1.adapter;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.data.network.response.CgvPayHistoryResponse;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CardListHistoryAdapter extends BaseQuickAdapter<CgvPayHistoryResponse.CgvPayHistoryCard, BaseViewHolder> {

    private String mainCardNo;

    @Override
    protected void convert(BaseViewHolder helper, CgvPayHistoryResponse.CgvPayHistoryCard item) {
        // The comparison is null-safe, so a missing main card number just yields the off icon.
        int mainIcon = mainCardNo != null && mainCardNo.equals(item.getNumber()) ?
                R.drawable.ic_card_main_on : R.drawable.ic_card_main_off;
        helper.setText(R.id.tv_card_code, item.getNumber())
                .setText(R.id.tv_card_balance, Utils.formatDecimalCurrency(
                        item.getTransactions().size() > 0 ?
                                item.getTransactions().get(0).getBalance() : 0L))
                .setImageDrawable(R.id.iv_main, mContext.getResources().getDrawable(mainIcon))
                .setVisible(R.id.iv_main, false)
                .addOnClickListener(R.id.iv_qr_scan);
    }

    protected CardListHistoryAdapter() {
        super(0);
    }
}
