/*
 * Feeds a promotion list screen from two PromotionRepository calls: loadPromotions fills the main
 * list through showPromotions, and loadFeaturedPromotions fills a separate featured area through
 * showFeaturedPromotions. The two requests are independent, can be called in either order, and
 * each reports its own failures through showError or showMessage. This class does not override
 * clearView, so no repository disposables are cleared from here.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.PromotionListView;
import com.lanbetec.blitzandapp1.data.network.response.PromotionNewsResponse;
import com.lanbetec.blitzandapp1.interactor.PromotionRepository;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

public class PromotionListPresenter extends ViewReference<PromotionListView> {

    private PromotionRepository promotionRepository;

    public PromotionListPresenter(PromotionRepository promotionRepository) {
        this.promotionRepository = promotionRepository;
    }

    public void loadPromotions() {
        // No parameters are sent; each call creates a new observer, so repeated calls each update
        // the view when they answer.
        promotionRepository.loadPromotions(new DisposableObserver<Response<PromotionNewsResponse>>() {

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    // A failure without a reply in either load shows only its message and leaves
                    // the other load unaffected.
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
                            getView().showPromotions(promotionNewsResponseResult.body().getData());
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
        });
    }

    public void loadFeaturedPromotions() {
        // Calls loadLatestPromotions, and its results go to showFeaturedPromotions rather than
        // showPromotions, so the main list is left as it was.
        promotionRepository.loadLatestPromotions(new DisposableObserver<Response<PromotionNewsResponse>>() {

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<PromotionNewsResponse> promotionNewsResponseResult) {
                if (getView() != null) {
                    // Follows the same rule as loadPromotions: a 200 with a body shows the data, a
                    // 200 without a body shows nothing, and other codes show error text.
                    if (promotionNewsResponseResult.code() == 200) {
                        if (promotionNewsResponseResult.body() != null) {
                            getView().showFeaturedPromotions(promotionNewsResponseResult.body().getData());
                        }
                    } else {
                        // Empty fallback, so showError still runs with the code when the error
                        // body cannot be read or parsed.
                        String data = "";
                        try {
                            data = Utils.getErrorResponse(promotionNewsResponseResult.errorBody().string(), promotionNewsResponseResult.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Both loads report failures through the same showError, so the view has
                        // only the text and the code to tell which of the two failed.
                        getView().showError(data, promotionNewsResponseResult.code());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
