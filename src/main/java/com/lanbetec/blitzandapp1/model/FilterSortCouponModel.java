/*
 * Filters profile coupons by discount name and sorts them by expiry date in the held SortModel's
 * order, ignoring its key.
 */
package com.lanbetec.blitzandapp1.model;

import com.lanbetec.blitzandapp1.model.profile.CouponData;

import kotlin.collections.CollectionsKt;

import java.util.List;

public class FilterSortCouponModel extends FilterSortModel<String, CouponData> {
    public FilterSortCouponModel(List<String> filters, SortModel sort) {
        super(filters, sort);
    }

    @Override
    public boolean isFiltered(CouponData item) {
        for (String s:filters){
            if(s.equals(item.getDiscountName())){
                return true;
            }
        }
        return false;
    }

    @Override
    public List<CouponData> doFilter(List<CouponData> items) {
        // An empty filter list returns the given list unchanged; otherwise only coupons whose
        // discount name matches a filter are kept.
        return filters.size() > 0 ? CollectionsKt.filter(items, this::isFiltered) : items;
    }

    @Override
    public List<CouponData> doSort(List<CouponData> items) {
        return CollectionsKt.sortedWith(items, (t, t1) -> {
            Comparable c,c1;
            c = t.getExpiredDate();
            c1 = t1.getExpiredDate();

            // When either expiry date is null, the pair compares as equal (0), so compareTo is
            // never called on a null date.
            if (c != null && c1 != null) {
                if (sort.getOrder() != SortModel.Order.ASC) {
                    return c1.compareTo(c);
                }

                return c.compareTo(c1);
            }

            return 0;
        });
    }
}
