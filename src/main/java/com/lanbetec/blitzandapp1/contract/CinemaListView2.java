/*
 * View callbacks beyond BaseView for a cinema screen: cinemas arrive as three lists, and locations
 * arrive as location records with a flag for selecting the first one.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.data.network.response.LocationResponse;
import com.lanbetec.blitzandapp1.model.CinemaModel;

import java.util.ArrayList;
import java.util.List;

public interface CinemaListView2 extends BaseView {
    /**
     * Cinemas arrive already split into three lists, in the order all, nearby, favorite.
     */
    void showCinemas(List<CinemaModel> allCinemaList, List<CinemaModel> nearbyCinemaList, List<CinemaModel> favoriteCinemaList);

    void showLocations(ArrayList<LocationResponse.LocationData> locations, boolean defaultSelectFirst);
    void showNearbyCinemas(ArrayList<LocationResponse.LocationData> locations, boolean defaultSelectFirst);
    /**
     * Takes the same three lists as showCinemas, in the same order.
     */
    void showCinemaLists(List<CinemaModel> allCinemaList, List<CinemaModel> nearbyCinemaList, List<CinemaModel> favoriteCinemaList);
}
