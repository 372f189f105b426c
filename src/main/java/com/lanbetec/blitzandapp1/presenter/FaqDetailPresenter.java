package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.FaqDetailView;
import com.lanbetec.blitzandapp1.data.network.response.FaqDetailResponse;
import com.lanbetec.blitzandapp1.interactor.FaqRepository;
import com.lanbetec.blitzandapp1.utils.Utils;

import g.b.o.a;

import n.m_2;

public class FaqDetailPresenter extends ViewReference<FaqDetailView> {

    private FaqRepository faqRepository;

    public FaqDetailPresenter(FaqRepository faqRepository) {
        this.faqRepository = faqRepository;
    }

    /**
     * The id is passed to the repository unchanged.
     */
    public void loadFaqDetail(int id) {
        faqRepository.loadFaqDetail(new a<m_2<FaqDetailResponse>>() {
            @Override
            public void c(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void d(m_2<FaqDetailResponse> faqDetailResponseResult) {
                // The result is dropped when no view is attached. A 200 with null a() shows
                // nothing. Any other b() value shows the extracted error text.
                if (getView() != null) {
                    if (faqDetailResponseResult.b() == 200) {
                        if (faqDetailResponseResult.a() != null) {
                            getView().showFaqDetail(faqDetailResponseResult.a().getData());
                        }
                    } else {
                        // Empty default keeps showError reachable when extraction throws.
                        String data = "";
                        try {
                            data = Utils.getErrorResponse(faqDetailResponseResult.d().r(), faqDetailResponseResult.f());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(data, faqDetailResponseResult.b());
                    }
                }
            }

            @Override
            public void a() {

            }
        }, id);
    }
}
