/*
 * Polls the booking service for a transaction until a sales id appears, and also refreshes the
 * login session and loads ticket details for the same member. pollBookingStatus sends one request,
 * and onNext sets stopped and stores the order in BookingCache when a usable one arrives.
 * onComplete then either schedules another request five seconds later or reports a timeout. The
 * stopped and retryCount fields are shared by every poll on this instance. refreshSession writes
 * its login result into sessionManager, while polling and loadTicket read the member number from
 * profileSession.
 */
package com.lanbetec.blitzandapp1.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.contract.TicketView;
import com.lanbetec.blitzandapp1.data.network.response.TicketDetailResponse;
import com.lanbetec.blitzandapp1.data.network.response.auth.LoginResponse;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookResponse;
import com.lanbetec.blitzandapp1.interactor.BookingPresenter;
import com.lanbetec.blitzandapp1.interactor.ProfileService;
import com.lanbetec.blitzandapp1.interactor.TicketPresenter;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

public class BookingStatusPresenter extends ViewReference<TicketView> {

    /**
     * Receives refreshed profiles in refreshSession; the member number for requests comes from
     * profileSession, which is passed in separately.
     */
    private ProfileCache sessionManager;
    private ProfileService authService;
    private TicketPresenter ticketService;
    private BookingPresenter bookingService;
    private ProfileCache profileSession;
    private BookingCache bookingCache;

    /**
     * Set in onNext when a sales id arrives or the token has expired, and read by onComplete() to
     * end polling. It is recomputed on each 200 reply and set back to false by onError.
     */
    private boolean stopped = false;
    /**
     * Counts onComplete() calls over the whole presenter's lifetime and is never reset here. A second
     * pollBookingStatus on the same instance starts from the earlier count.
     */
    private int retryCount = 0;

    public BookingStatusPresenter(ProfileCache sessionManager, ProfileService authService, TicketPresenter ticketService, ProfileCache profileSession, BookingPresenter bookingService, BookingCache bookingCache) {
        this.sessionManager = sessionManager;
        this.authService = authService;
        this.ticketService = ticketService;
        this.profileSession = profileSession;
        this.bookingService = bookingService;
        this.bookingCache = bookingCache;
    }

    /**
     * Each call sends one request; repeats come from onComplete() calling this method again
     * through a Handler. After a reply, onNext() runs before onComplete(), so the stopped value
     * onComplete() reads reflects that reply.
     */
    public void pollBookingStatus(int transactionId) {
        bookingService.selectTicket(new DisposableObserver<Response<BookResponse>>() {
            @Override
            public void onComplete() {
                // Poll again up to three times, five seconds apart, until a sales id arrives
                retryCount++;
                // From a fresh instance, completions one to three give counts 1, 2 and 3, and each
                // schedules another request; the fourth gives 4 and reports onPollingTimeout, so
                // at most four requests are made. When stopped is true, neither branch runs.
                if (!stopped && retryCount <= 3) {
                    // A Handler built with no arguments uses the calling thread's Looper, so onComplete()
                    // must run on a thread that has one.
                    new Handler().postDelayed(() -> pollBookingStatus(transactionId), 
                            5000);
                } else if (!stopped && getView() != null) {
                    // With no view attached, onNext leaves stopped unchanged, so requests are
                    // still rescheduled until the count passes three; only this timeout call is
                    // skipped.
                    getView().onPollingTimeout();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().showMessage(error.getMessage());
                }

                // No onComplete() follows an error, so polling ends here; clearing stopped lets a
                // later pollBookingStatus call reschedule again.
                stopped = false;
            }

            @Override
            public void onNext(Response<BookResponse> response) {
                if (getView() != null) {
                    if (response.code() == 200) {
                        // True only for a present body with status code 200 and a non-empty sales
                        // id. The checks run left to right, so getData() is reached only after body()
                        // is known to be non-null. Any other 200 leaves stopped false, and polling
                        // continues.
                        stopped = response.body() != null && response.body().getStatus_code() == 200 && response.body().getData() != null && response.body().getData().getSales_id() != null && !TextUtils.isEmpty(response.body().getData().getSales_id());
                        if (stopped) {
                            // Only a reply with a non-empty sales id reaches the cache, and it is
                            // stored before onBookingFound is called.
                            bookingCache.setOrderData(response.body().getData());
                            getView().onBookingFound();
                        } 
                    } else {
                        // Other non-200 replies leave stopped as it was, so polling goes on; a 500
                        // whose error body cannot be read is only printed.
                        if (response.code() == 500){
                            try {
                                String errorResp = Utils.getErrorResponse(response.errorBody().string(), response.message());
                                if (errorResp.equals("Token has expired and can no longer be refreshed")) {
                                    // Token expiry also stops polling, so no further onComplete() call
                                    // reschedules.
                                    stopped = true;
                                    getView().onTokenExpired();
                                } else {
                                    getView().showError(errorResp, response.code());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            String replyMessage;
                            try {
                                replyMessage = Utils.getErrorResponse(response.errorBody().string(), response.message());
                            } catch (Exception e) {
                                e.printStackTrace();

                                replyMessage = "";
                            }

                            getView().showError(replyMessage, response.code());
                        }
                    }
                }
            }
        }, profileSession.getProfile().getMemberData().getMemberNo(), transactionId);
    }

    /**
     * Sends no arguments of its own; on a successful status the new profile goes into
     * sessionManager before onSessionRefreshed receives the same result.
     */
    public void refreshSession() {
        authService.loginWithMemberData(new DisposableObserver<Response<LoginResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().showMessage(error.getMessage());
                }
            }

            @Override
            public void onNext(Response<LoginResponse> response) {
                if (getView() != null) {
                    if (response.code() == 200) {
                        LoginResponse loginResponse = response.body();
                        if (loginResponse != null) {
                            if (loginResponse.isStatus()) {
                                sessionManager.setProfile(loginResponse.getResult());
                                getView().onSessionRefreshed(loginResponse.getResult());
                            } else {
                                String replyMessage = loginResponse.getMessage() == null ? "Internal Server Error" : loginResponse.getMessage();
                                getView().showMessage(replyMessage);
                            }
                        }
                    } else {
                        if (response.code() == 500){
                            try {
                                String errorResp = Utils.getErrorResponse(response.errorBody().string(), response.message());
                                if (errorResp.equals("Token has expired and can no longer be refreshed")) {
                                    getView().onTokenExpired();
                                } else {
                                    getView().showError(errorResp, response.code());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            String replyMessage;
                            try {
                                replyMessage = Utils.getErrorResponse(response.errorBody().string(), response.message());
                            } catch (Exception e) {
                                e.printStackTrace();

                                replyMessage = "";
                            }

                            getView().showError(replyMessage, response.code());
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the member number from profileSession with the given movie id and passes the reply's
     * data to showTicketDetail; a 200 with no body shows nothing.
     */
    public void loadTicket(String movieID) {
        ticketService.fetchTicketDetail(new DisposableObserver<Response<TicketDetailResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().showMessage(error.getMessage());
                }
            }

            @Override
            public void onNext(Response<TicketDetailResponse> response) {
                if (getView() != null) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            getView().showTicketDetail(response.body().getData());
                        }
                    } else {
                        // Handles errors as the polling call does but never touches stopped: token
                        // expiry goes to onTokenExpired, other parsed errors to showError, and a
                        // failed read of a 500 body is only printed.
                        if (response.code() == 500){
                            try {
                                String errorResp = Utils.getErrorResponse(response.errorBody().string(), response.message());
                                if (errorResp.equals("Token has expired and can no longer be refreshed")) {
                                    getView().onTokenExpired();
                                } else {
                                    getView().showError(errorResp, response.code());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            String replyMessage;
                            try {
                                replyMessage = Utils.getErrorResponse(response.errorBody().string(), response.message());
                            } catch (Exception e) {
                                e.printStackTrace();

                                replyMessage = "";
                            }

                            getView().showError(replyMessage, response.code());
                        }
                    }
                }
            }
        }, profileSession.getProfile().getMemberData().getMemberNo(),
                movieID);
    }
}
