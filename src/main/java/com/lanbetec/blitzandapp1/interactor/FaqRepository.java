package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import com.lanbetec.blitzandapp1.api.FaqApi;
import com.lanbetec.blitzandapp1.data.network.response.FaqDetailResponse;
import com.lanbetec.blitzandapp1.data.network.response.FaqResponse;
import com.lanbetec.blitzandapp1.features.BaseApiService;

import g.b.e_2;
import g.b.k.b_2;
import g.b.o.a;

import n.m_2;

/**
 * Built from a Context alone; unlike the card, cinema and coupon repositories it takes no
 * TokenStore or AuthInterceptor.
 */
public class FaqRepository extends BaseApiService<FaqApi> {

    public FaqRepository(Context context) {
        super(context);
    }


    /**
     * The list passes through ErrorCheckingMapper.instance; search results reach the observer with
     * no mapping step.
     */
    private e_2<m_2<FaqResponse>> requestFaqList() {
       return getService().getFaqs()
                .p(ErrorCheckingMapper.instance);
    }

    // Returns the response unchanged; used by the mapper functions.
    static m_2 access$700(m_2 response) throws Exception {
        return response;
    }

    static m_2 access$800(m_2 response) throws Exception {
        return response;
    }

    private e_2<m_2<FaqResponse>> requestFaqSearch(String faqSearch) {
        return getService().searchFaqs(faqSearch);
    }

    /**
     * id is passed as given; the detail response passes through ResponseTapFourteen.
     */
    private e_2<m_2<FaqDetailResponse>> requestFaqDetail(int id) {
        return getService().getFaqDetail(id)
                .p(ResponseTapFourteen.INSTANCE);
    }

    @Override
    public Class<FaqApi> getServiceClass() {
        return FaqApi.class;
    }

    public b_2 loadFaqList(a<m_2<FaqResponse>> observer) {
        requestFaqList()
                .C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable(observer);
    }


    public b_2 searchFaq(a<m_2<FaqResponse>> observer, String faqSearch) {
        requestFaqSearch(faqSearch)
                .C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable(observer);
    }

    public b_2 loadFaqDetail(a<m_2<FaqDetailResponse>> observer, int id) {
        requestFaqDetail(id)
                .C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable(observer);
    }
}
