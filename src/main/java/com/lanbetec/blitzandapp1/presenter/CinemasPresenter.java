/*
 * Asks the cinema repository for the cinemas of one district and passes the result to the attached
 * picker view. The reply arrives through a DisposableObserver handed to the repository, and
 * clearView() asks the repository to clear its disposables after dropping the view. Every callback
 * checks getView() first, so a reply that comes after clearView() changes nothing on screen.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.CinemaPickerView;
import com.lanbetec.blitzandapp1.data.network.response.CinemasResponse;
import com.lanbetec.blitzandapp1.interactor.CinemaRepository;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

public class CinemasPresenter extends ViewReference<CinemaPickerView> {
    /**
     * A CinemaRepository, not a view; it runs the request, and clearView() asks it to clear its
     * disposables.
     */
    private CinemaRepository view2;

    public CinemasPresenter(CinemaRepository view2) {
        this.view2 = view2;
    }

    @Override
    public void clearView() {
        super.clearView();
        view2.clearDisposables();
    }

    public void loadCinemas(String districtCode) {
        view2.loadNearbyCinemas(new DisposableObserver<Response<CinemasResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                if (getView() != null) {
                    getView().showMessage(throwable.getMessage());
                }
            }

            @Override
            public void onNext(Response<CinemasResponse> response) {
                if (getView() != null) {
                    // Only an exact 200 shows cinemas, and a 200 with a null body shows nothing.
                    // Any other code, such as 404, goes to showError with the parsed error text.
                    if (response.code() == 200) {
                        if (response.body() != null)
                            getView().showCinemas(response.body().getData());
                    } else {
                        // Stays empty if reading or parsing the error body throws, so showError
                        // still runs, with an empty message.
                        String errorResponse = "";
                        try {
                            errorResponse = Utils.getErrorResponse(response.errorBody().string(), response.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(errorResponse, response.code());
                    }
                }
            }
        }, districtCode);
    }
}
