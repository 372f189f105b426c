package com.lanbetec.blitzandapp1.event;

import com.lanbetec.blitzandapp1.data.network.response.booking.SnackCnxItem;

/**
 * Event item that contains {@link SnackCnxItem}
 */

public class SnackHolder {

    /**
     * Get snack data
     */
    public SnackCnxItem getSnack() {
        return snack;
    }

    /**
     * Set only by the constructor and has no setter, so it never changes after construction.
     */
    private SnackCnxItem snack;

    /**
     * Create the instance of {@link SnackHolder#snack} item.
     */
    public SnackHolder(SnackCnxItem snack) {
        this.snack = snack;
    }

}
