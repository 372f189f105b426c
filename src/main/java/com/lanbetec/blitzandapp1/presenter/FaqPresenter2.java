/*
 * Searches FAQs by keyword and shows the results on the attached view. loadFaqs hands the keyword
 * to FaqRepository; a 200 reply with a body goes to showFaqs, and any other code goes to showError
 * with the parsed error text.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.FaqSearchView;
import com.lanbetec.blitzandapp1.data.network.response.FaqResponse;
import com.lanbetec.blitzandapp1.interactor.FaqRepository;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

public class FaqPresenter2 extends ViewReference<FaqSearchView> {

    private FaqRepository faqService;

    public FaqPresenter2(FaqRepository faqService) {
        this.faqService = faqService;
    }

    @Override
    public void clearView() {
        // The view is released first, then dispose() is called on the repository, since the search
        // observer is handed to it rather than kept here.
        super.clearView();
        faqService.dispose();
    }

    public void loadFaqs(String keyword) {
        faqService.searchFaq(new DisposableObserver<Response<FaqResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().showMessage(error.getMessage());
                }
            }

            @Override
            public void onNext(Response<FaqResponse> response) {
                if (getView() != null) {
                    if (response.code() == 200) {
                        // A 200 with no body shows nothing.
                        if (response.body() != null) {
                            getView().showFaqs(response.body().getData());
                        }
                    } else {
                        // There is no token-expiry check here: every non-200 code, 500 included,
                        // reaches showError, with an empty message if the error body cannot be
                        // read.
                        String replyMessage;
                        try {
                            replyMessage = Utils.getErrorResponse(response.errorBody().string(), response.message());
                        } catch (Exception e) {
                            e.printStackTrace();

                            replyMessage = "";
                        }

                        getView().showError(replyMessage, response.code());
                    }
                }
            }
        }, keyword);
    }
}
