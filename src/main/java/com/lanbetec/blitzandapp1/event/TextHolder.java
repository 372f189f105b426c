/*
 * Event wrapper that carries one text string, fixed at construction and never reassigned.
 */
package com.lanbetec.blitzandapp1.event;

/**
 * Text holder.
 */

public class TextHolder {

    private String text;


    public TextHolder(String text) {
        this.text = text;
    }

    /**
     * Get the text
     */
    public String getText() {
        return text;
    }
}
