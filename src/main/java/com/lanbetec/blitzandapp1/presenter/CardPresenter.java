/*
 * Sends a PIN change for a member card through ProfileService.changePin and reports the result to
 * an InputView. addCard and changePin issue the same request: the card number and entry date from
 * the CardData, plus the two password strings exactly as given. Success needs HTTP 200 and a body
 * status_code of 200, and then passes the body message to onSubmitSuccess. A 500 carrying the
 * expired-token text calls onSessionExpired, other codes show the parsed error, and getProfile
 * reads the cached profile without a request.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.contract.InputView;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.interactor.ProfileService;
import com.lanbetec.blitzandapp1.model.profile.CardData;
import com.lanbetec.blitzandapp1.model.profile.ProfileModel;
import com.lanbetec.blitzandapp1.utils.Utils;

import retrofit2.Response;
import io.reactivex.observers.DisposableObserver;

public class CardPresenter extends ViewReference<InputView> {
    private ProfileService cardRepository;
    private ProfileCache userSession;

    public CardPresenter(ProfileService addCardRepository, ProfileCache userSession) {
        this.cardRepository = addCardRepository;
        this.userSession = userSession;
    }

    /**
     * The presenter does not compare password and passwordAgain; both strings go into the request
     * unchanged, after the card number and the entry date.
     */
    public void addCard(CardData newCard, String password, String passwordAgain) {
        cardRepository.changePin(new DisposableObserver<Response<BaseResponse>>() {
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
                    if (t.code() == 200) {
                        BaseResponse value = t.body();
                        if (value != null) {
                            // Success needs both t.code() and the body's own status code to be 200.
                            // Any other body code shows its message.
                            if (value.getStatus_code() == 200) {
                                getView().onSubmitSuccess(value.getMessage());
                            } else {
                                // A null server message becomes the fixed text, so showMessage
                                // always gets a string.
                                String message = value.getMessage() == null ? "Internal Server Error" : value.getMessage();
                                getView().showMessage(message);
                            }
                        }
                    } else if (t.code() == 500){
                        // Here a parse failure is only printed and the view is not told, while the
                        // final else still shows an empty error with the code.
                        try {
                            String error = Utils.getErrorResponse(t.errorBody().string(), t.message());
                            // Only an exact match of this text leads to onSessionExpired; any
                            // other 500 text is shown with showError.
                            if (error.equals("Token has expired and can no longer be refreshed")) {
                                getView().onSessionExpired();
                            }else {
                                getView().showError(error, t.code());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Starts empty so that showError still runs with the real code when the
                        // error body cannot be read.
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
        }, newCard.getMemberCardNo(), newCard.getDateEntered(), password, passwordAgain);
    }

    /**
     * Reads straight from ProfileCache and makes no request.
     */
    public ProfileModel getProfile() {
        return userSession.getProfile();
    }

    /**
     * Same request as addCard; ManageCardChangePINActivity calls it under this name.
     */
    public void changePin(CardData card, String password, String passwordAgain) {
        addCard(card, password, passwordAgain);
    }
}
