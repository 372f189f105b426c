/*
 * Callbacks for a cinema and movie listing screen: locations, now-showing and coming-soon movies,
 * loading and empty states, and update and cancel results.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.data.network.response.LocationResponse;
import com.lanbetec.blitzandapp1.data.network.response.MovieResponse;

import java.util.ArrayList;
import java.util.List;

public interface CinemaListView extends BaseView {

    void showLoading();

    /**
     * Has the same list-plus-clear-flag signature as showNearbyCinemas, so the method name alone
     * decides which display gets the data.
     */
    void showLocations(ArrayList<LocationResponse.LocationData> locationList, boolean clear);

    void hideLoading();

    void showEmpty();

    void showNowShowing(List<MovieResponse.MovieData> nowShowingList);

    void showComingSoon(List<MovieResponse.MovieData> comingSoonResponse);

    void showNearbyCinemas(ArrayList<LocationResponse.LocationData> locationList, boolean clear);

    void showUpdateSuccess();

    void showMovie(List<MovieResponse.MovieData> movieList);

    void showCancelSuccess();
}
