/*
 * Feeds the home screen from several services: nearby places by location, ticket detail, upcoming
 * tickets and their count, the welcome screen, a profile refresh by login, and the device-token
 * upload. loadUpcomingCount, loadTickets and sendFcmToken skip their request when the cached
 * profile or its member data is null. The ticket list and count are read from the ticket
 * repository's store through getTickets, getUpcomingCount and hasTickets, and the fetch callbacks
 * handle only non-200 codes, failures and completion. An expired-token error calls onTokenExpired,
 * with true only from the count load.
 */
package com.lanbetec.blitzandapp1.presenter;

import android.location.Location;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.contract.LocationView;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.response.TicketDetailResponse;
import com.lanbetec.blitzandapp1.data.network.response.WelcomeScreenResponse;
import com.lanbetec.blitzandapp1.data.network.response.auth.LoginResponse;
import com.lanbetec.blitzandapp1.interactor.AppSettingsPresenter;
import com.lanbetec.blitzandapp1.interactor.LocationRepository;
import com.lanbetec.blitzandapp1.interactor.ProfileService;
import com.lanbetec.blitzandapp1.interactor.RegisterInteractor;
import com.lanbetec.blitzandapp1.interactor.TicketPresenter;
import com.lanbetec.blitzandapp1.model.TicketItem;
import com.lanbetec.blitzandapp1.model.TicketUpcomingCount;
import com.lanbetec.blitzandapp1.model.profile.ProfileModel;
import com.lanbetec.blitzandapp1.utils.Utils;

import java.util.List;

import retrofit2.Response;
import io.reactivex.observers.DisposableObserver;

public class HomePresenter2 extends ViewReference<LocationView> {
    private TicketPresenter ticketRepository;
    private ProfileService loginRepository;
    /**
     * Serves location lookups; its disposables are the only ones that clearView clears.
     */
    private LocationRepository homeRepository;
    /**
     * Serves both the welcome screen and the device-token upload.
     */
    private AppSettingsPresenter welcomeRepository;
    private ProfileCache userSession;

    public HomePresenter2(LocationRepository homeRepository,
                          TicketPresenter ticketRepository,
                          ProfileCache userSession,
                          RegisterInteractor accountRepository,
                          ProfileService loginRepository,
                          AppSettingsPresenter welcomeRepository) {
        this.homeRepository = homeRepository;
        this.ticketRepository = ticketRepository;
        this.userSession = userSession;
        this.loginRepository = loginRepository;
        this.welcomeRepository = welcomeRepository;
    }

    @Override
    public void clearView() {
        super.clearView();
        // Only the location repository is cleared; requests on the ticket, login and welcome
        // services are not touched by clearView.
        homeRepository.clearDisposables();
    }

    /**
     * Loads places near the location. The view gets data only when t.code() is 200 and t.body() is
     * non-null. Any other t.code() goes to showError.
     */
    public void loadLocations(Location location) {
        // loadLocationFor takes separate next, error and complete lambdas instead of an observer,
        // and the complete lambda here does nothing.
        homeRepository.loadLocationFor(t -> {
            if (getView() != null) {
                if (t.code() == 200) {
                    // A 200 with a null t.body() is dropped without telling the view.
                    if (t.body() != null) {
                        getView().onNearbyLoaded(t.body().getData());
                    }
                } else {
                    // Starts empty so that showError still runs with t.code() if the error body
                    // cannot be parsed.
                    String error = "";
                    try {
                        error = Utils.getErrorResponse(t.errorBody().string(), t.message());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    getView().showError(error, t.code());
                }
            }
        }, throwable -> {
            // A transport failure shows the exception's message, if a view is still attached.
            if (getView() != null) {
                getView().showMessage(throwable.getMessage());
            }
        }, () -> {
        }, location);
    }

    public void loadTicket(String scheduleId) {
        if (userSession != null) {
            // Sends the cached member number with scheduleId; a 200 with a body passes its data to
            // onTicketDetailLoaded, and a null body is dropped.
            ticketRepository.fetchTicketDetail(new DisposableObserver<Response<TicketDetailResponse>>() {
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
                public void onNext(Response<TicketDetailResponse> t) {
                    if (getView() != null) {
                        if (t.code() == 200) {
                            if (t.body() != null) {
                                getView().onTicketDetailLoaded(t.body().getData());
                            }
                        } else if (t.code() == 500) {
                            // A parse failure in this branch is only printed, so the view gets
                            // nothing.
                            try {
                                String error = Utils.getErrorResponse(t.errorBody().string(), t.message());
                                // Passes false to onTokenExpired here, as refreshMyCgv does; only
                                // loadUpcomingCount passes true.
                                if (error.equals("Token has expired and can no longer be refreshed")) {
                                    getView().onTokenExpired(false);
                                } else {
                                    getView().showError(error, t.code());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Starts empty so that showError still gets the code if the body
                            // cannot be parsed.
                            String error = "";
                            try {
                                error = Utils.getErrorResponse(t.errorBody().string(), t.message());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            getView().showError(error, t.code());
                        }
                    }
                }
            }, userSession.getProfile().getMemberData().getMemberNo(), scheduleId);
        }
    }

    public TicketUpcomingCount getUpcomingCount() {
        // Makes no request; it returns whatever the ticket store holds at the time of the call.
        return ticketRepository.getStore().getUpcomingCount();
    }

    public List<TicketItem> getTickets() {
        // Like getUpcomingCount, this reads the store and makes no request.
        return ticketRepository.getStore().getTicketItems();
    }

    public void loadWelcomeScreen() {
        // Needs no member data; the request takes only the observer.
        welcomeRepository.fetchWelcomeScreen(new DisposableObserver<Response<WelcomeScreenResponse>>() {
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
            public void onNext(Response<WelcomeScreenResponse> t) {
                if (getView() != null) {
                    if (t.code() == 200) {
                        // Only the first entry is shown, and a null body, null data or an empty
                        // list shows nothing; for example, a list of three entries shows the entry
                        // at index 0.
                        if (t.body() != null && t.body().getData() != null && t.body().getData().size() > 0) {
                            getView().showWelcomeScreen(t.body().getData().get(0));
                        }
                    } else {
                        String error = "";
                        try {
                            error = Utils.getErrorResponse(t.errorBody().string(), t.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(error, t.code());
                    }
                }
            }
        });
    }

    public boolean hasTickets() {
        // Answers from the store as it is now, without loading anything.
        return ticketRepository.getStore().hasTickets();
    }

    public void loadUpcomingCount() {
        // The profile is read once, so the null checks and the member number come from the same
        // object even if the cache changes in between.
        final ProfileModel profileModel = userSession.getProfile();
        if (profileModel != null && profileModel.getMemberData() != null) {
            ticketRepository.fetchUpcomingCount(t -> {
                // A 200 does nothing in this callback, and the error and complete lambdas below
                // are empty, so a successful count load gives the view no signal.
                if (t.code() != 200) {
                    // A parse failure is only printed, so the view hears nothing about that error.
                    try {
                        String error = Utils.getErrorResponse(t.errorBody().string(), t.message());
                        if (error.equals("Token has expired and can no longer be refreshed")) {
                            getView().onTokenExpired(true);
                        } else {
                            if (getView() != null) {
                                getView().showError(error, t.code());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, throwable -> {
            }, () -> {
            }, profileModel.getMemberData().getMemberNo());
        }
    }

    public void loadTickets() {
        final ProfileModel model = userSession.getProfile();
        if (model != null && model.getMemberData() != null) {
            // Sends the member number of the profile checked just above; a 200 is not handled in
            // this lambda.
            ticketRepository.fetchUpcomingTickets(t -> {
                if (t.code() != 200) {
                    // Starts empty so that showError still runs with the code when parsing fails.
                    String error = "";
                    try {
                        error = Utils.getErrorResponse(t.errorBody().string(), t.message());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (getView() != null) {
                        getView().showError(error, t.code());
                    }
                }
            }, throwable -> {
                if (getView() != null) {
                    // A transport failure shows the exception message.
                    getView().showMessage(throwable.getMessage());
                }
            }, () -> {
                // On success the completion callback tells the view the load ended.
                if (getView() != null) {
                    getView().onUpcomingTicketsLoaded();
                }
            }, model.getMemberData().getMemberNo());
        }
    }

    public void refreshMyCgv() {
        if (userSession.getProfile() != null) {
            // Logs in again with the cached member data; only the profile's presence is checked
            // before sending.
            loginRepository.loginWithMemberData(new DisposableObserver<Response<LoginResponse>>() {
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
                public void onNext(Response<LoginResponse> t) {
                    if (getView() != null) {
                        if (t.code() == 200) {
                            LoginResponse value = t.body();
                            if (value != null) {
                                if (value.isStatus()) {
                                    // Success is silent: the view is not called, and the new
                                    // profile is seen only through ProfileCache.
                                    userSession.setProfile(value.getResult());
                                } else {
                                    // A false status shows the body message, or the fixed text
                                    // when it is null.
                                    String message = value.getMessage() == null ? "Internal Server Error" : value.getMessage();
                                    getView().showMessage(message);
                                }

                            }
                        } else if (t.code() == 500) {
                            try {
                                String error = Utils.getErrorResponse(t.errorBody().string(), t.message());
                                if (error.equals("Token has expired and can no longer be refreshed")) {
                                    // An exact match of the expired-token text calls
                                    // onTokenExpired(false) instead of showing the error.
                                    getView().onTokenExpired(false);
                                } else {
                                    getView().showError(error, t.code());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Starts empty so that showError still gets the code when the body
                            // cannot be read.
                            String error = "";
                            try {
                                error = Utils.getErrorResponse(t.errorBody().string(), t.message());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            getView().showError(error, t.code());
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends the device token for the current member. Success is silent, and only a t.code() other
     * than 200 reaches the view.
     */
    public void sendFcmToken(String deviceToken) {
        // Both getProfile() and getMemberData() must be non-null; otherwise no token is sent and
        // the view is not told.
        if (userSession.getProfile() != null && userSession.getProfile().getMemberData() != null) {
            welcomeRepository.sendDeviceToken(new DisposableObserver<Response<BaseResponse>>() {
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
                public void onNext(Response<BaseResponse> t) {
                    if (getView() != null) {
                        if (t.code() != 200) {
                            // Starts empty so that showError runs with the code even when parsing
                            // fails.
                            String error = "";
                            try {
                                error = Utils.getErrorResponse(t.errorBody().string(), t.message());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            getView().showError(error, t.code());
                        }
                    }
                }
            }, userSession.getProfile().getMemberData().getMemberNo(), deviceToken);
        }
    }

}
