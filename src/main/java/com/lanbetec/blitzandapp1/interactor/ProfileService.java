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

import g.b.e_2;
import g.b.k.b_2;
import g.b.m.d_2;
import l.b0;
import l.v;
import l.w;
import n.m_2;

/**
 * Profile requests, sent through the interceptor installed by ApiServiceBase. login takes no
 * member number; loginWithMemberData reads one from the profile that login returns.
 */
public class ProfileService extends ApiServiceBase<ProfileApi> {
    /**
     * Supplies the card number list used to flag profile cards as disconnected.
     */
    private CardRepository repository;

    public ProfileService(Context c, TokenStore tokenStore, AuthInterceptor authInterceptor, CardRepository repository) {
        super(c, tokenStore, authInterceptor);
        this.repository = repository;
    }

    private e_2<m_2<QrCodeResponse>> fetchQrCode(String memberNo) {
        return ((ProfileApi) getService()).getQrCode(memberNo);
    }

    private e_2<m_2<TransactionHistoryResponse>> fetchTransactionHistory(String memberNo) {
        return ((ProfileApi) getService()).getTransactions(memberNo);
    }

    /**
     * Identity helper; access$800 behaves the same way.
     */
    static m_2 access$700(m_2 response) throws Exception {
        return response;
    }

    static m_2 access$800(m_2 response) throws Exception {
        return response;
    }

    // Marks the profile's cards whose numbers the card service returned as disconnected
    static m_2 access$900(List cardNumbers, ProfileModel profileModel, m_2 loginResult, m_2 cardResult) throws Exception {
        // Only a 200 card response changes anything. Otherwise every card keeps its current
        // disconnected flag, and the login result is returned either way.
        if (cardResult.b() == 200) {
            // Numbers are appended to the caller's list rather than replacing it, so entries
            // already in the list also count as disconnected.
            for (CardNumberResponse.Data data : ((CardNumberResponse) cardResult.a()).getData()) {
                cardNumbers.add(data.getCardNumber());
            }
            for (CardData cardData : profileModel.getCardData()) {
                // Example: returned numbers [A, C] with cards A and B give A disconnected and B
                // connected.
                cardData.setDisconnected(cardNumbers.contains(cardData.getMemberCardNo()));
            }
        }
        return loginResult;
    }

    private e_2<m_2<BaseResponse>> requestChangePin(ChangePinBody body) {
        return ((ProfileApi) getService()).changePin(body);
    }

    private e_2<m_2<ClaimInsuranceResponse>> requestClaimInsurance(String rcn) {
        // Claim responses pass through CardResponseMapper before subscribers see them.
        return ((ProfileApi) getService()).getInsuranceClaim(rcn)
                .p(CardResponseMapper.INSTANCE);
    }

    private e_2<m_2<BaseResponse>> requestEditAddress(String memberNo, EditAddressBody body) {
        return ((ProfileApi) getService()).editAddress(memberNo, body);
    }

    private e_2<m_2<BaseResponse>> requestEditProfile(String memberNo, EditProfileBody body) {
        // Unlike editAddress, edit-profile responses pass through FaqResponseMapper.
        return ((ProfileApi) getService()).editProfile(memberNo, body)
                .p(FaqResponseMapper.INSTANCE);
    }

    private e_2<m_2<CgvPayHistoryResponse>> fetchPayHistory(String memberNo) {
        return ((ProfileApi) getService()).getPayHistory(memberNo);
    }

    private e_2<m_2<CgvPointHistoryResponse>> fetchPointHistory(String memberNo) {
        return ((ProfileApi) getService()).getPointHistory(memberNo);
    }

    /**
     * Returns the bare request; the callers in this class wrap it with applySchedulers.
     */
    public e_2<m_2<LoginResponse>> login() {
        return ((ProfileApi) getService()).getProfileInfo();
    }

    public e_2<m_2<ApiStatus>> uploadProfilePicture(String memberNo, File imagePath) {
        b0 requestFile = b0.c(v.d("image/*"), imagePath);
        w.b_2 body = w.b_2.c("profile_pict", imagePath.getName(), requestFile);
        b0 rbMemberNo = b0.d(w.f, memberNo);
        return ((ProfileApi) getService()).editProfilePicture(rbMemberNo, body);
    }

    @Override
    public Class<ProfileApi> getServiceClass() {
        return ProfileApi.class;
    }

    /**
     * Every public request method follows this pattern: subscribe the observer, then register it
     * with addDisposable and return it.
     */
    public b_2 changePin(g.b.o.a<m_2<BaseResponse>> observer, String oldPin, String newPin, String confirmPin, String otp) {
        requestChangePin(new ChangePinBody(oldPin, newPin, confirmPin, otp)).C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable(observer);
    }

    public b_2 claimInsurance(g.b.o.a<m_2<ClaimInsuranceResponse>> observer, String rcn) {
        requestClaimInsurance(rcn).C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable(observer);
    }

    public b_2 editAddress(g.b.o.a<m_2<BaseResponse>> observer, String memberNo, String string, String address) {
        requestEditAddress(memberNo, new EditAddressBody(string, address)).C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable(observer);
    }

    public b_2 editProfile(g.b.o.a<m_2<BaseResponse>> observer, String memberNo, String name, String email) {
        requestEditProfile(memberNo, new EditProfileBody(name, email)).C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable(observer);
    }

    public b_2 payHistory(g.b.o.a<m_2<CgvPayHistoryResponse>> observer, String memberNo) {
        fetchPayHistory(memberNo).C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable(observer);
    }

    public b_2 pointHistory(g.b.o.a<m_2<CgvPointHistoryResponse>> observer, String memberNo) {
        fetchPointHistory(memberNo).C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable(observer);
    }

    // Loads the profile and the card numbers together; either failing is reported as a login error
    public b_2 loginAndLoadProfile(d_2<ProfileModel> onSuccess, d_2<m_2<LoginResponse>> onLoginError, d_2<Throwable> onError,
            g.b.m.a onComplete, String memberNo) {
        // The combiner below receives one login result and one card result together.
        return addDisposable(RxUtilsKt.applySchedulers(
                e_2.I(RxUtilsKt.applySchedulers(login()), RxUtilsKt.applySchedulers(repository.getCardNumber(memberNo)), (loginResult, cardResult) -> {
                    List cards = new ArrayList();
                    ProfileModel profileModel = null;
                    m_2 loginError;
                    // Login counts as successful only with code 200, a body, and isStatus true.
                    // Any other login result becomes the error.
                    if (loginResult.b() == 200 && loginResult.a() != null && ((LoginResponse) loginResult.a()).isStatus()) {
                        profileModel = ((LoginResponse) loginResult.a()).getResult();
                        loginError = null;
                    } else {
                        loginError = loginResult;
                    }

                    if (cardResult.b() == 200) {
                        for (CardNumberResponse.Data data : ((CardNumberResponse) cardResult.a()).getData()) {
                            cards.add(data.getCardNumber());
                        }
                        // cardResult is reused as the combined error. After this line it is null
                        // only when both calls succeeded; a failed card call leaves it non-null.
                        cardResult = loginError;
                    }

                    if (cardResult == null) {
                        // profileModel is set here, because a null cardResult implies login
                        // succeeded.
                        for (CardData cardData : profileModel.getCardData()) {
                            cardData.setDisconnected(cards.contains(cardData.getMemberCardNo()));
                        }
                        // onSuccess and onLoginError may be null and are then skipped.
                        if (onSuccess != null) {
                            onSuccess.a(profileModel);
                        }
                    } else if (onLoginError != null) {
                        // Receives the login response even when login succeeded and only the card
                        // call failed.
                        onLoginError.a(loginResult);
                    }

                    // The subscriber ignores this value; callers learn the outcome only through
                    // the callbacks.
                    return Boolean.TRUE;
                }))
                        .z(ignored -> {
                        }, onError, onComplete)
        );
    }

    public b_2 loginWithMemberData(g.b.o.a<m_2<LoginResponse>> observer) {
        RxUtilsKt.applySchedulers(login())
                .i(loginResult -> {
                    // A new list is made per login result, so card numbers from earlier logins are
                    // never carried over.
                    ArrayList cardNumbers = new ArrayList();
                    if (loginResult.b() == 200 && loginResult.a() != null && ((LoginResponse) loginResult.a()).isStatus()) {
                        ProfileModel result = ((LoginResponse) loginResult.a()).getResult();
                        // The card lookup uses the member number from the returned profile.
                        // ProfileSyncMapper receives the list, the profile and the original login
                        // response.
                        return RxUtilsKt.applySchedulers(repository.getCardNumber(result.getMemberData().getMemberNo())
                                .p(new ProfileSyncMapper(cardNumbers, result, loginResult)));
                    }
                    // A failed login goes straight to the observer with no card lookup.
                    return e_2.o(loginResult);
                })
                .D(observer);
        return addDisposable(observer);
    }

    public b_2 fetchQrCodeRequest(g.b.o.a<m_2<QrCodeResponse>> observer, String memberNo) {
        fetchQrCode(memberNo).C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable(observer);
    }

    public b_2 transactionHistory(g.b.o.a<m_2<TransactionHistoryResponse>> observer, String memberNo) {
        fetchTransactionHistory(memberNo).C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable(observer);
    }

    public b_2 uploadPicture(g.b.o.a<m_2<ApiStatus>> observer, String memberNo, File imagePath) {
        uploadProfilePicture(memberNo, imagePath).C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable(observer);
    }
}
