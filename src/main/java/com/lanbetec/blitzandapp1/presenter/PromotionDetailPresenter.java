package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.PromotionDetailView;
import com.lanbetec.blitzandapp1.data.network.response.PromotionNewsDetailResponse;
import com.lanbetec.blitzandapp1.interactor.PromotionRepository;
import com.lanbetec.blitzandapp1.utils.Utils;

import g.b.o.a;

import n.m_2;

/**
 * Presenter untuk Detail promo
 */
public class PromotionDetailPresenter extends ViewReference<PromotionDetailView> {

    private PromotionRepository promotionRepo;

    public PromotionDetailPresenter(PromotionRepository promotionRepo) {
        this.promotionRepo = promotionRepo;
    }

    /**
     * Loads a promotion by id. Every b() other than 200, 500 included, goes straight to showError,
     * with an empty message if it cannot be extracted.
     */
    public void fetchPromotionDetail(String promoId) {
        this.promotionRepo.loadPromotionDetail(new a<m_2<PromotionNewsDetailResponse>>() {

            @Override
            public void c(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void d(m_2<PromotionNewsDetailResponse> result) {
                if (getView() != null) {
                    if (result.b() == 200) {
                        // A 200 with a null a() shows nothing.
                        if (result.a() != null) {
                            getView().showPromotionDetail(result.a().getData());
                        }
                    } else {
                        String msg = "";
                        try {
                            msg = Utils.getErrorResponse(result.d().r(),
                                    result.f());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        getView().showError(msg, result.b());
                    }
                }
            }

            @Override
            public void a() {

            }
        }, promoId);
    }

    /**
     * Handles results the same way as fetchPromotionDetail; only the repository call differs.
     */
    public void refreshPromotionDetail(String promoId) {
        this.promotionRepo.loadPromotionDetailById(new a<m_2<PromotionNewsDetailResponse>>() {

            @Override
            public void c(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void d(m_2<PromotionNewsDetailResponse> result) {
                if (getView() != null) {
                    if (result.b() == 200) {
                        if (result.a() != null) {
                            getView().showPromotionDetail(result.a().getData());
                        }
                    } else {
                        String msg = "";
                        try {
                            msg = Utils.getErrorResponse(result.d().r(),
                                    result.f());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        getView().showError(msg, result.b());
                    }
                }
            }

            @Override
            public void a() {

            }
        }, promoId);
    }

}
