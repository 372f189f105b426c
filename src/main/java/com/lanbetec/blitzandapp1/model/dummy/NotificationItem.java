/*
 * Holds one notification row: a title, a timestamp stored as a long, and two flags, read and
 * selected, which callers change through the setters; this code does not fix the unit of the time
 * value.
 */
package com.lanbetec.blitzandapp1.model.dummy;

public class NotificationItem {

    private String title;
    private long time;
    private boolean read;
    private boolean selected;

    public NotificationItem(String title, long time, boolean read) {
        this.title = title;
        this.time = time;
        this.read = read;
        // Selection always starts cleared, whatever else is passed in, so only setSelected can
        // mark an item as selected.
        this.selected = false;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
