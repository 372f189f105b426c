/*
 * Loads promotion content by code through PromotionRepository, either as news or as offers, and
 * shows both kinds of result through the same PromotionNewsView.showPromotionDetail call. Both
 * methods follow one reply rule: a 200 with a body shows its data, any other code shows the
 * extracted error text with the code, and failures without a reply show their message. clearView
 * detaches the view and then calls the repository's clearDisposables.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.PromotionNewsView;
import com.lanbetec.blitzandapp1.data.network.response.PromotionNewsResponse;
import com.lanbetec.blitzandapp1.interactor.PromotionRepository;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

public class PromotionDetailPresenter2 extends ViewReference<PromotionNewsView> {

    private PromotionRepository promotionRepository;

    public PromotionDetailPresenter2(PromotionRepository promotionRepository) {
        this.promotionRepository = promotionRepository;
    }

    /**
     * Uses loadPromotionNews and forwards the code string unchanged.
     */
    public void searchNews(String code) {
        promotionRepository.loadPromotionNews(new DisposableObserver<Response<PromotionNewsResponse>>() {

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<PromotionNewsResponse> promotionNewsResponseResult) {
                // The result is dropped when no view is attached. A 200 with null body() shows
                // nothing. Any other code() value shows the extracted error text, or an empty string
                // if extraction throws.
                if (getView() != null) {
                    if (promotionNewsResponseResult.code() == 200) {
                        if (promotionNewsResponseResult.body() != null) {
                            getView().showPromotionDetail(promotionNewsResponseResult.body().getData());
                        }
                    } else {
                        String data = "";
                        try {
                            data = Utils.getErrorResponse(promotionNewsResponseResult.errorBody().string(), promotionNewsResponseResult.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(data, promotionNewsResponseResult.code());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        }, code);
    }

    /**
     * Handles replies the same way as searchNews, but through loadPromotionOffers. Because both
     * methods end in showPromotionDetail, the view cannot tell from the callback alone which
     * search produced the data.
     */
    public void searchPromotions(String code) {
        promotionRepository.loadPromotionOffers(new DisposableObserver<Response<PromotionNewsResponse>>() {

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<PromotionNewsResponse> promotionNewsResponseResult) {
                // Replies that arrive while getView() returns null are ignored.
                if (getView() != null) {
                    if (promotionNewsResponseResult.code() == 200) {
                        if (promotionNewsResponseResult.body() != null) {
                            getView().showPromotionDetail(promotionNewsResponseResult.body().getData());
                        }
                    } else {
                        // The empty fallback keeps showError called with the code even when
                        // errorBody() cannot be read or parsed.
                        String data = "";
                        try {
                            data = Utils.getErrorResponse(promotionNewsResponseResult.errorBody().string(), promotionNewsResponseResult.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(data, promotionNewsResponseResult.code());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        }, code);
    }

    /**
     * Adds promotionRepository.clearDisposables() to the base clearView, after super.clearView()
     * has run; it is the only presenter in this package listing that overrides clearView.
     */
    @Override
    public void clearView() {
        super.clearView();
        promotionRepository.clearDisposables();
    }
}
