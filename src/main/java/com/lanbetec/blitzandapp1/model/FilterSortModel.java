/*
 * Base class for list filter-and-sort models. A subclass supplies the per-item match test, the
 * filter step and the sort step. The filter values and the SortModel sit in package-private fields
 * that subclasses read directly, and callers can replace either through the setters before the
 * next pass.
 */
package com.lanbetec.blitzandapp1.model;

import java.util.List;

public abstract class FilterSortModel<T, Y> {
    List<T> filters;
    SortModel sort;

    public FilterSortModel(List<T> filters, SortModel sort) {
        this.filters = filters;
        this.sort = sort;
    }

    public abstract boolean isFiltered(Y item);

    public int countFilter(List<Y> items) {
        int i = 0;
        // Counts matches through isFiltered alone, without going through doFilter.
        for (Y item : items) {
            if (isFiltered(item)) i++;
        }
        return i;
    }

    public abstract List<Y> doFilter(List<Y> items);

    public abstract List<Y> doSort(List<Y> items);

    public List<Y> doFilterAndSort(List<Y> items) {
        // Sorts first and then filters the sorted list; the subclasses' filters keep the sorted
        // order.
        return doFilter(doSort(items));
    }

    public List<T> getFilters() {
        return filters;
    }

    public SortModel getSort() {
        return sort;
    }

    public void setFilters(List<T> filters) {
        this.filters = filters;
    }

    public void setSort(SortModel sort) {
        this.sort = sort;
    }
}
