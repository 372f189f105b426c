package com.lanbetec.blitzandapp1.event;

/**
 * Tab holder.
 */

public class TabHolder {


    private Tab tab;


    /**
     * The no-argument form means no tab is selected: Tab.NONE rather than null.
     */
    public TabHolder() {
        tab = Tab.NONE;
    }

    public TabHolder(Tab tab) {
        this.tab = tab;
    }

    /**
     * Get the Tab item
     */
    public Tab getTab() {
        return tab;
    }

    /**
     * Enum for tab
     */
    public enum Tab {
        NONE, MY_CGV
    }
}
