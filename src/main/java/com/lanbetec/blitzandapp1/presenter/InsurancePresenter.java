/*
 * Requests insurance claims, ticket details and transaction history for the current member and
 * routes each response to a TransactionView. Each method passes an anonymous DisposableObserver to
 * a service call. Its onNext drops the response when no view is attached and sends 200 bodies to a
 * view method. It turns a 500 carrying the expired-token message into onSessionExpired and reports
 * other codes through showError. Transport failures reach the view as showMessage with the
 * exception text.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.contract.TransactionView;
import com.lanbetec.blitzandapp1.data.network.response.ClaimInsuranceResponse;
import com.lanbetec.blitzandapp1.data.network.response.TicketDetailResponse;
import com.lanbetec.blitzandapp1.data.network.response.TransactionHistoryResponse;
import com.lanbetec.blitzandapp1.interactor.ProfileService;
import com.lanbetec.blitzandapp1.interactor.TicketPresenter;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

public class InsurancePresenter extends ViewReference<TransactionView> {
    private ProfileService accountApi;
    private TicketPresenter ticketApi;
    private ProfileCache session;

    public InsurancePresenter(ProfileService accountApi,
                               TicketPresenter ticketApi,
                               ProfileCache session) {
        this.accountApi = accountApi;
        this.ticketApi = ticketApi;
        this.session = session;
    }

    @Override
    public void clearView() {
        super.clearView();
        accountApi.clearDisposables();
    }

    /**
     * Sends a claim for ticketId through accountApi. On 200 the view gets either openClaimUrl with
     * the returned URL or a fixed message when that URL is empty.
     */
    public void requestClaim(String ticketId) {
        accountApi.claimInsurance(new DisposableObserver<Response<ClaimInsuranceResponse>>(){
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
            public void onNext(Response<ClaimInsuranceResponse> response) {
                if (getView() != null) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            // Once body() is non-null, getData() and getClaimUrl() must also be
                            // non-null here. An empty URL shows a fixed message instead of
                            // opening.
                            if(response.body().getData().getClaimUrl().equals("")){
                                getView().showMessage("Claim Url not Found");
                            } else {
                                getView().openClaimUrl(response.body().getData().getClaimUrl());
                            }
                        }
                    } else if (response.code() == 500) {
                        // Only a 500 is checked for the exact expired-token text. For example, a
                        // 500 whose parsed error matches sends the user to onSessionExpired, and
                        // any other 500 text goes to showError with 500. If reading the body
                        // throws, the view gets nothing.
                        try {
                            String error = Utils.getErrorResponse(response.errorBody().string(), response.message());
                            if (error.equals("Token has expired and can no longer be refreshed")) {
                                getView().onSessionExpired();
                            } else {
                                getView().showError(error, response.code());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Codes other than 200 and 500, such as 404, always reach showError. error
                        // stays "" when the body cannot be read, so only the code carries
                        // information then.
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
        }, ticketId);
    }

    /**
     * Fetches one ticket's details for the current member and passes body().getData() to
     * showTicketDetail. A 200 with a null body shows nothing.
     */
    public void loadTicketDetail(String ticketId) {
        // The member number argument is evaluated before fetchTicketDetail runs, so getProfile()
        // and getMemberData() must be non-null here or the call fails before any request.
        ticketApi.fetchTicketDetail(new DisposableObserver<Response<TicketDetailResponse>>() {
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
            public void onNext(Response<TicketDetailResponse> response) {
                if (getView() != null) {
                    if (response.code() == 200) {
                        if(response.body()!=null){
                            getView().showTicketDetail(response.body().getData());
                        }
                    } else if (response.code() == 500) {
                        // Same 500 handling as requestClaim: only the expired-token text leads to
                        // onSessionExpired, and a failure reading the body leaves the view
                        // untouched.
                        try {
                            String error = Utils.getErrorResponse(response.errorBody().string(), response.message());
                            if(error.equals("Token has expired and can no longer be refreshed")){
                                getView().onSessionExpired();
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
        }, session.getProfile().getMemberData().getMemberNo(), ticketId);
    }

    /**
     * Loads the member's transaction history through accountApi and hands body().getData() to
     * showTransactionHistory. Like loadTicketDetail, it reads the member number from the session
     * before the request starts, so a missing profile or missing member data throws at once.
     */
    public void loadTransactionHistory() {
        accountApi.transactionHistory(new DisposableObserver<Response<TransactionHistoryResponse>>() {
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
            public void onNext(Response<TransactionHistoryResponse> response) {
                if (getView() != null) {
                    if (response.code() == 200) {
                        if(response.body()!=null){
                            getView().showTransactionHistory(response.body().getData());
                        }
                    } else if (response.code() == 500) {
                        try {
                            String error = Utils.getErrorResponse(response.errorBody().string(), response.message());
                            if(error.equals("Token has expired and can no longer be refreshed")){
                                getView().onSessionExpired();
                            } else {
                                getView().showError(error, response.code());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // error keeps "" if errorBody() is null or unreadable, and showError is
                        // still called with the status code.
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
        }, session.getProfile().getMemberData().getMemberNo());
    }
}
