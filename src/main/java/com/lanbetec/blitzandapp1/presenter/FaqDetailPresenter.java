/*
 * Fetches one FAQ entry by id through FaqRepository and passes its data to the attached
 * FaqDetailView, or passes the extracted error text with the status code when the reply fails.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.FaqDetailView;
import com.lanbetec.blitzandapp1.data.network.response.FaqDetailResponse;
import com.lanbetec.blitzandapp1.interactor.FaqRepository;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

public class FaqDetailPresenter extends ViewReference<FaqDetailView> {

    private FaqRepository faqRepository;

    public FaqDetailPresenter(FaqRepository faqRepository) {
        this.faqRepository = faqRepository;
    }

    public void loadFaqDetail(int id) {
        // The observer goes to the repository together with the id; only onNext and onError touch
        // the view, and onComplete does nothing.
        faqRepository.loadFaqDetail(new DisposableObserver<Response<FaqDetailResponse>>() {
            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    // Failures with no HTTP reply arrive here rather than in onNext, and only the
                    // message text of the throwable is shown.
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<FaqDetailResponse> faqDetailResponseResult) {
                // The result is dropped when no view is attached. A 200 with null body() shows
                // nothing. Any other code() value shows the extracted error text.
                if (getView() != null) {
                    if (faqDetailResponseResult.code() == 200) {
                        if (faqDetailResponseResult.body() != null) {
                            getView().showFaqDetail(faqDetailResponseResult.body().getData());
                        }
                    } else {
                        // Empty by default, so showError is still called with the code when the
                        // error body is missing or cannot be parsed.
                        String data = "";
                        try {
                            data = Utils.getErrorResponse(faqDetailResponseResult.errorBody().string(), faqDetailResponseResult.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(data, faqDetailResponseResult.code());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        }, id);
    }
}
