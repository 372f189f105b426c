/*
 * Shows each bank item as a row with its name in tv_name, using the bank chooser row layout; the
 * adapter keeps no selection state of its own.
 */
package com.lanbetec.blitzandapp1.adapter;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.data.network.response.booking.BankItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BankSelectorAdapter extends BaseQuickAdapter<BankItem, BaseViewHolder> {
    public BankSelectorAdapter(List<BankItem> data) {
        super(R.layout.item_bank_chooser, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankItem item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
