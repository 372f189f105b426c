/*
 * Wraps the ProfileApi Retrofit interface for member profile work: PIN change, address and profile
 * edits, picture upload, QR code, histories, insurance claims and profile loading. The private
 * methods only build cold request observables. The public Disposable-returning methods subscribe
 * on a new thread, deliver on the Android main thread, and register the observer with
 * addDisposable. Profile loading also asks CardRepository for the member's card numbers;
 * fetchProfile and access$900 use that list to set each profile card's disconnected flag.
 */
package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import com.lanbetec.blitzandapp1.api.ProfileApi;
import com.lanbetec.blitzandapp1.data.network.base.ApiStatus;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.body.ChangePinBody;
import com.lanbetec.blitzandapp1.data.network.body.EditAddressBody;
import com.lanbetec.blitzandapp1.data.network.body.EditProfileBody;
import com.lanbetec.blitzandapp1.data.network.response.CardNumberResponse;
import com.lanbetec.blitzandapp1.data.network.response.CgvPayHistoryResponse;
import com.lanbetec.blitzandapp1.data.network.response.CgvPointHistoryResponse;
import com.lanbetec.blitzandapp1.data.network.response.ClaimInsuranceResponse;
import com.lanbetec.blitzandapp1.data.network.response.QrCodeResponse;
import com.lanbetec.blitzandapp1.data.network.response.TransactionHistoryResponse;
import com.lanbetec.blitzandapp1.data.network.response.auth.LoginResponse;
import com.lanbetec.blitzandapp1.features.ApiServiceBase;
import com.lanbetec.blitzandapp1.presenter.contract.local.TokenStore;
import com.lanbetec.blitzandapp1.presenter.contract.remote.AuthInterceptor;
import com.lanbetec.blitzandapp1.model.profile.CardData;
import com.lanbetec.blitzandapp1.model.profile.ProfileModel;
import com.lanbetec.blitzandapp1.utils.RxUtilsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import retrofit2.Response;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ProfileService extends ApiServiceBase<ProfileApi> {
    /**
     * Source of the card-number lookups; every other request goes through the ProfileApi service.
     */
    private CardRepository repository;

    public ProfileService(Context c, TokenStore tokenStore, AuthInterceptor authInterceptor, CardRepository repository) {
        super(c, tokenStore, authInterceptor);
        this.repository = repository;
    }

    /**
     * Returns a cold observable, so no request is sent until qrCode subscribes to it.
     */
    private Observable<Response<QrCodeResponse>> fetchQrCode(String memberNo) {
        return ((ProfileApi) getService()).getQrCode(memberNo);
    }

    private Observable<Response<TransactionHistoryResponse>> fetchTransactionHistory(String memberNo) {
        return ((ProfileApi) getService()).getTransactions(memberNo);
    }

    /**
     * Returns its argument unchanged; access$800 below does the same.
     */
    static Response access$700(Response response) throws Exception {
        return response;
    }

    static Response access$800(Response response) throws Exception {
        return response;
    }

    // Marks the profile's cards whose numbers the card service returned as disconnected
    static Response access$900(List cardNumbers, ProfileModel profileModel, Response loginResult, Response cardResult) throws Exception {
        // Only a 200 card response changes anything; for any other code the flags stay as they
        // were, and the login response is still returned. Example: if the card service returns
        // numbers A and B, profile card A becomes disconnected and profile card C stays connected.
        if (cardResult.code() == 200) {
            for (CardNumberResponse.Data data : ((CardNumberResponse) cardResult.body()).getData()) {
                // Appends to the caller's list, so any numbers already in cardNumbers also count
                // as disconnected.
                cardNumbers.add(data.getCardNumber());
            }
            if (profileModel.getCardData() != null)
            for (CardData cardData : profileModel.getCardData()) {
                cardData.setDisconnected(cardNumbers.contains(cardData.getMemberCardNo()));
            }
        }
        return loginResult;
    }

    private Observable<Response<BaseResponse>> requestChangePin(ChangePinBody body) {
        return ((ProfileApi) getService()).changePin(body);
    }

    private Observable<Response<ClaimInsuranceResponse>> requestClaimInsurance(String rcn) {
        // Only this request and requestEditProfile pass their response through a mapper; the other
        // request builders hand back the raw Retrofit response.
        return ((ProfileApi) getService()).getInsuranceClaim(rcn)
                .map(CardResponseMapper.INSTANCE);
    }

    private Observable<Response<BaseResponse>> requestEditAddress(String memberNo, EditAddressBody body) {
        return ((ProfileApi) getService()).editAddress(memberNo, body);
    }

    private Observable<Response<BaseResponse>> requestEditProfile(String memberNo, EditProfileBody body) {
        return ((ProfileApi) getService()).editProfile(memberNo, body)
                .map(FaqResponseMapper.INSTANCE);
    }

    private Observable<Response<CgvPayHistoryResponse>> fetchPayHistory(String memberNo) {
        return ((ProfileApi) getService()).getCgvPayHistory(memberNo);
    }

    private Observable<Response<CgvPointHistoryResponse>> fetchPointHistory(String memberNo) {
        return ((ProfileApi) getService()).getCgvPointHistory(memberNo);
    }

    /**
     * This method applies no schedulers itself; fetchProfile and loginWithMemberData wrap it with
     * RxUtilsKt.applySchedulers.
     */
    public Observable<Response<LoginResponse>> login() {
        return ((ProfileApi) getService()).getProfileInfo();
    }

    public Observable<Response<ApiStatus>> uploadProfilePicture(String memberNo, File imagePath) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imagePath);
        MultipartBody.Part body = MultipartBody.Part.createFormData("profile_pict", imagePath.getName(), requestFile);
        RequestBody rbMemberNo = RequestBody.create(MultipartBody.FORM, memberNo);
        return ((ProfileApi) getService()).editProfilePicture(rbMemberNo, body);
    }

    @Override
    public Class<ProfileApi> getServiceClass() {
        return ProfileApi.class;
    }

    public Disposable changePin(DisposableObserver<Response<BaseResponse>> observer, String oldPin, String newPin, String confirmPin, String otp) {
        // subscribeWith starts the request and returns the same observer, which addDisposable then
        // registers and returns; the other single-request methods below follow the same order.
        requestChangePin(new ChangePinBody(oldPin, newPin, confirmPin, otp)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    public Disposable claimInsurance(DisposableObserver<Response<ClaimInsuranceResponse>> observer, String rcn) {
        requestClaimInsurance(rcn).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    public Disposable editAddress(DisposableObserver<Response<BaseResponse>> observer, String memberNo, String string, String address) {
        requestEditAddress(memberNo, new EditAddressBody(string, address)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    public Disposable editProfile(DisposableObserver<Response<BaseResponse>> observer, String memberNo, String name, String email) {
        requestEditProfile(memberNo, new EditProfileBody(name, email)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    public Disposable payHistory(DisposableObserver<Response<CgvPayHistoryResponse>> observer, String memberNo) {
        fetchPayHistory(memberNo).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    public Disposable pointHistory(DisposableObserver<Response<CgvPointHistoryResponse>> observer, String memberNo) {
        fetchPointHistory(memberNo).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    // Loads the profile and the card numbers together; either failing is reported as a login error
    public Disposable fetchProfile(Consumer<ProfileModel> onSuccess, Consumer<Response<LoginResponse>> onLoginError, Consumer<Throwable> onError,
            Action onComplete, String memberNo) {
        // zip starts the profile request and the card request together and calls the combiner
        // once, after both have emitted. If either request errors, onError receives the error and
        // the combiner never runs. An exception thrown by a callback inside the combiner also
        // reaches onError.
        return addDisposable(RxUtilsKt.applySchedulers(
                Observable.zip(RxUtilsKt.applySchedulers(login()), RxUtilsKt.applySchedulers(repository.getCardNumber(memberNo)), (loginResult, cardResult) -> {
                    List cards = new ArrayList();
                    ProfileModel profileModel = null;
                    Response loginError;
                    // A login counts as good only with code 200, a non-null body and isStatus()
                    // true; any other result is kept as loginError.
                    if (loginResult.code() == 200 && loginResult.body() != null && ((LoginResponse) loginResult.body()).isStatus()) {
                        profileModel = ((LoginResponse) loginResult.body()).getResult();
                        loginError = null;
                    } else {
                        loginError = loginResult;
                    }

                    if (cardResult.code() == 200) {
                        for (CardNumberResponse.Data data : ((CardNumberResponse) cardResult.body()).getData()) {
                            cards.add(data.getCardNumber());
                        }
                        // cardResult is reused as the failure marker. After a 200 card response it
                        // holds loginError, which is null only when the login also succeeded.
                        // Cases: good login and 200 cards gives null, so success; good login and
                        // cards with code 500 keeps the card response, so onLoginError runs;
                        // failed login and 200 cards holds the failed login, so onLoginError runs.
                        cardResult = loginError;
                    }

                    // This branch is reached only when loginError was null, which means
                    // profileModel was assigned from the login body.
                    if (cardResult == null) {
                        if (profileModel.getCardData() != null)
                        for (CardData cardData : profileModel.getCardData()) {
                            // A card is disconnected exactly when its member card number is in the
                            // fetched list. A profile with no card data skips this loop and still
                            // reaches onSuccess.
                            cardData.setDisconnected(cards.contains(cardData.getMemberCardNo()));
                        }
                        if (onSuccess != null) {
                            onSuccess.accept(profileModel);
                        }
                    } else if (onLoginError != null) {
                        // Receives the login response even when it was the card request that
                        // failed.
                        onLoginError.accept(loginResult);
                    }

                    // zip needs a value for each pair; the empty subscriber drops it, so the two
                    // callbacks, onError and onComplete are the only ways a result reaches the
                    // caller.
                    return Boolean.TRUE;
                }))
                        .subscribe(ignored -> {
                        }, onError, onComplete)
        );
    }

    /**
     * Unlike fetchProfile, this runs the requests in sequence: the card lookup starts only after a
     * good login, and it uses the member number from the returned profile rather than one the
     * caller passes in. A failed login, judged by the same test as in fetchProfile, goes to the
     * observer as the original response, and no card request is made.
     */
    public Disposable loginWithMemberData(DisposableObserver<Response<LoginResponse>> observer) {
        RxUtilsKt.applySchedulers(login())
                .flatMap(loginResult -> {
                    ArrayList cardNumbers = new ArrayList();
                    if (loginResult.code() == 200 && loginResult.body() != null && ((LoginResponse) loginResult.body()).isStatus()) {
                        ProfileModel result = ((LoginResponse) loginResult.body()).getResult();
                        // ProfileSyncMapper gets a new empty list, the profile and the login
                        // response; the observer receives whatever the mapper returns.
                        return RxUtilsKt.applySchedulers(repository.getCardNumber(result.getMemberData().getMemberNo())
                                .map(new ProfileSyncMapper(cardNumbers, result, loginResult)));
                    }
                    return Observable.just(loginResult);
                })
                .subscribeWith(observer);
        // Registered after subscribing, as in the single-request methods; the threads here come
        // from applySchedulers, not from explicit newThread and main-thread calls.
        return addDisposable(observer);
    }

    public Disposable qrCode(DisposableObserver<Response<QrCodeResponse>> observer, String memberNo) {
        fetchQrCode(memberNo).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    public Disposable transactionHistory(DisposableObserver<Response<TransactionHistoryResponse>> observer, String memberNo) {
        fetchTransactionHistory(memberNo).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    public Disposable uploadPicture(DisposableObserver<Response<ApiStatus>> observer, String memberNo, File imagePath) {
        uploadProfilePicture(memberNo, imagePath).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    /**
     * The profile request with the disconnected-card flags, under the name the voucher login calls
     * (same as loginWithMemberData).
     */
    public Disposable fetchLogin(DisposableObserver<Response<LoginResponse>> observer) {
        return loginWithMemberData(observer);
    }

    /**
     * The same request as loginWithMemberData, under the name the e-coupon checkout calls.
     */
    public Disposable refreshLogin(DisposableObserver<Response<LoginResponse>> observer) {
        return loginWithMemberData(observer);
    }
}
