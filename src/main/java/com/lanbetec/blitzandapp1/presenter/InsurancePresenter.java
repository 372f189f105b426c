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

import g.b.o.a;

import n.m_2;

/**
 * Presenter for insurance claims, ticket detail and transaction history. All three handlers branch
 * the same way: 200, then 500, then any other code.
 */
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
        // Only accountApi's disposables are cleared; calls made through ticketApi are not.
        accountApi.clearDisposables();
    }

    /**
     * Asks for a claim URL for the ticket and opens it when the URL is present.
     */
    public void requestClaim(String ticketId) {
        accountApi.claimInsurance(new a<m_2<ClaimInsuranceResponse>>(){
            @Override
            public void a() {

            }

            @Override
            public void c(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void d(m_2<ClaimInsuranceResponse> response) {
                if (getView() != null) {
                    if (response.b() == 200) {
                        if (response.a() != null) {
                            // Once a() is non-null, getData() and getClaimUrl() must also be
                            // non-null here. An empty URL shows a fixed message instead of
                            // opening.
                            if(response.a().getData().getClaimUrl().equals("")){
                                getView().showMessage("Claim Url not Found");
                            } else {
                                getView().openClaimUrl(response.a().getData().getClaimUrl());
                            }
                        }
                    } else if (response.b() == 500) {
                        try {
                            String error = Utils.getErrorResponse(response.d().r(), response.f());
                            // Exact match on the server text; any other 500 message goes to
                            // showError.
                            if (error.equals("Token has expired and can no longer be refreshed")) {
                                getView().onSessionExpired();
                            } else {
                                getView().showError(error, response.b());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        String error = "";
                        try {
                            error = Utils.getErrorResponse(response.d().r(), response.f());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(error, response.b());
                    }
                }
            }
        }, ticketId);
    }

    /**
     * The member number is read when the call is made, so a profile with member data must already
     * be cached.
     */
    public void loadTicketDetail(String ticketId) {
        ticketApi.fetchTicketDetail(new a<m_2<TicketDetailResponse>>() {
            @Override
            public void a() {

            }

            @Override
            public void c(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void d(m_2<TicketDetailResponse> response) {
                if (getView() != null) {
                    if (response.b() == 200) {
                        // A 200 with a null body leaves the view unchanged.
                        if(response.a()!=null){
                            getView().showTicketDetail(response.a().getData());
                        }
                    } else if (response.b() == 500) {
                        try {
                            String error = Utils.getErrorResponse(response.d().r(), response.f());
                            if(error.equals("Token has expired and can no longer be refreshed")){
                                getView().onSessionExpired();
                            } else {
                                getView().showError(error, response.b());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        String error = "";
                        try {
                            error = Utils.getErrorResponse(response.d().r(), response.f());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(error, response.b());
                    }

                }
            }
        }, session.getProfile().getMemberData().getMemberNo(), ticketId);
    }

    /**
     * Same preconditions and branching as loadTicketDetail, keyed only by the member number.
     */
    public void loadTransactionHistory() {
        accountApi.transactionHistory(new a<m_2<TransactionHistoryResponse>>() {
            @Override
            public void a() {

            }

            @Override
            public void c(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void d(m_2<TransactionHistoryResponse> response) {
                if (getView() != null) {
                    if (response.b() == 200) {
                        if(response.a()!=null){
                            getView().showTransactionHistory(response.a().getData());
                        }
                    } else if (response.b() == 500) {
                        try {
                            String error = Utils.getErrorResponse(response.d().r(), response.f());
                            if(error.equals("Token has expired and can no longer be refreshed")){
                                getView().onSessionExpired();
                            } else {
                                getView().showError(error, response.b());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        String error = "";
                        try {
                            error = Utils.getErrorResponse(response.d().r(), response.f());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(error, response.b());
                    }

                }
            }
        }, session.getProfile().getMemberData().getMemberNo());
    }
}
