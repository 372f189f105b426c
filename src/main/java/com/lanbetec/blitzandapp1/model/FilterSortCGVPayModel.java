/*
 * Filters pay history transactions by matching their type against the filter strings, and sorts
 * them by date or amount under the held SortModel's key and order.
 */
package com.lanbetec.blitzandapp1.model;

import com.lanbetec.blitzandapp1.data.network.response.CgvPayHistoryResponse;

import kotlin.collections.CollectionsKt;

import java.util.List;

public class FilterSortCGVPayModel extends FilterSortModel<String, CgvPayHistoryResponse.CgvPayHistoryTransaction> {
    public FilterSortCGVPayModel(List<String> filters, SortModel sort) {
        super(filters, sort);
    }

    @Override
    public boolean isFiltered(CgvPayHistoryResponse.CgvPayHistoryTransaction item) {
        // A transaction passes when its type equals any filter string; a null type simply fails to
        // match.
        for (String s:filters){
            if (s.equals(item.getType())){
                return true;
            }
        }
        return false;
    }

    @Override
    public List<CgvPayHistoryResponse.CgvPayHistoryTransaction> doFilter(List<CgvPayHistoryResponse.CgvPayHistoryTransaction> items) {
        // With no filters, the same list object comes back unfiltered; otherwise a new list of
        // matching transactions is built.
        return filters.size() > 0 ? CollectionsKt.filter(items, this::isFiltered) : items;
    }

    @Override
    public List<CgvPayHistoryResponse.CgvPayHistoryTransaction> doSort(List<CgvPayHistoryResponse.CgvPayHistoryTransaction> items) {
        return CollectionsKt.sortedWith(items, (t, t1) -> {
            Comparable c, c1;
            // Any key other than AMOUNT sorts by date, and any order other than ASC swaps the
            // operands; for example, amounts 5, 2, 9 under DESC come out as 9, 5, 2.
            if(sort.getKey() != SortModel.Key.AMOUNT) {
                c = t.getDate();
                c1 = t1.getDate();
            }else {
                c = t.getAmount();
                c1 = t1.getAmount();
            }

            if (sort.getOrder() != SortModel.Order.ASC) {
                return c1.compareTo(c);
            }

            return c.compareTo(c1);
        });
    }
}
