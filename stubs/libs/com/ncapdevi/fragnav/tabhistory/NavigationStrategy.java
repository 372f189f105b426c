/*
 * Stand-in for FragNav 3.x (com.ncapdevi:frag-nav), which no registry here serves: only the members
 * this app calls.
 */
package com.ncapdevi.fragnav.tabhistory;

/**
 * How popping past a tab's root behaves. Without a strategy (or with the current-tab one) a pop
 * never leaves the current tab.
 */
public abstract class NavigationStrategy {
    NavigationStrategy() {
    }
}
