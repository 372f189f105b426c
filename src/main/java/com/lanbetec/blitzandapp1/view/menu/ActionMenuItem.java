package com.lanbetec.blitzandapp1.view.menu;

/**
 * One entry of an ActionMenu. The id comes back to the menu's item click listener.
 */
public class ActionMenuItem {
    private final int id;
    private final String title;
    /**
     * Colour resource of the title, taken from the menu when the item is added; 0 keeps the
     * text view's own colour.
     */
    int textColor;

    public ActionMenuItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
