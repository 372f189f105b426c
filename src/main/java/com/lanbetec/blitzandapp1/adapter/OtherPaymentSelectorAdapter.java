/*
 * Lists alternative payment options in the bank chooser layout, showing only each item's name;
 * this adapter adds no click handling of its own.
 */
package com.lanbetec.blitzandapp1.adapter;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.data.network.response.booking.OtherPaymentItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OtherPaymentSelectorAdapter extends BaseQuickAdapter<OtherPaymentItem, BaseViewHolder> {
    public OtherPaymentSelectorAdapter(List<OtherPaymentItem> data) {
        super(R.layout.item_bank_chooser, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherPaymentItem item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
