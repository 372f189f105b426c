/*
 * Adapter base that lets a caller register child view ids once, then attaches a click listener for
 * each of those ids on every item as it is bound.
 */
package com.lanbetec.blitzandapp1.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 基本实现，以及addOnClickListen的添加
 */

public abstract class BaseMultiClickQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private List<Integer> clickableChildIds = new ArrayList<>();

    public BaseMultiClickQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Replaces the earlier ids rather than adding to them.
     */
    public void setChildClickIds(Integer... viewIds) {
        clickableChildIds.clear();
        clickableChildIds.addAll(Arrays.asList(viewIds));
    }

    /**
     * Subclasses that override convert must call super.convert to keep these listeners.
     */
    @Override
    protected void convert(K helper, T item) {
        //adapter中当前需要处理的item，重新添加监听事件
        for (int id : clickableChildIds) {
            helper.addOnClickListener(id);
        }
    }


}
