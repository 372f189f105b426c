/*
 * Filters available coupons by name and sorts them by expiry date; only the SortModel's order is
 * read, never its key.
 */
package com.lanbetec.blitzandapp1.model;

import kotlin.collections.CollectionsKt;

import java.util.List;

public class FilterSortCouponAvailableModel extends FilterSortModel<String, CouponAvailable>{
    public FilterSortCouponAvailableModel(List<String> filters, SortModel sort) {
        super(filters, sort);
    }

    @Override
    public boolean isFiltered(CouponAvailable item) {
        // A coupon is kept when its name exactly equals one of the filter strings.
        for (String s : filters) {
            if (s.equals(item.getName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public List<CouponAvailable> doFilter(List<CouponAvailable> items) {
        return filters.size() > 0 ? CollectionsKt.filter(items, this::isFiltered) : items;
    }

    @Override
    public List<CouponAvailable> doSort(List<CouponAvailable> items) {
        return CollectionsKt.sortedWith(items, (coupon, coupon1) -> {
            Comparable c, c1;
            // Expiry dates are compared as raw Comparable, so both must be non-null and comparable
            // with each other; under DESC the higher-ranked expiry comes first.
            c = coupon.getExpired_date();
            c1 = coupon1.getExpired_date();

            if (sort.getOrder() != SortModel.Order.ASC) {
                return c1.compareTo(c);
            }

            return c.compareTo(c1);
        });
    }
}
