/*
 * Mutable holder for a location name, a near flag and an int num, each set by the constructor and
 * changeable afterwards through its setter.
 */
package com.lanbetec.blitzandapp1.model.dummy;

public class LocationItem {
    private String  name;
    private boolean isNear;
    private int     num;

    public LocationItem(String name, boolean isNear, int num) {
        this.name = name;
        this.isNear = isNear;
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public boolean isNear() {
        return isNear;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNear(boolean near) {
        isNear = near;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
