/*
 * Backs checkable filter lists. Each row's checkbox writes its state straight into the bound
 * FilterItem, and the adapter gathers or restores selections through the filter values each item
 * carries.
 */
package com.lanbetec.blitzandapp1.adapter;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.model.FilterItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for checkable filter items
 *
 * @param <T> Type of filter item
 */
public class FilterAdapter<T> extends BaseQuickAdapter<FilterItem<T>, BaseViewHolder> {
    public FilterAdapter(int layoutResId, List<FilterItem<T>> data) {
        super(layoutResId, data);
    }

    public FilterAdapter(List<FilterItem<T>> data) {
        super(R.layout.item_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterItem<T> item) {
        // The old listener is cleared before setChecked so that a recycled checkbox does not write
        // the new item's state into the item it showed before.
        helper.setText(R.id.cb_filter, item.getText())
                .setOnCheckedChangeListener(R.id.cb_filter, null)
                .setChecked(R.id.cb_filter, item.isSelected())
                .setOnCheckedChangeListener(R.id.cb_filter, (buttonView, isChecked) ->
                        item.setSelected(isChecked));
    }

    /**
     * Flattens the value lists of all selected items in list order. Values shared by several
     * selected items appear more than once.
     */
    public List<T> getSelectedFilters() {
        List<T> filters = new ArrayList<>();
        for (FilterItem<T> item : mData) {
            if (item.isSelected()) {
                filters.addAll(item.getFilters());
            }
        }
        return filters;
    }

    /**
     * Only marks items selected and never clears any. An item is selected when any one of its
     * values is in the given list, and the inner loop stops at the first match.
     */
    public void selectFilters(List<T> filters) {
        for (FilterItem<T> item : mData) {
            for (T f : item.getFilters()) {
                if (filters.contains(f)) {
                    item.setSelected(true);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }
}
