/*
 * Binds each SelectorItem's name to an item_selection row and always hides the check icon. As a
 * result, no row here ever shows a selected state.
 */
package com.lanbetec.blitzandapp1.adapter;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.model.SelectorItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectorAdapter extends BaseQuickAdapter<SelectorItem, BaseViewHolder> {
    public SelectorAdapter(List<SelectorItem> data) {
        super(R.layout.item_selection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectorItem item) {
        helper.setText(R.id.tv_name, item.getName())
                .setGone(R.id.iv_check, false);
    }
}
