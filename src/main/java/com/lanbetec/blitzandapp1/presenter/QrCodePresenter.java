/*
 * Loads QR code data for a given id and logs the user out, reporting to a QrCodeView. loadQrCode
 * goes through the member repository and passes the requested id back to the view with the
 * response data. logout goes through the auth repository. Both treat a 200 with a non-null body as
 * success, report other HTTP codes through showError, and send transport failures to showMessage.
 * Detaching the view also calls clearDisposables() on the member repository.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.QrCodeView;
import com.lanbetec.blitzandapp1.data.network.response.LogoutTokenResponse;
import com.lanbetec.blitzandapp1.data.network.response.QrCodeResponse;
import com.lanbetec.blitzandapp1.model.profile.ProfileModel;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.booking.TicketCache;
import com.lanbetec.blitzandapp1.interactor.AuthPresenter;
import com.lanbetec.blitzandapp1.interactor.ProfileService;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

public class QrCodePresenter extends ViewReference<QrCodeView> {


    private ProfileService memberRepository;
    private ProfileCache session;

    /**
     * Repository used only for logout.
     */
    private AuthPresenter qrRepository;

    public QrCodePresenter(ProfileService memberRepository, ProfileCache session, TicketCache ticketCache, AuthPresenter qrRepository) {
        this.memberRepository = memberRepository;
        this.session = session;
        this.qrRepository = qrRepository;
    }

    @Override
    public void clearView() {
        // super.clearView() runs first, so callbacks arriving after this point find getView() null
        // and skip the view.
        super.clearView();

        // Only the member repository is asked to clear here; qrRepository gets no such call.
        memberRepository.clearDisposables();
    }

    /**
     * Returns the profile cached in the session as is, with no network request.
     */
    public ProfileModel getProfile() {
        return session.getProfile();
    }

    /**
     * ms_id is final so the anonymous observer can capture it and hand it back to showQrCode
     * alongside the response data.
     */
    public void loadQrCode(final String ms_id) {
        memberRepository.qrCode(new DisposableObserver<Response<QrCodeResponse>>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable t) {
                if(getView() != null) {
                    getView().showMessage(t.getMessage());
                }
            }

            @Override
            public void onNext(Response<QrCodeResponse> result) {
                if(getView() != null) {
                    if (result.code() == 200) {
                        if ( result.body() != null) {
                            getView().showQrCode(ms_id, result.body().getData());
                        }
                    } else {
                        String message = "";
                        try {
                            message = Utils.getErrorResponse(result.errorBody().string(), result.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(message, result.code());
                    }
                }
            }
        }, ms_id);
    }

    public void logout() {
        qrRepository.logout(new DisposableObserver<Response<LogoutTokenResponse>>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable t) {
                if(getView() != null) {
                    getView().showMessage(t.getMessage());
                }
            }

            @Override
            public void onNext(Response<LogoutTokenResponse> result) {
                if(getView() != null) {
                    // A 200 with a null body is ignored without telling the view.
                    if (result.code() == 200) {
                        if ( result.body() != null) {
                            getView().onLogoutSuccess();
                        }
                    } else {
                        String message = "";
                        try {
                            message = Utils.getErrorResponse(result.errorBody().string(), result.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(message, result.code());
                    }
                }
            }
        });
    }
}
