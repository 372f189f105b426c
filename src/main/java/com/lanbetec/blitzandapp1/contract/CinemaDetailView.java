/*
 * Callbacks for a cinema detail screen that shows the cinema, its schedule, movies, seats and
 * location lists, and reports a successful booking.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.data.network.response.LocationResponse;
import com.lanbetec.blitzandapp1.data.network.response.MovieResponse;
import com.lanbetec.blitzandapp1.data.network.response.schedule.ScheduleData;
import com.lanbetec.blitzandapp1.data.network.response.seat.SeatData;
import com.lanbetec.blitzandapp1.model.CinemaDetail;
import com.lanbetec.blitzandapp1.model.CinemaModel;

import java.util.ArrayList;
import java.util.List;

public interface CinemaDetailView extends BaseView {

    void showCinemaDetail(CinemaDetail model);

    void showSchedule(ScheduleData scheduleData, String cinemaName);

    void showLoading();

    /**
     * showLocations and showNearbyCinemas have the same signature, an ArrayList of location data
     * plus a clear flag, so a caller must pick the right one by name.
     */
    void showLocations(ArrayList<LocationResponse.LocationData> locationList, boolean clear);

    void hideLoading();

    /**
     * Takes three cinema lists and two flags, named as they stand, so the caller hands over the
     * grouping already split into three lists.
     */
    void showCinemas(List<CinemaModel> favList, List<CinemaModel> otherList, List<CinemaModel> timeOnlyList, boolean selectLleft, boolean selectRight);

    void showMovies(List<MovieResponse.MovieData> data);

    void showSeats(SeatData seatData);

    void showNearbyCinemas(ArrayList<LocationResponse.LocationData> locationList, boolean clear);

    void onBookSuccess();
}
