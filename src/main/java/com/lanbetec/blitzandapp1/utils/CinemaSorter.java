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
        // Orders by name (the far and other lists): the name the cinema presenters call.
        public final List<CinemaModel> deduplicate(List<? extends CinemaModel> arr) {
            Intrinsics.checkParameterIsNotNull(arr, "arr");

            List<CinemaModel> result = new ArrayList<>();
            result.addAll(arr);

            return CollectionsKt.sortedWith(result, new NameComparator<>());
        }

        /**
         * The input is copied into a new list first, so arr itself is never passed on.
         */
        // Orders by distance, nearest first: the name the booking and snack screens call.
        public final List<CinemaModel> sortCinemas(List<? extends CinemaModel> arr) {
            Intrinsics.checkParameterIsNotNull(arr, "arr");

            List<CinemaModel> result = new ArrayList<>();
            result.addAll(arr);

            return CollectionsKt.sortedWith(result, new DistanceComparator<>());
        }

        /**
         * Same as sortCinemas (by distance), under the name the food-and-drink screen calls.
         */
        public final List<CinemaModel> sort(List<? extends CinemaModel> arr) {
            return sortCinemas(arr);
        }
    }
}
