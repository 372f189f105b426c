/*
 * Stateless event object; its constructor takes a SelectorItem and a string and keeps no fields.
 */
package com.lanbetec.blitzandapp1.event;

import com.lanbetec.blitzandapp1.model.SelectorItem;

/**
 * Selector config.
 */

public class SelectorConfig {

    public SelectorConfig(SelectorItem item, String instance) {
    }

}
