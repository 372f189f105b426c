/*
 * Loads the full FAQ list through FaqRepository with no parameters and hands the body's data to
 * FaqListView.showFaqs. Non-200 replies go to showError, and failures without a reply go to
 * showMessage.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.FaqListView;
import com.lanbetec.blitzandapp1.data.network.response.FaqResponse;
import com.lanbetec.blitzandapp1.interactor.FaqRepository;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

public class FaqPresenter extends ViewReference<FaqListView> {

    private FaqRepository faqRepository;

    public FaqPresenter(FaqRepository faqRepository) {
        this.faqRepository = faqRepository;
    }

    public void loadFaqs() {
        // Each call creates a new observer, so repeated calls each deliver their own result to the
        // view; nothing in this class cancels an earlier request.
        faqRepository.loadFaqList(new DisposableObserver<Response<FaqResponse>>() {
            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    // Only the throwable's message is shown; getMessage() can return null for some
                    // exceptions, and that null is passed on as is.
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<FaqResponse> faqResponseResult) {
                // The result is dropped when no view is attached. A 200 with null body() shows
                // nothing. Any other code() value shows the extracted error text, or an empty string
                // if extraction throws.
                if (getView() != null) {
                    if (faqResponseResult.code() == 200) {
                        if (faqResponseResult.body() != null) {
                            getView().showFaqs(faqResponseResult.body().getData());
                        }
                    } else {
                        String data = "";
                        try {
                            data = Utils.getErrorResponse(faqResponseResult.errorBody().string(), faqResponseResult.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached for every code other than 200, including 500, which this
                        // presenter does not treat specially.
                        getView().showError(data, faqResponseResult.code());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
