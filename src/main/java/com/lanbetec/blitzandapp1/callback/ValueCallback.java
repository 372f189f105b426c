package com.lanbetec.blitzandapp1.callback;

/**
 * Interface definition for callback to be invoked to receive the
 * integer value.
 */

public interface ValueCallback {
    /**
     * Receives an int result; each caller decides what the value means.
     */
    public void onValue(int value);
}
