package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.FaqListView;
import com.lanbetec.blitzandapp1.data.network.response.FaqResponse;
import com.lanbetec.blitzandapp1.interactor.FaqRepository;
import com.lanbetec.blitzandapp1.utils.Utils;

import g.b.o.a;

import n.m_2;

/**
 * Loads the FAQ list for FaqListView.
 */
public class FaqPresenter extends ViewReference<FaqListView> {

    private FaqRepository faqRepository;

    public FaqPresenter(FaqRepository faqRepository) {
        this.faqRepository = faqRepository;
    }

    public void loadFaqs() {
        faqRepository.loadFaqList(new a<m_2<FaqResponse>>() {
            @Override
            public void c(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void d(m_2<FaqResponse> faqResponseResult) {
                // The result is dropped when no view is attached. A 200 with null a() shows
                // nothing. Any other b() value shows the extracted error text, or an empty string
                // if extraction throws.
                if (getView() != null) {
                    if (faqResponseResult.b() == 200) {
                        if (faqResponseResult.a() != null) {
                            getView().showFaqs(faqResponseResult.a().getData());
                        }
                    } else {
                        // Empty default keeps showError reachable when extraction throws.
                        String data = "";
                        try {
                            data = Utils.getErrorResponse(faqResponseResult.d().r(), faqResponseResult.f());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(data, faqResponseResult.b());
                    }
                }
            }

            @Override
            public void a() {

            }
        });
    }
}
