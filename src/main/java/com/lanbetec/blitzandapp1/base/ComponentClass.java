/*
 * Immutable pair of a BasePrefStore and a Class, both set once in the constructor.
 */
package com.lanbetec.blitzandapp1.base;

public final class ComponentClass {
    public final BasePrefStore component;
    public final Class type;

    public ComponentClass(final BasePrefStore component, final Class type) {
        this.component = component;
        this.type = type;
    }
}
