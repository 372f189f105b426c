package com.lanbetec.blitzandapp1.utils;

import com.lanbetec.blitzandapp1.model.CinemaModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CinemaSorter {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * The input is copied into a new list first, so arr itself is never passed on.
         */
        public final List<CinemaModel> sortByName(List<? extends CinemaModel> arr) {
            Intrinsics.checkParameterIsNotNull(arr, "arr");

            List<CinemaModel> result = new ArrayList<>();
            result.addAll(arr);

            return CollectionsKt.sortedWith(result, new NameComparator<>());
        }

        /**
         * The input is copied into a new list first, so arr itself is never passed on.
         */
        public final List<CinemaModel> sortByDistance(List<? extends CinemaModel> arr) {
            Intrinsics.checkParameterIsNotNull(arr, "arr");

            List<CinemaModel> result = new ArrayList<>();
            result.addAll(arr);

            return CollectionsKt.sortedWith(result, new DistanceComparator<>());
        }
    }
}
