/*
 * Event wrapper that carries one name string, fixed at construction and never reassigned.
 */
package com.lanbetec.blitzandapp1.event;

/**
 * Name holder.
 */

public class NameHolder {
    /**
     * Get the name.
     */
    public String getName() {
        return name;
    }

    private String name;


    public NameHolder(String name) {
        this.name = name;
    }

}
