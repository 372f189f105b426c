/*
 * Orders items, each cast to CinemaModel, by name in String's case-sensitive natural order, so
 * "Zeta" sorts before "alpha"; a null name sorts first.
 */
package com.lanbetec.blitzandapp1.utils;

import com.lanbetec.blitzandapp1.model.CinemaModel;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class NameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        String firstName = ((CinemaModel)t1).getName();
        String secondName = ((CinemaModel)t2).getName();

        return ComparisonsKt.compareValues(firstName, secondName);
    }
}
