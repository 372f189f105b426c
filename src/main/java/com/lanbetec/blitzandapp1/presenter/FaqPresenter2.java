package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.FaqSearchView;
import com.lanbetec.blitzandapp1.data.network.response.FaqResponse;
import com.lanbetec.blitzandapp1.interactor.FaqRepository;
import com.lanbetec.blitzandapp1.utils.Utils;

import g.b.o.a;

import n.m_2;

/**
 * Presenter for FAQ search by keyword. Unlike the booking presenters, it shows any code other than
 * 200 as an error without a token-expired check.
 */
public class FaqPresenter2 extends ViewReference<FaqSearchView> {

    private FaqRepository faqService;

    public FaqPresenter2(FaqRepository faqService) {
        this.faqService = faqService;
    }

    @Override
    public void clearView() {
        super.clearView();
        // The repository is disposed only after the view reference has been cleared.
        faqService.dispose();
    }

    public void loadFaqs(String keyword) {
        faqService.searchFaq(new a<m_2<FaqResponse>>() {
            @Override
            public void a() {

            }

            @Override
            public void c(Throwable error) {
                if (getView() != null) {
                    getView().showMessage(error.getMessage());
                }
            }

            @Override
            public void d(m_2<FaqResponse> response) {
                if (getView() != null) {
                    if (response.b() == 200) {
                        // A 200 with no body shows nothing.
                        if (response.a() != null) {
                            getView().showFaqs(response.a().getData());
                        }
                    } else {
                        String replyMessage;
                        try {
                            replyMessage = Utils.getErrorResponse(response.d().r(), response.f());
                        } catch (Exception e) {
                            e.printStackTrace();

                            replyMessage = "";
                        }

                        // The view always gets the code, even when the parsed message falls back
                        // to an empty string.
                        getView().showError(replyMessage, response.b());
                    }
                }
            }
        }, keyword);
    }
}
