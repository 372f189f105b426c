/*
 * Backs the cinema screen by requesting cinema lists, cinema details, movies, schedules, seats and
 * an order call through the injected repositories, and passes each reply to the attached
 * CinemaDetailView. Most loaders follow one pattern: a 200 reply with a body goes to a show
 * method, any other code has its error body parsed by Utils.getErrorResponse for showError, and a
 * transport failure goes to showMessage. The cinema list is built from two requests. loadCinemas
 * and loadCinemasByCoordinates each register pending entries in loadFlags, and their observers
 * fill the shared lists, mark their entries done and call publishCinemas. publishCinemas shows the
 * lists only once every registered entry is done. clearView cancels the list requests and asks
 * each repository to clear its own work.
 */
package com.lanbetec.blitzandapp1.presenter;

import android.location.Location;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.contract.CinemaDetailView;
import com.lanbetec.blitzandapp1.data.network.response.CinemaDetailResponse;
import com.lanbetec.blitzandapp1.data.network.response.CinemasResponse;
import com.lanbetec.blitzandapp1.data.network.response.LocationResponse;
import com.lanbetec.blitzandapp1.data.network.response.MovieResponse;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookResponse;
import com.lanbetec.blitzandapp1.data.network.response.schedule.ScheduleCinemaResponse;
import com.lanbetec.blitzandapp1.data.network.response.schedule.ScheduleMovieResponse;
import com.lanbetec.blitzandapp1.data.network.response.seat.SeatResponse;
import com.lanbetec.blitzandapp1.interactor.BookingPresenter;
import com.lanbetec.blitzandapp1.interactor.CinemaRepository;
import com.lanbetec.blitzandapp1.interactor.LocationRepository;
import com.lanbetec.blitzandapp1.interactor.MovieRepository;
import com.lanbetec.blitzandapp1.model.CinemaModel;
import com.lanbetec.blitzandapp1.utils.CinemaSorter;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class CinemaPresenter2 extends ViewReference<CinemaDetailView> {
    private LocationRepository locationRepository;
    private MovieRepository movieRepository;
    private CinemaRepository cinemaRepository;
    private BookingPresenter bookingRepository;
    private ProfileCache sessionManager;

    /**
     * Keys are "NEARBY" and "ALL" (both set by loadCinemas) and "FAVORITES" (set by
     * loadCinemasByCoordinates), where false means still pending. For example, if both loads
     * start, three false entries exist, and the first reply leaves FAVORITES false so nothing is
     * shown until the second reply arrives. If only loadCinemas is called, its reply alone is
     * enough to publish.
     */
    HashMap<String, Boolean> loadFlags = new HashMap<>();
    /**
     * Cinemas at distance 5 or more from the last successful loadCinemas reply, minus any
     * favorites once published.
     */
    List<CinemaModel> otherCinemas = new ArrayList<>();
    /**
     * Rebuilt on every publish from otherCinemas through CinemaSorter, and passed as the first
     * list to showCinemas.
     */
    List<CinemaModel> selectedCinemas = new ArrayList<>();
    /**
     * Replaced as a new list on every loadCinemasByCoordinates reply, so it holds only that
     * reply's matching cinemas.
     */
    List<CinemaModel> favoriteCinemas = new ArrayList<>();
    /**
     * Cinemas with distance below 5 from the last successful loadCinemas reply, sorted by distance
     * when published.
     */
    List<CinemaModel> nearbyCinemas = new ArrayList<>();
    /**
     * Holds only the observers of the two list loads, while the other loaders hand their observers
     * to repository methods.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    public CinemaPresenter2(MovieRepository movieRepository, CinemaRepository repository, LocationRepository locationRepository, BookingPresenter bookingRepository, ProfileCache sessionManager) {
        this.movieRepository = movieRepository;
        this.cinemaRepository = repository;
        this.locationRepository = locationRepository;
        this.bookingRepository = bookingRepository;
        this.sessionManager = sessionManager;
    }

    @Override
    public void clearView() {
        // CompositeDisposable.clear() cancels the held observers but leaves the container usable,
        // so later loads can still add to it.
        super.clearView();
        locationRepository.clearDisposables();
        movieRepository.clearDisposables();
        cinemaRepository.clearDisposables();
        disposables.clear();
    }

    /**
     * Sends the member number from the cached profile and sessionid to
     * bookingRepository.selectOrderCinema, so a profile must already be cached when this runs. A
     * 200 reply with a body calls onBookSuccess, a 500 reply is checked for token expiry, and any
     * other code is shown through showError.
     */
    public void cancelOrder(int sessionid){
        bookingRepository.selectOrderCinema(new DisposableObserver<Response<BookResponse>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<BookResponse> response) {
                if (getView() != null) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            getView().onBookSuccess();
                        }
                    } else if(response.code() == 500) {

                        // In this 500 branch a parse failure is only logged, so the view gets no
                        // error, whereas the other-code branch still shows an empty message.
                        try {
                            String message = Utils.getErrorResponse(response.errorBody().string(), response.message());
                            // The parsed message must match this text exactly, including case, to
                            // route to onTokenExpired instead of showError.
                            if(message.equals("Token has expired and can no longer be refreshed")) getView().onTokenExpired();
                            else getView().showError(message, response.code());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        String message = "";
                        try {
                            message = Utils.getErrorResponse(response.errorBody().string(), response.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        getView().showError(message, response.code());
                    }
                }
            }
        }, sessionManager.getProfile().getMemberData().getMemberNo(), sessionid);
    }

    // Publishes the lists only once every pending load has reported back.
    public synchronized void publishCinemas(boolean clearQueries) {
        // Returns without publishing when no load is registered or any registered load is still
        // pending.
        if (loadFlags.isEmpty()) return;
        for (Map.Entry<String, Boolean> entry : loadFlags.entrySet()) {
            if (!entry.getValue()) return;
        }
        // Sorting runs before favorites are removed, and removal keeps the remaining order intact.
        sortNearbyByDistance();
        sortFavoritesByName();

        // Each favorite drops the first cinema with the same id from nearbyCinemas and
        // otherCinemas, so it is shown only in the favorites list.
        for (CinemaModel favoriteModel : favoriteCinemas) {
            int index = indexOfCinema(nearbyCinemas, favoriteModel);
            if (index > -1) nearbyCinemas.remove(index);
            index = indexOfCinema(otherCinemas, favoriteModel);
            if (index > -1) otherCinemas.remove(index);
        }
        selectedCinemas = CinemaSorter.Companion.deduplicate(otherCinemas);

        // All three lists are passed as they stand after sorting, removal and deduplication.
        getView().showCinemas(selectedCinemas, nearbyCinemas, favoriteCinemas, clearQueries, true);
        // Clearing the flags ends the round, so the next loads must register their entries again
        // before anything is published.
        loadFlags.clear();
    }
    /**
     * Scans linearly and compares ids with equals, returning the first matching index, or -1 for a
     * null list, an empty list or no match. For ids [A, B, C], searching for B returns 1. The id
     * of cinemaModel is the receiver of equals, so it must not be null.
     */
    public int indexOfCinema(List<CinemaModel> list, CinemaModel cinemaModel) {
        if (list != null && (list == null || list.size() != 0)) {
            for (int i = 0; i < list.size(); ++i) {
                CinemaModel bookingModel = list.get(i);
                if (cinemaModel.getId().equals(bookingModel.getId())) {
                    return i;
                }
            }
        }
        return -1;
    }
    public List<LocationResponse.LocationData> getLocations() {
        return locationRepository.getLocations();
    }

    /**
     * Passes id to the repository. A 200 reply with a null body shows nothing.
     */
    public void loadCinemaDetail(String id) {
        cinemaRepository.fetchCinemaDetail(new DisposableObserver<Response<CinemaDetailResponse>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<CinemaDetailResponse> response) {
                if (getView() != null) {
                    if (response.code() == 200) {
                        if (response.body() != null) {

                            getView().showCinemaDetail(response.body().getData());
                        }
                    } else {
                        String message = "";
                        try {
                            message = Utils.getErrorResponse(response.errorBody().string(), response.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(message, response.code());
                    }
                }
            }
        },id);
    }
    /**
     * One request feeds both the NEARBY and ALL entries, splitting the cinemas by distance. Both
     * entries are registered before the subscription, so publishCinemas cannot run until this
     * reply or failure arrives.
     */
    public void loadCinemas(String id, String longitude, String latitude, boolean clearQueries) {
        loadFlags.put("NEARBY", false);
        loadFlags.put("ALL", false);
        DisposableObserver<Response<CinemasResponse>> observer = new DisposableObserver<Response<CinemasResponse>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        // A failure still marks both entries done, so a pending favorites load is
                        // not blocked. The lists keep their previous contents.
                        loadFlags.put("NEARBY", true);
                        loadFlags.put("ALL", true);
                        if (getView() != null) {
                            // Publishing and the message both happen only while a view is
                            // attached.
                            publishCinemas(clearQueries);
                            getView().showMessage(e.getMessage());
                        }
                    }
                    @Override
                    public void onNext(Response<CinemasResponse> response) {
                        // The entries are marked done before any publish call so that this reply
                        // counts as finished.
                        loadFlags.put("NEARBY", true);
                        loadFlags.put("ALL", true);
                        if (response.code() == 200) {
                            // The lists are emptied only when code() is 200. On any other value the
                            // previous contents are kept and published again.
                            nearbyCinemas.clear();otherCinemas.clear();
                            if (response.body() != null) {
                                List<CinemaModel> cinemas = response.body().getData();
                                // Null or empty data leaves both lists empty after the clear
                                // above.
                                if (cinemas != null && cinemas.size() > 0) {

                                    for (CinemaModel cinemaModel : cinemas) {
                                        double distance = cinemaModel.getDistance();

                                            // The test is strictly less than, so 3.2 goes to
                                            // nearbyCinemas and 5.0 goes to otherCinemas.
                                            if (distance < 5)
                                                nearbyCinemas.add(cinemaModel);
                                            else
                                                otherCinemas.add(cinemaModel);
                                    }
                                }
                            }
                            publishCinemas(clearQueries);
                        } else {
                            // The lists are published before the error is shown.
                            publishCinemas(clearQueries);
                            String message = "";
                            try {
                                message = Utils.getErrorResponse(response.errorBody().string(), response.message());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            getView().showError(message, response.code());
                        }
                    }
                };
        // The request runs on the io scheduler and the callbacks run on the Android main thread,
        // so the lists and flags are changed on the main thread.
        cinemaRepository.fetchCinemas(id, longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        // Registering the observer here lets clearView() cancel the request through
        // disposables.clear().
        disposables.add(observer);
    }
    public void loadCinemasByCoordinates(String longitude,
                                    String latitude,
                                    boolean clearQueries, String city_name) {
        // Without a cached profile an empty member number is sent.
        String member_no = sessionManager.getProfile() != null ? sessionManager.getProfile().getMemberData().getMemberNo() : "";

        // Registers the favorites entry, so a publish started by loadCinemas waits for this reply
        // too.
        loadFlags.put("FAVORITES", false);
        DisposableObserver<Response<CinemasResponse>> observer = new DisposableObserver<Response<CinemasResponse>>() {
                    @Override
                    public void onComplete() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        loadFlags.put("FAVORITES", true);
                        if(getView()!=null) {
                            publishCinemas(clearQueries);
                            getView().showMessage(e.getMessage());
                        }
                    }
                    @Override
                    public void onNext(Response<CinemasResponse> response) {
                        loadFlags.put("FAVORITES", true);
                        // The list is replaced even when code() is not 200, so a failed fetch
                        // publishes no favorites.
                        favoriteCinemas = new ArrayList<>();

                        if (response.code() == 200) {
                            if (response.body() != null) {
                                List<CinemaModel> cinemas = response.body().getData();
                                if (cinemas != null && cinemas.size() > 0) {
                                    for (CinemaModel cinemaModel : cinemas) {
                                            // Keeps only cinemas whose location name equals
                                            // city_name when case is ignored. For example, "abc"
                                            // matches "ABC".
                                            if (cinemaModel.getLocation_name().equalsIgnoreCase(city_name))
                                            favoriteCinemas.add(cinemaModel);
                                    }
                                }
                            }
                            publishCinemas(clearQueries);
                        } else {
                            publishCinemas(clearQueries);
                            String message = "";
                            try {
                                message = Utils.getErrorResponse(response.errorBody().string(), response.message());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            getView().showError(message, response.code());
                        }
                    }
                };
        // Uses the same threading as loadCinemas, with the member number as the third argument.
        cinemaRepository.fetchCinemasPaged(longitude,latitude,member_no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        disposables.add(observer);
    }

    /**
     * Uses the callback form of the location repository (success, error, completion, then the
     * location). The location data is copied into a new ArrayList, and the second flag to
     * showNearbyCinemas is true only when location is non-null.
     */
    public void loadLocations(Location location) {
        locationRepository.loadLocationFor(result -> {
            if (getView() != null) {
                if (result.code() == 200) {
                    if (result.body() != null) {
                        getView().showNearbyCinemas(new ArrayList<>(result.body().getData()), location != null);
                    }
                } else {
                    String message = "";
                    try {
                        message = Utils.getErrorResponse(result.errorBody().string(), result.message());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    getView().showError(message, result.code());
                }
            }
        }, error -> {
            getView().showMessage(error.getMessage());
        }, () -> {

        }, location);

    }
    /**
     * Loads the movies for id and shows them on a 200 reply with a body. Other codes go to
     * showError.
     */
    public void loadMovies(String id) {
         movieRepository.loadMovie(new DisposableObserver<Response<MovieResponse>>() {

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<MovieResponse> response) {
                if (getView() != null) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            getView().showMovies(response.body().getData());
                        }
                    } else {
                        String message = "";
                        try {
                            message = Utils.getErrorResponse(response.errorBody().string(), response.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        getView().showError(message, response.code());
                    }
                }
            }
        },id);

    }
    /**
     * The date is sent to the repository and also handed back to showSchedule along with the data.
     */
    public void loadSchedules(String id, String date, String movieId) {
         cinemaRepository.loadSchedule(new DisposableObserver<Response<ScheduleMovieResponse>>() {


            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<ScheduleMovieResponse> response) {
                if (getView() != null) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            getView().showSchedule(response.body().getData(), date);
                        }
                    } else {
                        String message = "";
                        try {
                            message = Utils.getErrorResponse(response.errorBody().string(), response.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        getView().showError(message, response.code());
                    }
                }
            }
        },id,date,movieId);
    }
    /**
     * The arguments go on in the order of GET movies/{id}/schedules: movie id, location id, date,
     * longitude, latitude.
     */
    public void loadMovieSchedules(String movie_id, String location_id, String date, String longitude, String latitude) {
         // Follows the loadSchedules pattern for a schedule grouped by cinema, and also hands date
         // back to showSchedule.
         movieRepository.loadCinemaSchedule(new DisposableObserver<Response<ScheduleCinemaResponse>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<ScheduleCinemaResponse> response) {
                if (getView() != null) {
                    if (response.code() == 200) {

                        if (response.body() != null) {
                            getView().showSchedule(response.body().getData(), date);
                        }
                    } else {
                        String message = "";
                        try {
                            message = Utils.getErrorResponse(response.errorBody().string(), response.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        getView().showError(message, response.code());
                    }
                }
            }
        }, movie_id, location_id, date, longitude, latitude);
    }
    /**
     * Loads the seat data for id and shows it on a 200 reply with a body, or the parsed error
     * otherwise.
     */
    public void loadSeats(int id) {
        movieRepository.loadSeats(new DisposableObserver<Response<SeatResponse>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<SeatResponse> response) {
                if (getView() != null) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            getView().showSeats(response.body().getData());
                        }
                    } else {
                        String message = "";
                        try {
                            message = Utils.getErrorResponse(response.errorBody().string(), response.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        getView().showError(message, response.code());
                    }
                }
            }
        },id);

    }

    // Bubble sort on the first letter of the cinema name.
    public void sortFavoritesByName() {
        // Compares char values, so uppercase letters come before lowercase ones, and swaps only on
        // strictly greater. Names with the same first letter therefore keep their order: "Cx",
        // "Ab", "Cb" becomes "Ab", "Cx", "Cb".
        int sz = favoriteCinemas.size();
        if (sz == 0) return;
        for (int i = 0; i < sz; ++i) {
            for (int j = 1; j < sz - i; ++j) {
                if (favoriteCinemas.get(j - 1).getName().charAt(0) > favoriteCinemas.get(j).getName().charAt(0)) {
                    CinemaModel temp = favoriteCinemas.get(j - 1);
                    favoriteCinemas.set(j - 1, favoriteCinemas.get(j));
                    favoriteCinemas.set(j, temp);
                }
            }
        }
    }

    // Bubble sort by ascending distance.
    public void sortNearbyByDistance() {
        // Swaps only on strictly greater, so equal distances keep their order. Tracing [4.1, 0.8,
        // 2.5], the first pass swaps twice and gives [0.8, 2.5, 4.1].
        int sz = nearbyCinemas.size();
        if (sz == 0) return;
        for (int i = 0; i < sz; ++i) {
            for (int j = 1; j < sz - i; ++j) {
                if (nearbyCinemas.get(j - 1).getDistance() > nearbyCinemas.get(j).getDistance()) {
                    CinemaModel temp = nearbyCinemas.get(j - 1);
                    nearbyCinemas.set(j - 1, nearbyCinemas.get(j));
                    nearbyCinemas.set(j, temp);
                }
            }
        }
    }
}
