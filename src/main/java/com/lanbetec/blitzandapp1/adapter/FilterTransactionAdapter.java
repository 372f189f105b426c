/*
 * Transaction filter list that reuses the parent's checkbox binding on its own layout and adds a
 * per-item count line, formatted through the x_transaction string resource.
 */
package com.lanbetec.blitzandapp1.adapter;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.model.FilterItem;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FilterTransactionAdapter extends FilterAdapter<String> {
    public FilterTransactionAdapter(List<FilterItem<String>> data) {
        super(R.layout.item_filter_transaction, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterItem<String> item) {
        super.convert(helper, item);

        helper.setText(R.id.tv_num, mContext.getString(R.string.x_transaction, item.getNum()));
    }
}
