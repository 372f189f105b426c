/*
 * Drives bank selection and top-up for a BankSelectView. Each request method passes three lambdas
 * to an interactor, for a result, an error and completion, and the completion lambda is empty. A
 * result counts as success only when code() is 200 and both body() and getData() are non-null.
 * Anything else goes to showError with the parsed error body, or "" if it cannot be read. The
 * getters return state held by bankApi, topupApi's store and the session.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.BankSelectView;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.data.network.response.booking.BankItem;
import com.lanbetec.blitzandapp1.interactor.BankInteractor;
import com.lanbetec.blitzandapp1.interactor.TopupPresenter;
import com.lanbetec.blitzandapp1.model.TopupModel;
import com.lanbetec.blitzandapp1.model.profile.ProfileModel;
import com.lanbetec.blitzandapp1.utils.Utils;

import java.util.List;

public class TopupPresenter2 extends ViewReference<BankSelectView> {
    private ProfileCache session;
    private TopupPresenter topupApi;
    private BankInteractor bankApi;

    public TopupPresenter2(ProfileCache session,
                           TopupPresenter topupApi,
                           BankInteractor bankApi) {
        this.session = session;
        this.topupApi = topupApi;
        this.bankApi = bankApi;
    }

    public void loadBanks() {
        bankApi.fetchBanks(result -> {
            if (getView() != null) {

                // Success needs code() to be 200 and both body() and getData() to be non-null. A 200
                // with a missing body falls into the else branch, so showError can receive 200.
                if (result.code() == 200
                        && (result.body() != null
                        && result.body().getData() != null)) {
                {
                    getView().showBanks(result.body().getData());
                }
                } else {
                    String error = "";
                    try {
                        error = Utils.getErrorResponse(result.errorBody().string(), result.message());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    getView().showError(error, result.code());
                }
            }
        }, throwable -> {
            if (getView() != null) {
                getView().showMessage(throwable.getMessage());
            }
        }, () -> {});
    }

    public List<BankItem> getBanks() {
        return bankApi.getBanks();
    }

    public ProfileModel getProfile() {
        return session.getProfile();
    }

    /**
     * Items come from topupApi.getStore(), not from checkTopupStatus, which passes nothing from
     * its response to the view.
     */
    public List<TopupModel> getTopupList() {
        return topupApi.getStore().getItems();
    }

    public void checkTopupStatus() {
        topupApi.fetchTopupAmounts(result ->{
           if (getView()!=null){
               if (result.code() == 200
                       && (result.body() != null
                       && result.body().getData() != null)) {

                   // The loaded data is only checked for null; onTopupStatusLoaded receives no
                   // value from the response.
                   getView().onTopupStatusLoaded();
               }
               else {
                   String error = "";
                   try {
                       error = Utils.getErrorResponse(result.errorBody().string(), result.message());
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
                   getView().showError(error, result.code());
               }
           }
        }, throwable -> {
           if (getView()!=null){
              getView().showMessage(throwable.getMessage());
           }
        },()->{});
    }

    /**
     * Submits a top-up of amount for the chosen bank and account name. The member number is read
     * from the session before the request, so getProfile() and getMemberData() must be non-null.
     * The second request argument is passed as null.
     */
    public void requestTopup(BankItem itemSelected, String accountName, long amount) {
        topupApi.selectBankTopup(result -> {
            if (getView()!=null){
                if (result.code() == 200
                        && (result.body() != null
                        && result.body().getData() != null)) {
                    // On success the view gets back the same BankItem that was passed in, not data
                    // from the response.
                    getView().onTopupSuccess(itemSelected);
                }
                else {
                    String error = "";
                    try {
                        error = Utils.getErrorResponse(result.errorBody().string(), result.message());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    getView().showError(error, result.code());
                }
            }
        }, throwable -> {
            // Errors from the request stream only show their message; nothing is retried.
            if (getView()!=null){
                getView().showMessage(throwable.getMessage());
            }
        }, ()->{}, session.getProfile().getMemberData().getMemberNo(),null,itemSelected.getId(),accountName,amount);
    }
}
