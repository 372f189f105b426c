/*
 * Filters transactions by type and sorts them by date and time or by amount, as the held
 * SortModel's key and order say.
 */
package com.lanbetec.blitzandapp1.model;

import kotlin.collections.CollectionsKt;

import java.util.List;

public class FilterSortTransactionModel extends FilterSortModel<String, TransactionModel> {
    public FilterSortTransactionModel(List<String> filters, SortModel sort) {
        super(filters, sort);
    }


    @Override
    public boolean isFiltered(TransactionModel item) {
        for (String s: filters){
            // One exact type match against any filter string is enough to keep the transaction.
            if (s.equals(item.getType())){
                return true;
            }
        }
        return false;
    }

    @Override
    public List<TransactionModel> doFilter(List<TransactionModel> items) {
        return filters.size() > 0 ? CollectionsKt.filter(items, this::isFiltered) : items;
    }

    @Override
    public List<TransactionModel> doSort(List<TransactionModel> items) {
        return CollectionsKt.sortedWith(items, (t, t1) -> {
            Comparable c, c2;
            // For any key other than AMOUNT, the value compared is getTransactionDate() +
            // getTransactionTime(), so both parts feed a single comparison.
            if (sort.getKey() != SortModel.Key.AMOUNT) {
                c = t.getTransactionDate() + t.getTransactionTime();
                c2 = t1.getTransactionDate() + t1.getTransactionTime();
            } else {
                c = t.getAmount();
                c2 = t1.getAmount();
            }

            // Any order other than ASC swaps the operands; for example, amounts 100, 300, 200
            // under DESC sort to 300, 200, 100.
            if (sort.getOrder() != SortModel.Order.ASC) return c2.compareTo(c);
            
            return c.compareTo(c2);
        });
    }
}
