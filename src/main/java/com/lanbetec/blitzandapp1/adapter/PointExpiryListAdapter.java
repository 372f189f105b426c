/*
 * Adapter built with layout id 0 and an empty convert. It binds no data to its rows, and its
 * protected constructor limits who can create it to subclasses and this package.
 */
package com.lanbetec.blitzandapp1.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PointExpiryListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    protected PointExpiryListAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
    }
}
