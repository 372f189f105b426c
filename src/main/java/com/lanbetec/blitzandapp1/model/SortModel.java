/*
 * Pairs a sort key with a sort order, both stored as plain ints taken from the Key and Order
 * constants.
 */
package com.lanbetec.blitzandapp1.model;

public class SortModel {
    @Key
    private int key;
    @Order
    private int order;

    public SortModel(@Key int key, @Order int order) {
        this.key = key;
        this.order = order;
    }

    @Key
    public int getKey() {
        return key;
    }

    @Order
    public int getOrder() {
        return order;
    }

    /**
     * The filter-sort models test only for AMOUNT and ASC, so any other int acts as date and
     * descending.
     */
    public @interface Key{
        int DATE = 0;
        int AMOUNT = 1;
    }

    public @interface Order{
        int ASC = 0;
        int DESC = 1;
    }
}
