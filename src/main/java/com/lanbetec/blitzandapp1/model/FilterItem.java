/*
 * Holds one filter choice: its label, the list of filter values it stands for, a selected flag and
 * a count.
 */
package com.lanbetec.blitzandapp1.model;

import java.util.List;

public class FilterItem<T> {
    private String text;
    private List<T> filters;
    private boolean selected = false;
    private int num;

    /**
     * This constructor starts the count at 0, and the selected flag always starts false.
     */
    public FilterItem(String text, List<T> filters) {
        this(text, filters, 0);
    }

    public FilterItem(String text, List<T> filters, int num) {
        this.text = text;
        // The caller's list is kept by reference, so later changes to it show through getFilters.
        this.filters = filters;
        this.num = num;
    }

    public List<T> getFilters() {
        return filters;
    }

    public int getNum() {
        return num;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
