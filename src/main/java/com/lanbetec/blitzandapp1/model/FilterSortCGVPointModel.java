/*
 * Filters point history entries by type and sorts them by date or amount, returning new lists from
 * the Kotlin collection helpers.
 */
package com.lanbetec.blitzandapp1.model;

import com.lanbetec.blitzandapp1.data.network.response.CgvPayHistoryResponse;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Has the same filter and sort rules as FilterSortCGVPayModel, applied to the point history items.
 */
public class FilterSortCGVPointModel extends FilterSortModel<String, CgvPointHistory> {
    public FilterSortCGVPointModel(List<String> filters, SortModel sort) {
        super(filters, sort);
    }

    @Override
    public boolean isFiltered(CgvPointHistory item) {
        // Matching is an exact, case-sensitive String.equals against getType, and one matching
        // filter is enough.
        for (String s:filters){
            if (s.equals(item.getType())){
                return true;
            }
        }
        return false;
    }

    @Override
    public List<CgvPointHistory> doFilter(List<CgvPointHistory> items) {
        // An empty filter list returns the input list itself rather than a copy.
        return filters.size() > 0 ? CollectionsKt.filter(items, this::isFiltered) : items;
    }

    @Override
    public List<CgvPointHistory> doSort(List<CgvPointHistory> items) {
        return CollectionsKt.sortedWith(items, (t, t1) -> {
            Comparable c, c1;
            if(sort.getKey() != SortModel.Key.AMOUNT) {
                c = t.getDate();
                c1 = t1.getDate();
            }else {
                c = t.getAmount();
                c1 = t1.getAmount();
            }

            if (sort.getOrder() != SortModel.Order.ASC) {
                // Swapping the operands puts whichever value compareTo ranks higher first.
                return c1.compareTo(c);
            }

            return c.compareTo(c1);
        });
    }
}
