package com.lanbetec.blitzandapp1.event;

/**
 * This provider has no text; asking for it always throws.
 */

public class NullStringProvider {

    public String provideText() {
        // throw null raises a NullPointerException, so every call fails.
        throw null;
    }
}
