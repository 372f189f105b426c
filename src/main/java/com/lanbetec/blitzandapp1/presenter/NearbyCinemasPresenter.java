/*
 * Builds three cinema lists for one screen: cinemas with distance below 5, the remaining cinemas,
 * and the member's favorites. loadCinemas starts two repository requests and zips their replies.
 * The zip callback fills the shared lists and marks in loadedFlags which parts have reported.
 * publishIfReady sends the lists to the view only when all three flags are true; before that it
 * sorts the lists and removes favorites from the other two, and afterwards it clears the flags.
 * loadNearby separately looks up locations near a position. The zip subscription lives in this
 * class's own CompositeDisposable, which loadCinemas clears before each round and clearView()
 * clears.
 */
package com.lanbetec.blitzandapp1.presenter;

import android.location.Location;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.CinemaListView2;
import com.lanbetec.blitzandapp1.data.network.response.CinemasResponse;
import com.lanbetec.blitzandapp1.data.network.response.LocationResponse;
import com.lanbetec.blitzandapp1.model.CinemaModel;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.interactor.CinemaRepository;
import com.lanbetec.blitzandapp1.interactor.LocationRepository;
import com.lanbetec.blitzandapp1.utils.CinemaSorter;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NearbyCinemasPresenter extends ViewReference<CinemaListView2> {
    private CinemaRepository cinemaRepository;
    private LocationRepository locationRepository;
    /**
     * Holds the zip subscription. It is cleared at the start of each loadCinemas call and in
     * clearView().
     */
    CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Cinemas with distance 5 or more from the full request; favorites are removed from it on
     * publish.
     */
    List<CinemaModel> nearbyCinemas = new ArrayList<CinemaModel>();
    /**
     * Replaced, not filled, on publish: it becomes the result of CinemaSorter's deduplicate
     * applied to nearbyCinemas.
     */
    List<CinemaModel> allCinemas = new ArrayList<CinemaModel>();
    /**
     * Cinemas from the paged member request. Cleared on a 200 or a 400 reply; left unchanged on
     * other codes.
     */
    List<CinemaModel> favoriteCinemas = new ArrayList<CinemaModel>();
    /**
     * Cinemas with distance below 5; sorted by distance and stripped of favorites on publish.
     */
    List<CinemaModel> nearbyFiltered = new ArrayList<CinemaModel>();
    /**
     * Keys are NEARBY, ALL and FAVORITES, and false means still waiting. An empty map means no
     * round is pending, so publishIfReady does nothing.
     */
    HashMap<String, Boolean> loadedFlags = new HashMap<String, Boolean>();
    ProfileCache session;

    public NearbyCinemasPresenter(CinemaRepository cinemaRepository, LocationRepository locationRepository, ProfileCache session) {
        this.cinemaRepository = cinemaRepository;
        this.locationRepository = locationRepository;
        this.session = session;
    }

    @Override
    public void clearView() {
        super.clearView();
        locationRepository.clearDisposables();
        // The location repository's subscriptions are cleared as well; loadedFlags and the lists
        // are left as they are.
        disposables.clear();
    }

    // Publishes the lists only once every pending request has reported back
    public synchronized void publishIfReady() {
        // The zip callback calls this up to twice per round. After the cinemas part, FAVORITES is
        // still false, so it returns. After the favorites part all three are true, so it publishes
        // and clears the flags.
        if(loadedFlags.isEmpty()) return;
        for (Map.Entry<String, Boolean> entry : loadedFlags.entrySet()) {
            if(!entry.getValue())
                return;
        }

        // Sorting happens before favorites are removed; removal by index keeps the order of what
        // remains.
        sortNearby();
        sortFavorites();

        // Each favorite is removed by id from both non-favorite lists, at most once per list. For
        // example, a favorite whose id is also in nearbyFiltered is dropped there and appears only
        // in the favorites list.
        for(CinemaModel favCinema : favoriteCinemas)
        {
            int index = indexOf(nearbyFiltered, favCinema);
            if(index > -1)
                nearbyFiltered.remove(index);
            index = indexOf(nearbyCinemas, favCinema);
            if(index > -1)
                nearbyCinemas.remove(index);
        }
        allCinemas = CinemaSorter.Companion.deduplicate(nearbyCinemas);
        getView().showCinemaLists(allCinemas, nearbyFiltered, favoriteCinemas);
        // Clearing the flags marks the round as done, so any later publishIfReady call returns at
        // once until loadCinemas sets new flags.
        loadedFlags.clear();
    }

    /**
     * locationId, longitude and latitude go to the full request. The paged request takes only the
     * coordinates and the member number.
     */
    public void loadCinemas(String locationId, String longitude, String latitude) {
        // Drops any earlier round still running, so only the latest one reports back.
        disposables.clear();
        // All three parts start as pending, and the zip callback sets each to true as its reply is
        // handled.
        loadedFlags.put("NEARBY", false);
        loadedFlags.put("ALL", false);
        loadedFlags.put("FAVORITES", false);
        // Stays empty when no profile is signed in.
        String memberNo = "";
        if (session.getProfile() != null)
            memberNo = session.getProfile().getMemberData().getMemberNo();
        // Both requests subscribe on a new thread and deliver on the main thread, so the zip
        // callback and every list change run on the main thread.
        Observable<Response<CinemasResponse>> cinemasAll = cinemaRepository.fetchCinemas(locationId, longitude, latitude)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());

        Observable<Response<CinemasResponse>> cinemasData =  cinemaRepository.fetchCinemasPaged(longitude, latitude, memberNo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());

        // zip waits for one reply from each request and passes them in together. The callback only
        // updates state and returns true, which the empty onNext ignores.
        disposables.add(Observable.zip(cinemasData, cinemasAll, (cinemasFiltered, cinemas)-> {
            // cinemas is the full request's reply; it feeds both the NEARBY and the ALL parts.
            if(cinemas.code() == 200)
            {
                loadedFlags.put("NEARBY", true);
                loadedFlags.put("ALL", true);
                nearbyFiltered.clear();
                nearbyCinemas.clear();
                if(cinemas.body() != null)
                {
                    List<CinemaModel> result = cinemas.body().getData();
                    if(result != null && result.size() > 0) {
                        for (CinemaModel cinema : result) {
                            // A distance below 5 puts a cinema in nearbyFiltered. For example, a
                            // distance of 3 lands there, while a distance of 5 or 12 goes to
                            // nearbyCinemas.
                            if (cinema.getDistance() < 5) {
                                nearbyFiltered.add(cinema);
                            } else {
                                nearbyCinemas.add(cinema);
                            }
                        }
                    }
                }
                // Returns at once here, because FAVORITES is still false.
                publishIfReady();
            }else
            {
                // On a non-200 reply both parts still count as reported, and the lists keep the
                // previous round's contents, so the round can still publish once favorites are
                // handled.
                loadedFlags.put("ALL", true);
                loadedFlags.put("NEARBY", true);

                publishIfReady();
                String errorResponse = "";
                try {
                    errorResponse = Utils.getErrorResponse(cinemas.errorBody().string(), cinemas.message());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getView().showError(errorResponse, cinemas.code());
            }


            // cinemasFiltered is the paged member request's reply; it feeds only FAVORITES.
            if(cinemasFiltered.code() == 200)
            {
                loadedFlags.put("FAVORITES", true);
                favoriteCinemas.clear();
                if(cinemasFiltered.body() != null)
                {
                    List<CinemaModel> result = cinemasFiltered.body().getData();
                    if(result != null && result.size() > 0) {
                       favoriteCinemas.addAll(result);
                    }
                }
                publishIfReady();
            }else if(cinemasFiltered.code() != 400)
            {
                // Codes other than 200 and 400 count as reported but also show an error;
                // favoriteCinemas keeps its earlier contents.
                loadedFlags.put("FAVORITES", true);
                publishIfReady();
                String errorResponse = "";
                try {
                    errorResponse = Utils.getErrorResponse(cinemasFiltered.errorBody().string(), cinemasFiltered.message());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getView().showError(errorResponse, cinemasFiltered.code());
            }else
            {
                // A 400 is treated as having no favorites: the list is emptied and no error is
                // shown.
                loadedFlags.put("FAVORITES", true);
                favoriteCinemas.clear();
                publishIfReady();
            }

            return true;
        }).subscribe((Object value) -> {

        }, (Throwable throwable) -> {
            // A failure of either request ends the zip without running the callback. The flags
            // stay false until the next loadCinemas call sets them again.
            if(getView() != null) {
                getView().showMessage(throwable.getMessage());
            }
        }));
    }

    public List<LocationResponse.LocationData> getLocations() {
        return locationRepository.getRecentLocations();
    }

    /**
     * Looks up locations near a position, which may be null; the boolean given to
     * showNearbyCinemas tells the view whether a position was supplied.
     */
    public void loadNearby(final Location location) {
        locationRepository.loadLocationFor((Response<LocationResponse> response)-> {
            {
                if(getView() != null) {
                    if (response.code() == 200) {
                        if (response.body() != null)
                            getView().showNearbyCinemas(new ArrayList<>(response.body().getData()), location != null);
                    } else {
                        String errorResponse = "";
                        try {
                            errorResponse = Utils.getErrorResponse(response.errorBody().string(), response.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(errorResponse, response.code());
                    }
                }
            }
        }, (Throwable throwable) -> {
            if(getView() != null) {
                getView().showMessage(throwable.getMessage());
            }

        }, () -> {

        }, location);
    }

    /**
     * Bubble sort on the first character of each name only. Because swaps happen only on a strict
     * greater-than, names with the same first letter keep their relative order. For example, Zeta,
     * Alpha, Beta becomes Alpha, Beta, Zeta.
     */
    public void sortFavorites() {

        int n = favoriteCinemas.size();
        if (n == 0) {
            return;
        }

        for (int i = 0; i < n; i++) {
            // After pass i the last i positions already hold their final values, so the inner loop
            // stops short of them.
            for (int j = 1; j < (n-i); j++) {
                if (favoriteCinemas.get(j-1).getName().charAt(0) > favoriteCinemas.get(j).getName().charAt(0) ) {
                    //swap elements
                    CinemaModel temp = favoriteCinemas.get(j-1);
                    favoriteCinemas.set(j-1, favoriteCinemas.get(j));
                    favoriteCinemas.set(j, temp);
                }

            }
        }
    }


    /**
     * The same bubble sort over nearbyFiltered, ascending by distance; cinemas with equal
     * distances keep their order.
     */
    public void sortNearby() {

        int n = nearbyFiltered.size();
        if (n == 0) {
            return;
        }

        for (int i = 0; i < n; i++) {
            for (int j = 1; j < (n-i); j++) {
                if (nearbyFiltered.get(j-1).getDistance() > nearbyFiltered.get(j).getDistance() ) {
                    //swap elements
                    CinemaModel temp = nearbyFiltered.get(j-1);
                    nearbyFiltered.set(j-1, nearbyFiltered.get(j));
                    nearbyFiltered.set(j, temp);
                }

            }
        }
    }
    /**
     * Linear search by id equality. Returns the first matching position, or -1 when the list is
     * null, empty or has no match.
     */
    public int indexOf(List<CinemaModel> cinemas, CinemaModel cinema) {
        if(cinemas == null || cinemas != null && cinemas.size() == 0 )
        {
            return -1;
        }
        for(int i=0; i< cinemas.size();i++)
        {
            if(cinema.getId().equals(cinemas.get(i).getId()))
            {
                return i;
            }
        }
        return -1;
    }
}
