package com.lanbetec.blitzandapp1.event;

/**
 * Flag state.
 */
public class FlagState {

    /**
     * Nothing here sets this, so isEnabled() always returns false.
     */
    private boolean enabled = false;

    /**
     * Returns the flag state.
     */
    public boolean isEnabled() {
        return enabled;
    }
}
