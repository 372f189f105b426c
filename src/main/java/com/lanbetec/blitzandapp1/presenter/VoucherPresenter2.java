/*
 * Loads one voucher's detail by id through VoucherInteractor and hands it to a VoucherDetailView.
 * A 200 with a body shows the data. A 500 whose parsed error equals the expired-token text calls
 * onSessionExpired, and other codes show the parsed error with the HTTP code. A transport failure
 * shows the exception message. Each onNext and onError checks getView() first, so a reply that
 * arrives after the view detaches is dropped.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.VoucherDetailView;
import com.lanbetec.blitzandapp1.data.network.response.VoucherDetailResponse;
import com.lanbetec.blitzandapp1.interactor.VoucherInteractor;
import com.lanbetec.blitzandapp1.utils.Utils;

import retrofit2.Response;
import io.reactivex.observers.DisposableObserver;

public class VoucherPresenter2 extends ViewReference<VoucherDetailView> {
    /**
     * This is the only dependency: the presenter keeps no session, so the caller must supply the
     * voucher id.
     */
    private VoucherInteractor voucherRepository;

    public VoucherPresenter2(VoucherInteractor voucherRepository) {
        this.voucherRepository = voucherRepository;
    }

    /**
     * Fetches the voucher by id. A 200 with a non-null t.body() passes getData() to the view without
     * checking it for null.
     */
    public void loadVoucher(String id) {
        // The id is passed through as given, with no check in this presenter.
        voucherRepository.fetchVoucherDetail(new DisposableObserver<Response<VoucherDetailResponse>>() {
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
            public void onNext(Response<VoucherDetailResponse> t) {
                if (getView() != null) {
                    if (t.code() == 200) {
                        // A 200 with a null body ends here without telling the view.
                        if (t.body() != null) {
                            getView().showVoucherDetail(t.body().getData());
                        }
                    } else if (t.code() == 500){
                        // If the error body cannot be read or parsed, the exception is only
                        // printed and the view is not told.
                        try {
                            String error = Utils.getErrorResponse(t.errorBody().string(), t.message());
                            // Only the 500 branch checks for the expired-token text. The same text
                            // under another t.code() is shown as an ordinary error.
                            if (error.equals("Token has expired and can no longer be refreshed")) {
                                getView().onSessionExpired();
                            }else {
                                getView().showError(error, t.code());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Starts empty so that showError still runs with the code; for example, a
                        // 404 whose body fails to parse calls showError("", 404).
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
        }, id);
    }

}
