/*
 * Presents cinema lists, snack data and snack bookings to a SnackView, turning each Retrofit
 * response into view calls. Cinema lists come from two independent requests, a nearby load and a
 * favorites load, whose results land in shared list fields. The loadStatus map records which loads
 * are outstanding, and publishCinemaLists shows the merged lists only when every registered load
 * has reported. Snack, booking and banner calls share one response pattern: 200 updates the view
 * or the BookingCache, 500 checks for a token-expiry message, and any other code shows the parsed
 * error body. clearView disposes the repositories and the tracked subscriptions.
 */
package com.lanbetec.blitzandapp1.presenter;

import android.location.Location;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.data.network.response.BannerSnackResponse;
import com.lanbetec.blitzandapp1.data.network.response.CinemasResponse;
import com.lanbetec.blitzandapp1.data.network.response.LocationResponse;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookResponse;
import com.lanbetec.blitzandapp1.data.network.response.booking.SnackCategoryCnxResponse;
import com.lanbetec.blitzandapp1.data.network.response.booking.SnackCnxItem;
import com.lanbetec.blitzandapp1.contract.SnackView;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.interactor.CinemaRepository;
import com.lanbetec.blitzandapp1.interactor.LocationRepository;
import com.lanbetec.blitzandapp1.interactor.BookingPresenter;
import com.lanbetec.blitzandapp1.interactor.SnackPresenter;
import com.lanbetec.blitzandapp1.model.CinemaModel;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.lanbetec.blitzandapp1.utils.CinemaSorter;
import com.lanbetec.blitzandapp1.utils.DateFormatUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class CinemaSnackPresenter extends ViewReference<SnackView> {

  private CinemaRepository cinemaRepository;
  private LocationRepository locationRepository;
  private BookingPresenter bookingRepository;
  private ProfileCache sessionManager;
  private SnackPresenter snackRepository;
  private BookingCache bookingCart;
  /**
   * Keys are load names ("NEARBY", "ALL", "FAVORITES"). A value is false while that request is in
   * flight and true once it has answered or failed. An empty map means no round is in progress,
   * and publishCinemaLists clears the map after showing the lists.
   */
  HashMap<String, Boolean> loadStatus = new HashMap<>();
  /**
   * Filled by the nearby load with cinemas whose distance is 5 or more; favorites are removed from
   * it before display.
   */
  List<CinemaModel> nearCinemas = new ArrayList<>();
  /**
   * Set at publish time to the result of passing nearCinemas through CinemaSorter, and replaced on
   * every publish.
   */
  List<CinemaModel> displayedCinemas = new ArrayList<>();
  /**
   * Replaced with a fresh list on every favorites response, so a non-200 reply leaves it empty.
   */
  List<CinemaModel> favoriteCinemas = new ArrayList<>();
  /**
   * Filled by the nearby load with cinemas whose distance is under 5, then sorted by ascending
   * distance at publish time.
   */
  List<CinemaModel> farCinemas = new ArrayList<>();

  public CinemaSnackPresenter(CinemaRepository cinemaRepository, LocationRepository locationRepository,
      BookingPresenter bookingRepository, ProfileCache sessionManager, SnackPresenter snackRepository, BookingCache bookingCart) {

    this.cinemaRepository = cinemaRepository;
    this.locationRepository = locationRepository;
    this.bookingRepository = bookingRepository;
    this.sessionManager = sessionManager;
    this.snackRepository = snackRepository;
    this.bookingCart = bookingCart;
  }

  /**
   * CompositeDisposable.clear disposes its members but leaves the container usable, so loads
   * started after this can still add to it.
   */
  @Override public void clearView() {
    super.clearView();
    locationRepository.dispose();
    cinemaRepository.dispose();
    disposables.clear();
  }

  /**
   * Sends the cart's snacks, the cinema id and the cart date formatted with the yyyyMMdd pattern.
   * On a 200 with a body, any returned order data is stored in the cart before the view is told.
   */
  public void submitSnackBooking() {
    HashMap<String, Integer> snackEntries = new HashMap<>();
    // Entries are keyed by concession id; if two cart entries share an id, the later entry's count
    // replaces the earlier one.
    for (SnackCnxItem snackCnxItem : bookingCart.getSnacks()) {
      snackEntries.put(snackCnxItem.getConce_id(), snackCnxItem.getNum());
    }
    bookingRepository.bookSnacks(new DisposableObserver<Response<BookResponse>>() {
      @Override
      public void onComplete() {
      }

      @Override
      public void onError(Throwable throwable) {

        if (getView() != null) {
          getView().showMessage(throwable.getMessage());
        }
      }

      @Override
      public void onNext(Response<BookResponse> response) {

        // A 200 with a null body notifies nothing. A body with null data still calls
        // onSnackBookingSubmitted but leaves the cart's previous order data in place.
        if (response.code() == 200) {
          if (response.body() != null) {
            if (response.body().getData() != null) {
              bookingCart.setOrderData(response.body().getData());
            }
            if (getView() != null) {
              getView().onSnackBookingSubmitted();
            }
          }
        } else if (response.code() == 500) {
          try {
            String error = Utils.getErrorResponse(response.errorBody().string(), response.message());
            // Here any error text containing the lowercase word "token" also counts as expiry, so
            // "invalid token" leads to onTokenExpired, not only the exact expiry sentence.
            if (error.equals("Token has expired and can no longer be refreshed") || error.contains("token")) {
              getView().onTokenExpired();
            } else {
              getView().showError(error, response.code());
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        } else {
          // If the error body cannot be read or parsed, the view still gets showError with an
          // empty message and the status code.
          String error = "";
          try {
            error = Utils.getErrorResponse(response.errorBody().string(), response.message());
          } catch (Exception e) {
            e.printStackTrace();
          }
          if (getView() != null) {
            getView().showError(error, response.code());
          }
        }
      }
    }, bookingCart.getCinema().getId(), DateFormatUtils.formatMillis(bookingCart.getDate(), "yyyyMMdd"), snackEntries);

  }

  /**
   * Cancels the given booking for the member number read from the cached profile when the call is
   * made, so the profile and its member data must be present. The view gets onBookingCancelled
   * only for a 200 with a body. A 500 triggers onTokenExpired only when the parsed error equals
   * the exact expiry text.
   */
  public void cancelBooking(int bookingId) {
    bookingRepository.cancelBooking(new DisposableObserver<Response<BookResponse>>() {
      @Override
      public void onComplete() {
      }

      @Override
      public void onError(Throwable throwable) {
        if (getView() != null) {
          getView().showMessage(throwable.getMessage());
        }
      }

      @Override
      public void onNext(Response<BookResponse> bookResponse) {
        if (getView() != null) {
          if (bookResponse.code() == 200) {
            if (bookResponse.body() != null) {
              getView().onBookingCancelled();
            }
          } else if (bookResponse.code() == 500) {
            try {
              String error = Utils.getErrorResponse(bookResponse.errorBody().string(), bookResponse.message());
              if (error.equals("Token has expired and can no longer be refreshed")) {
                getView().onTokenExpired();
              } else {
                getView().showError(error, bookResponse.code());
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          } else {
            String error = "";
            try {
              error = Utils.getErrorResponse(bookResponse.errorBody().string(), bookResponse.message());
            } catch (Exception e) {
              e.printStackTrace();
            }
            getView().showError(error, bookResponse.code());
          }
        }
      }
    }, sessionManager.getProfile().getMemberData().getMemberNo(), bookingId);
  }

  /**
   * Publishes only when at least one load is registered and every registered flag is true.
   * Example: after loadNearbyCinemas and loadFavoriteCinemas the map is {NEARBY:false, ALL:false,
   * FAVORITES:false}. The nearby reply flips two flags and returns here early, and the favorites
   * reply flips the last one and publishes.
   */
  public synchronized void publishCinemaLists(boolean saveLocation) {

    if (loadStatus.isEmpty()){
      return;
    }

    for (Map.Entry<String, Boolean> entry : loadStatus.entrySet()) {
      Boolean value = entry.getValue();
      if (!value) {
        return;
      }
    }

    // Sorting runs before favorites are removed. Removal keeps the remaining order, so the far
    // list stays distance-ordered.
    sortCinemasByDistance();
    sortCinemasByName();

    //remove cinemas which are favorite from both far and near
    for (CinemaModel favoriteCinema : favoriteCinemas) {
      // Matching is by id, and only the first match in each list is removed, so a cinema listed
      // twice keeps one copy.
      int indexOfFar = indexOfCinema(farCinemas, favoriteCinema);
      if (indexOfFar > -1) {
        farCinemas.remove(indexOfFar);
      }
      int indexOfNear = indexOfCinema(nearCinemas, favoriteCinema);
      if (indexOfNear > -1) {
        nearCinemas.remove(indexOfNear);
      }
    }

    // Only the near list goes through CinemaSorter; the far and favorite lists are shown in the
    // order set by the two sorts above.
    displayedCinemas = CinemaSorter.Companion.sortCinemas(nearCinemas);

    getView().showCinemas(displayedCinemas, farCinemas, favoriteCinemas, saveLocation, true);
    // Clearing ends the round, so later calls return at the empty check until a new load registers
    // its flags.
    loadStatus.clear();
  }

  /**
   * Linear search by id. It returns -1 for a null or empty list or when no id matches. The
   * target's id must be non-null, because equals is called on it.
   */
  public int indexOfCinema(List<CinemaModel> list, CinemaModel element) {
    if (list != null && (list == null || list.size() != 0)) {
      for (int i = 0; i < list.size(); i++) {
        if (element.getId().equals(list.get(i).getId())) {
          return i;
        }
      }
    }
    return -1;
  }

  /**
   * A 200 with a body passes its data to showBannerSnacks. Other codes follow the same split as
   * the booking calls: a 500 with the exact expiry text triggers onTokenExpired, and anything else
   * shows the parsed error body.
   */
  public void loadBannerSnacks() {
    snackRepository.loadBannerSnacks(new DisposableObserver<Response<BannerSnackResponse>>() {
      @Override
      public void onComplete() {
      }
      @Override
      public void onError(Throwable throwable) {
        if (getView() != null) {
          getView().showMessage(throwable.getMessage());
        }
      }
      @Override
      public void onNext(Response<BannerSnackResponse> response) {
        if (getView() != null) {
          if (response.code() == 200) {
            if (response.body() != null) {
              getView().showBannerSnacks(response.body().getData());
            }
          } else if (response.code() == 500) {
            try {
              String error = Utils.getErrorResponse(response.errorBody().string(), response.message());
              if (error.equals("Token has expired and can no longer be refreshed")) {
                getView().onTokenExpired();
              } else {
                getView().showError(error, response.code());
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          } else {
            String error = "";
            try {
              error = Utils.getErrorResponse(response.errorBody().string(), response.message());
            } catch (Exception e) {
              e.printStackTrace();
            }
            getView().showError(error, response.code());
          }
        }
      }
    });
  }

  public List<LocationResponse.LocationData> getLocations() {
    return locationRepository.getRecentLocations();
  }

  /**
   * Loads snack categories for a cinema and session date. Only codes other than 200 and 500 also
   * call onSnackCategoriesFailed after showError; a 500 reports just the error or token expiry.
   */
  public void loadSnackCategories(String cinemaId, String sessDate) {
    snackRepository.loadSnackCategories(new DisposableObserver<Response<SnackCategoryCnxResponse>>() {
      @Override
      public void onComplete() {
      }

      @Override
      public void onError(Throwable throwable) {
        if (getView() != null) {
          getView().showMessage(throwable.getMessage());
        }
      }

      @Override
      public void onNext(Response<SnackCategoryCnxResponse> response) {
        if (getView() != null) {
          if (response.code() == 200) {
            if (response.body() != null) {
              getView().showSnackCategories(response.body().getData());
            }
          } else if(response.code() == 500){
            try {
              String error = Utils.getErrorResponse(response.errorBody().string(), response.message());
              if (error.equals("Token has expired and can no longer be refreshed")) {
                getView().onTokenExpired();
              } else {
                getView().showError(error, response.code());
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          } else {
            String error = "";
            try {
              error = Utils.getErrorResponse(response.errorBody().string(), response.message());
            } catch (Exception e) {
              e.printStackTrace();
            }
            getView().showError(error, response.code());
            getView().onSnackCategoriesFailed();
          }
        }
      }
    }, cinemaId, sessDate);
  }

  /**
   * Starts the nearby round by marking NEARBY and ALL as pending. The fetch runs on the io
   * scheduler and delivers on the main thread, so the callbacks and their changes to loadStatus
   * and the lists run there. The observer goes into disposables so clearView can dispose it.
   */
  public void loadNearbyCinemas(String locationId, String longitude, String latitude, boolean saveLocation) {
    loadStatus.put("NEARBY", false);
    loadStatus.put("ALL", false);
    Observable<Response<CinemasResponse>> cinemasObservable = cinemaRepository
        .fetchCinemas(locationId, longitude, latitude)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    DisposableObserver<Response<CinemasResponse>> loadSubscription = new DisposableObserver<Response<CinemasResponse>>() {
          @Override
          public void onComplete() {
          }

          @Override
          public void onError(Throwable throwable) {
            // Both flags are marked, so the other load's results still appear.
            loadStatus.put("NEARBY", true);
            loadStatus.put("ALL", true);
            if (getView() != null) {
              publishCinemaLists(saveLocation);
              getView().showMessage(throwable.getMessage());
            }
          }

          @Override
          public void onNext(Response<CinemasResponse> cinemasResponse) {
            loadStatus.put("NEARBY", true);
            loadStatus.put("ALL", true);

            // Only a 200 clears and refills the lists. Any other code publishes whatever the lists
            // held from the previous round.
            if (cinemasResponse.code() == 200) {
              farCinemas.clear();
              nearCinemas.clear();
              if (cinemasResponse.body() != null) {
                List<CinemaModel> cinemas = cinemasResponse.body().getData();
                if (cinemas != null && cinemas.size() > 0) {
                  for (CinemaModel cinema : cinemas) {

                    double distance = cinema.getDistance();
                    // A distance under 5 goes to farCinemas and 5 or more to nearCinemas: 3.2 goes
                    // to farCinemas, while 5.0 and 12 go to nearCinemas.
                    if (distance < 5) {
                      farCinemas.add(cinema);
                    } else {
                      nearCinemas.add(cinema);
                    }
                  }
                }
              }
              publishCinemaLists(saveLocation);
            } else {
              // Publishing comes before the error message, so lists from the other load still
              // appear when this one failed.
              publishCinemaLists(saveLocation);
              String error = "";
              try {
                error = Utils.getErrorResponse(cinemasResponse.errorBody().string(), cinemasResponse.message());
              } catch (Exception e) {
                e.printStackTrace();
              }
              getView().showError(error, cinemasResponse.code());
            }
          }
        };
    cinemasObservable.subscribeWith(loadSubscription);
    disposables.add(loadSubscription);
  }

  /**
   * Starts the favorites round with the member number from the cached profile, or an empty string
   * when there is no profile. Only cinemas whose location name matches cityName ignoring case are
   * kept, so cityName "metro" keeps a cinema located in "METRO".
   */
  public void loadFavoriteCinemas(String longitude, String latitude, boolean saveLocation, String cityName) {
    String memberNo = "";
    if (sessionManager.getProfile() != null) {
      memberNo = sessionManager.getProfile().getMemberData().getMemberNo();
    }

    loadStatus.put("FAVORITES", false);
    Observable<Response<CinemasResponse>> cinemasObservable = cinemaRepository
        .fetchCinemasPaged(longitude, latitude, memberNo)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    DisposableObserver<Response<CinemasResponse>> loadSubscription = new DisposableObserver<Response<CinemasResponse>>() {
          @Override
          public void onComplete() {
          }

          @Override
          public void onError(Throwable throwable) {
            loadStatus.put("FAVORITES", true);
            if (getView() != null) {
              publishCinemaLists(saveLocation);
              getView().showMessage(throwable.getMessage());
            }
          }

          @Override
          public void onNext(Response<CinemasResponse> cinemasResponse) {
            loadStatus.put("FAVORITES", true);
            // The list is replaced before the status check, so a non-200 reply publishes with no
            // favorites and removes nothing from the near and far lists.
            favoriteCinemas = new ArrayList<>();

            if (cinemasResponse.code() == 200) {
              if (cinemasResponse.body() != null) {
                List<CinemaModel> cinemas = cinemasResponse.body().getData();
                if (cinemas != null && cinemas.size() > 0) {
                  for (CinemaModel cinemaModel : cinemas) {
                    // Every returned cinema needs a non-null location name, because
                    // equalsIgnoreCase is called on it.
                    if (cinemaModel.getLocation_name().equalsIgnoreCase(cityName)) {
                      favoriteCinemas.add(cinemaModel);
                    }
                  }
                }
              }
              publishCinemaLists(saveLocation);
            } else {
              publishCinemaLists(saveLocation);
              String error = "";
              try {
                error = Utils.getErrorResponse(cinemasResponse.errorBody().string(), cinemasResponse.message());
              } catch (Exception e) {
                e.printStackTrace();
              }
              getView().showError(error, cinemasResponse.code());
            }
          }
        };
    cinemasObservable.subscribeWith(loadSubscription);
    disposables.add(loadSubscription);
  }

  /**
   * Hands the location repository three callbacks (response, error, completion) and the location.
   * On a 200 with a body, the data is copied into a new ArrayList for the view. The flag passed
   * alongside it is true only when a non-null location was given.
   */
  public void loadCinemasByLocation(Location location) {
        locationRepository.loadLocationFor(
            cinemas -> {
              if (getView() != null) {
                if (cinemas.code() == 200) {
                  if (cinemas.body() != null) {
                    getView().showCinemasByLocation(new ArrayList<>(cinemas.body().getData()), location != null);
                  }
                } else {
                  String error = "";
                  try {
                    error = Utils.getErrorResponse(cinemas.errorBody().string(), cinemas.message());
                  }catch (Exception e){
                    e.printStackTrace();
                  }
                  getView().showError(error, cinemas.code());
                }
              }
            }, throwable -> {
              getView().showMessage(throwable.getMessage());
            },
            () -> {
            }, location);
  }

  /**
   * Bubble sort of farCinemas in place by ascending distance. Equal distances keep their order,
   * because a swap needs strictly greater. Example: distances [4, 1, 3] become [1, 3, 4] in the
   * first pass as 4 moves to the end.
   */
  public void sortCinemasByDistance() {

    int n = farCinemas.size();
    if (n == 0)
      return;

    for (int j = 0; j < n; j++) {
      for (int i = 1; i < n - j; ++i) {
        if (farCinemas.get(i - 1).getDistance() > farCinemas.get(i).getDistance()) {
          CinemaModel lower = farCinemas.get(i - 1);
          farCinemas.set(i - 1, farCinemas.get(i));
          farCinemas.set(i, lower);
        }
      }
    }
  }

  /**
   * Bubble sort of favoriteCinemas comparing only the first character of each name by char code.
   * So "Zeta" sorts after "Alpha" but before "alpha" ('Z' is 90, 'a' is 97), and names sharing a
   * first letter keep their arrival order. Every name must be non-empty, because charAt(0) throws
   * on an empty string.
   */
  public void sortCinemasByName() {

    int n = favoriteCinemas.size();
    if (n == 0)
      return;

    for (int j = 0; j < n; j++) {
      for (int i = 1; i < n - j; ++i) {
        if (favoriteCinemas.get(i - 1).getName().charAt(0) > favoriteCinemas.get(i).getName().charAt(0)) {
          CinemaModel lower = favoriteCinemas.get(i - 1);
          favoriteCinemas.set(i - 1, favoriteCinemas.get(i));
          favoriteCinemas.set(i, lower);
        }
      }
    }
  }

  /**
   * Tracks the subscriptions from loadNearbyCinemas and loadFavoriteCinemas. The field initializer
   * runs before the constructor body, so the container exists before any load call.
   */
  CompositeDisposable disposables = new CompositeDisposable();
}
