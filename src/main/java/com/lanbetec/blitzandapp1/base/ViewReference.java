/*
 * Holds one view reference: setView and attachView store it, clearView nulls it, and getView
 * returns it or null.
 */
package com.lanbetec.blitzandapp1.base;

public abstract class ViewReference<T> {

    private T view;

    public void clearView() {
        view = null;
    }

    public T getView() {
        return view;
    }

    public void setView(final T view) {
        this.view = view;
    }

    public void attachView(final T view) {
        setView(view);
    }
}
