/*
 * Filters available vouchers by name and sorts them by expiry date or by value, under the key and
 * order of the held SortModel.
 */
package com.lanbetec.blitzandapp1.model;

import kotlin.collections.CollectionsKt;

import java.util.List;

public class FilterSortVoucherModel extends FilterSortModel<String, VoucherAvailable>{
    public FilterSortVoucherModel(List<String> filters, SortModel sort) {
        super(filters, sort);
    }

    @Override
    public boolean isFiltered(VoucherAvailable item) {
        for (String s:filters){
            if (s.equals(item.getName())){
                return true;
            }
        }
        return false;
    }

    @Override
    public List<VoucherAvailable> doFilter(List<VoucherAvailable> items) {
        // With no filters the list is returned as is; otherwise a new list holds only the vouchers
        // whose name equals a filter string.
        return filters.size() > 0 ? CollectionsKt.filter(items, this::isFiltered) : items;
    }

    @Override
    public List<VoucherAvailable> doSort(List<VoucherAvailable> items) {
        return CollectionsKt.sortedWith(items, (voucher, voucher1) -> {
            Comparable c, c1;
            // The AMOUNT key compares getValue, and every other key compares expiry dates; for
            // example, values 50, 10, 30 under ASC sort to 10, 30, 50.
            if(sort.getKey() != SortModel.Key.AMOUNT) {
                c = voucher.getExpired_date();
                c1 = voucher1.getExpired_date();
            }else {
                c = voucher.getValue();
                c1 = voucher1.getValue();
            }

            if (sort.getOrder() != SortModel.Order.ASC) {
                return c1.compareTo(c);
            }

            return c.compareTo(c1);
        });
    }
}
