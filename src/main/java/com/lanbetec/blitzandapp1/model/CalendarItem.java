package com.lanbetec.blitzandapp1.model;

/**
 * Calendar entry item.
 */

public class CalendarItem {

    private String text;
    /**
     * Millisecond time kept exactly as passed in; nothing here converts it.
     */
    private long millis;
    private boolean disabled;


    /**
     * disabled marks an entry that is not available for use; all values are fixed after
     * construction.
     */
    public CalendarItem(String text, long timeInMillis, boolean disabled) {
        this.text = text;
        this.millis = timeInMillis;
        this.disabled = disabled;
    }

    /**
     * Get the time in millis associated with this item.
     */
    public long getMillis() {
        return millis;
    }

    /**
     * Get the text to be displayed.
     */
    public String getText() {
        return text;
    }

    /**
     * Returns <tt>true</tt> if entry is disabled for use.
     */
    public boolean isDisabled() {
        return disabled;
    }
}
