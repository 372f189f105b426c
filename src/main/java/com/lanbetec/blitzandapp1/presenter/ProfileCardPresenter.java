/*
 * Manages the cards on the cached member profile. It reads the card list from ProfileCache, asks
 * CardRepository to disconnect or reconnect a card, and after a confirmed change refetches the
 * profile through ProfileService. A change counts as confirmed only when both the HTTP code and
 * the body's status code are 200. updateProfile then stores the fresh profile and calls
 * onCardStatusChanged with "disconnect" or "reconnect". Exceptions and body messages go to
 * showError, a 500 carrying the token-expired text to onTokenExpired, and other codes to
 * showErrorResponse.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.contract.ErrorView;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.interactor.CardRepository;
import com.lanbetec.blitzandapp1.interactor.ProfileService;
import com.lanbetec.blitzandapp1.interactor.RegisterInteractor;
import com.lanbetec.blitzandapp1.model.profile.CardData;
import com.lanbetec.blitzandapp1.model.profile.ProfileModel;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import retrofit2.Response;

public class ProfileCardPresenter extends ViewReference<ErrorView> {
    private ProfileCache userSession;
    private CardRepository cardRepository;
    /**
     * Used only by updateProfile to refetch the profile after a card change.
     */
    private ProfileService accountRepository;

    public ProfileCardPresenter(ProfileCache userSession, CardRepository cardRepository, RegisterInteractor registerInteractor,
                                ProfileService accountRepository) {
        this.userSession = userSession;
        this.cardRepository = cardRepository;
        this.accountRepository = accountRepository;
    }

    @Override
    public void clearView() {
        // Cleanup of pending card requests is handed to cardRepository.dispose().
        cardRepository.dispose();
    }
    /**
     * Returns null, not an empty list, when no profile is cached; otherwise it returns whatever
     * card list the cached profile holds.
     */
    public List<CardData> getCards() {
        ProfileModel profileModel =userSession.getProfile();
        if (profileModel != null){
            return profileModel.getCardData();
        }
        return null;
    }

    /**
     * Sends the member number and cardNo to CardRepository; the profile chain is read after the
     * observer is built, so a missing profile or member data throws NullPointerException before
     * any request.
     */
    public void disconnectCard(String cardNo){
        DisposableObserver<Response<BaseResponse>> observer = new DisposableObserver<Response<BaseResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showError(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<BaseResponse> profileModelResult) {
                if (getView() != null) {
                    // Both the value of code() and the body's status code must be 200 before the
                    // profile is refetched. If body() is null here, the view receives nothing.
                    if (profileModelResult.code() == 200) {
                        BaseResponse baseResponse = profileModelResult.body();
                        if (baseResponse != null) {
                            if (baseResponse.getStatus_code() == 200) {
                                // The literal is handed through updateProfile to
                                // onCardStatusChanged, so the view learns which action finished
                                // once the refetch succeeds.
                                updateProfile("disconnect");
                            }else {
                                if (profileModelResult.code() == 500) {
                                    try {
                                        String message = Utils.getErrorResponse(profileModelResult.errorBody().string(),profileModelResult.message());
                                        if (message.equals("Token has expired and can no longer be refreshed")) {
                                            getView().onTokenExpired();
                                        }else {
                                            getView().showErrorResponse(message,profileModelResult.code());
                                        }
                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                    }
                                }else {
                                    // A 200 whose body reports another status shows the body's
                                    // message, or "Internal Server Error" when that message is
                                    // null; for example status_code 404 with message "Card not
                                    // found" shows that text.
                                    String errorMessage;
                                    if (baseResponse.getMessage() == null) {
                                        errorMessage = "Internal Server Error";
                                    }else {
                                        errorMessage = baseResponse.getMessage();
                                    }
                                    getView().showError(errorMessage);
                                }
                            }
                        }
                    }else {
                        // Any value of code() other than 200 ends here. If Utils.getErrorResponse
                        // throws, the message stays "", and the view still gets showErrorResponse
                        // with that empty text and the code.
                        String message = "";
                        try {
                            message = Utils.getErrorResponse(profileModelResult.errorBody().string(),profileModelResult.message());
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        // The token check needs both code 500 and the exact text, so a 401
                        // carrying that same text still goes to showErrorResponse.
                        if (profileModelResult.code() == 500 && message.equals("Token has expired and can no longer be refreshed")) {
                            getView().onTokenExpired();
                            return;
                        }
                        getView().showErrorResponse(message,profileModelResult.code());
                    }
                }
            }
        };
        cardRepository.disconnectCard(observer, userSession.getProfile().getMemberData().getMemberNo(), cardNo);
    }

    /**
     * Follows disconnectCard step for step, differing only in the repository call and the
     * "reconnect" label passed to updateProfile.
     */
    public void reconnectCard(String cardNo){
        DisposableObserver<Response<BaseResponse>> observer = new DisposableObserver<Response<BaseResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showError(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<BaseResponse> profileModelResult) {
                if (getView() != null) {
                    if (profileModelResult.code() == 200) {
                        BaseResponse baseResponse = profileModelResult.body();
                        if (baseResponse != null) {
                            if (baseResponse.getStatus_code() == 200) {
                                updateProfile("reconnect");
                            }else {
                                if (profileModelResult.code() == 500) {
                                    try {
                                        String message = Utils.getErrorResponse(profileModelResult.errorBody().string(),profileModelResult.message());
                                        if (message.equals("Token has expired and can no longer be refreshed")) {
                                            getView().onTokenExpired();
                                        }else {
                                            getView().showErrorResponse(message,profileModelResult.code());
                                        }
                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                    }
                                }else {
                                    String errorMessage;
                                    if (baseResponse.getMessage() == null) {
                                        errorMessage = "Internal Server Error";
                                    }else {
                                        errorMessage = baseResponse.getMessage();
                                    }
                                    getView().showError(errorMessage);
                                }
                            }
                        }
                    }else {
                        // As in disconnectCard, a failed parse leaves the message empty, and the
                        // code is still shown unless it is a 500 with the token-expired text.
                        String message = "";
                        try {
                            message = Utils.getErrorResponse(profileModelResult.errorBody().string(),profileModelResult.message());
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        if (profileModelResult.code() == 500 && message.equals("Token has expired and can no longer be refreshed")) {
                            getView().onTokenExpired();
                            return;
                        }
                        getView().showErrorResponse(message,profileModelResult.code());
                    }
                }
            }
        };
        cardRepository.reconnectCard(observer, userSession.getProfile().getMemberData().getMemberNo(), cardNo);
    }

    /**
     * Returns the cached profile as it is, which is null when none is cached, as getCards also
     * allows for.
     */
    public ProfileModel getProfile() {
        return userSession.getProfile();
    }

    /**
     * fetchProfile receives four callbacks and the member number, which is read from the cache
     * when this call is made, so member data must still be cached. The first callback stores the
     * profile it gets, the second handles a Response, the third a Throwable, and the fourth does
     * nothing.
     */
    public void updateProfile(final String message){
        accountRepository.fetchProfile(profile -> {
            // The cache is replaced even when no view is attached, so later getCards or getProfile
            // calls see the new card list.
            userSession.setProfile(profile);
            if (getView() != null) {
                getView().onCardStatusChanged(message);
            }
        }, profileModelResult -> {
            // The error text is parsed the same way as in the card requests and stays empty if
            // parsing fails; the view then gets showErrorResponse with the response code.
            String errorMessage = "";
            try {
                errorMessage = Utils.getErrorResponse(profileModelResult.errorBody().string(),profileModelResult.message());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            if (getView() != null) {
                getView().showErrorResponse(errorMessage,profileModelResult.code());
            }
        }, throwable -> {
            if (getView() != null) {
                getView().showError(throwable.getMessage());
            }
        }, () -> {
        }, userSession.getProfile().getMemberData().getMemberNo());
    }

    /**
     * Same as updateProfile; ManageCardActivity calls it to refresh its card list.
     */
    public void loadCards(final String message) {
        updateProfile(message);
    }
}
