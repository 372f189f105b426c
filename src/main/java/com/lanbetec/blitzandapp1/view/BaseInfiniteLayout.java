/*
 * Adapter base for a looping list: once any data is present it reports Integer.MAX_VALUE items and
 * maps each adapter position back onto the data by modulo, so the items repeat without end.
 */
package com.lanbetec.blitzandapp1.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseInfiniteLayout<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    /**
     * 将getItemCount方法返回值增加
     */
    @Override
    public int getItemCount() {
        // An empty list reports 0 items, so nothing is bound and the modulo below never divides by
        // zero.
        if (mData.size() > 0) {
            return Integer.MAX_VALUE;
        } else {
            return 0;
        }
    }

    /**
     * 需要将position取余，防止position越界
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position % mData.size());
    }

    /**
     * 需要将position取余，防止position越界
     */
    @Override
    public void onBindViewHolder(K holder, int position) {
        // E.g. with 3 items, position 7 binds item 7 % 3 = 1.
        convert(holder, getItem(position % mData.size()));
    }

    protected BaseInfiniteLayout() {
        super(0);
    }
}
