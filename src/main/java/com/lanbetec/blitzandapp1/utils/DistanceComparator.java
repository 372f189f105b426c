/*
 * Orders items, each cast to CinemaModel, by ascending distance; Kotlin's compareValues puts a
 * null distance before any other value.
 */
package com.lanbetec.blitzandapp1.utils;

import com.lanbetec.blitzandapp1.model.CinemaModel;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class DistanceComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        return ComparisonsKt.compareValues(((CinemaModel)t1).getDistance(), ((CinemaModel)t2).getDistance());
    }
}
