package com.lanbetec.blitzandapp1.utils;

import com.lanbetec.blitzandapp1.model.CinemaModel;

import j.w.d.g_2;

import java.util.ArrayList;
import java.util.List;

public final class CinemaSorter {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * The input is copied into a new list first, so arr itself is never passed on.
         */
        public final List<CinemaModel> sortByName(List<? extends CinemaModel> arr) {
            g_2.c(arr, "arr");

            List<CinemaModel> result = new ArrayList<>();
            result.addAll(arr);

            return j.t.g_2.p(result, new NameComparator<>());
        }

        /**
         * The input is copied into a new list first, so arr itself is never passed on.
         */
        public final List<CinemaModel> sortByDistance(List<? extends CinemaModel> arr) {
            g_2.c(arr, "arr");

            List<CinemaModel> result = new ArrayList<>();
            result.addAll(arr);

            return j.t.g_2.p(result, new DistanceComparator<>());
        }
    }
}
