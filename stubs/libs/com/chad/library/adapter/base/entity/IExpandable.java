/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry here serves:
 * only the members this app calls.
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * An item whose sub items the adapter can insert after it (expand) or take out again (collapse).
 */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /**
     * Depth of the item; 0 for top-level rows. The adapter's getParentPosition uses it.
     */
    int getLevel();
}
