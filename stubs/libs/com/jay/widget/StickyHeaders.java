/*
 * Stand-in for StickyHeaders (com.jay.widget, "sticky-headers" RecyclerView layout manager), which
 * no registry here serves: only the members this app calls.
 */
package com.jay.widget;

/**
 * Implemented by an adapter whose rows at some positions are headers that stick to the list's
 * start edge while their section scrolls by.
 */
public interface StickyHeaders {
    boolean isStickyHeader(int position);
}
