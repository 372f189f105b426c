/*
 * Stand-in for FragNav 3.x (com.ncapdevi:frag-nav), which no registry here serves: only the members
 * this app calls.
 */
package com.ncapdevi.fragnav.tabhistory;

import com.ncapdevi.fragnav.FragNavSwitchController;

/**
 * Popping past a tab's root returns to the previously visited tab. Each tab is in the history once,
 * at the place of its latest visit.
 */
public class UniqueTabHistoryStrategy extends NavigationStrategy {
    private final FragNavSwitchController fragNavSwitchController;

    public UniqueTabHistoryStrategy(FragNavSwitchController fragNavSwitchController) {
        this.fragNavSwitchController = fragNavSwitchController;
    }

    public FragNavSwitchController getFragNavSwitchController() {
        return fragNavSwitchController;
    }
}
