package com.lanbetec.blitzandapp1.event;

/**
 * Flag holder.
 */

public class FlagHolder {

    private boolean flag;


    /**
     * The flag is fixed at construction; there is no setter.
     */
    public FlagHolder(boolean flag) {
        this.flag = flag;
    }

    /**
     * Return the flag value.
     */
    public boolean isFlag() {
        return flag;
    }
}
