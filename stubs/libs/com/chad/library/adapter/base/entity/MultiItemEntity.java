/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry here serves:
 * only the members this app calls.
 */
package com.chad.library.adapter.base.entity;

/**
 * An item that tells a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter} which of its
 * registered layouts to use.
 */
public interface MultiItemEntity {
    int getItemType();
}
