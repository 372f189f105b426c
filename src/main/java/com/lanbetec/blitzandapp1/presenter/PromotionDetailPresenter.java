/*
 * Loads a single promotion or news item and shows it in a PromotionDetailView. Both public methods
 * pass an id string to promotionRepo, one through loadPromotionDetail and the other through
 * loadPromotionDetailById. Both handle the reply the same way: a 200 with a body shows its data
 * via showPromotionDetail and any other code goes to showError. A transport failure goes to
 * showMessage. Neither method reads the profile cache or has a session-expiry case.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.PromotionDetailView;
import com.lanbetec.blitzandapp1.data.network.response.PromotionNewsDetailResponse;
import com.lanbetec.blitzandapp1.interactor.PromotionRepository;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

/**
 * Presenter untuk Detail promo
 */
public class PromotionDetailPresenter extends ViewReference<PromotionDetailView> {

    private PromotionRepository promotionRepo;

    public PromotionDetailPresenter(PromotionRepository promotionRepo) {
        this.promotionRepo = promotionRepo;
    }

    /**
     * Loads a promotion by id. Every code() other than 200, 500 included, goes straight to showError,
     * with an empty message if it cannot be extracted.
     */
    public void getPromotionDetail(String promoId) {
        this.promotionRepo.loadPromotionDetail(new DisposableObserver<Response<PromotionNewsDetailResponse>>() {

            @Override
            public void onError(Throwable e) {
                // A transport failure surfaces as the exception's message through showMessage; no
                // status code is available on this path.
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<PromotionNewsDetailResponse> result) {
                if (getView() != null) {
                    if (result.code() == 200) {
                        // A 200 with a null body() shows nothing.
                        if (result.body() != null) {
                            getView().showPromotionDetail(result.body().getData());
                        }
                    } else {
                        String msg = "";
                        try {
                            // A successful non-200 reply, such as a 204, has a null errorBody() in
                            // Retrofit. The read then throws and showError("", 204) is called.
                            msg = Utils.getErrorResponse(result.errorBody().string(),
                                    result.message());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        getView().showError(msg, result.code());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        }, promoId);
    }

    /**
     * Handles the reply exactly as getPromotionDetail does, but the id goes to
     * loadPromotionDetailById, passed through unchanged.
     */
    public void getNewsDetail(String promoId) {
        this.promotionRepo.loadPromotionDetailById(new DisposableObserver<Response<PromotionNewsDetailResponse>>() {

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<PromotionNewsDetailResponse> result) {
                if (getView() != null) {
                    // Here too a 500 is an ordinary error, and a 200 with a null body shows
                    // nothing.
                    if (result.code() == 200) {
                        if (result.body() != null) {
                            getView().showPromotionDetail(result.body().getData());
                        }
                    } else {
                        String msg = "";
                        try {
                            msg = Utils.getErrorResponse(result.errorBody().string(),
                                    result.message());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        getView().showError(msg, result.code());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        }, promoId);
    }

}
