package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import com.lanbetec.blitzandapp1.api.BankApi;
import com.lanbetec.blitzandapp1.data.network.response.booking.BankItem;
import com.lanbetec.blitzandapp1.data.network.response.booking.BankResponse;
import com.lanbetec.blitzandapp1.features.BaseApiService;

import java.util.List;

public class BankInteractor extends BaseApiService<BankApi> {
    /**
     * This stays null until a response with a non-null a() value arrives. Each later such response
     * replaces it.
     */
    private List<BankItem> banks;

    public BankInteractor(Context context) {
        super(context);
    }

    public List<BankItem> getBanks() {
        return this.banks;
    }

    public g.b.k.b_2 fetchBanks(g.b.m.d_2<n.m_2<BankResponse>> onResult, g.b.m.d_2<Throwable> onError, g.b.m.a onComplete) {
        return addDisposable(bankRequest().C(g.b.q.a.c()).r(g.b.j.c.a.a()).z(response -> {
            // Cache the bank list before handing the response on
            if (response != null && response.a() != null) {
                banks = response.a().getData();
            }
            // onResult may be null. The bank list is still cached, so getBanks works without a
            // callback.
            if (onResult != null) {
                onResult.a(response);
            }
        }, onError, onComplete));
    }

    @Override
    public Class<BankApi> getServiceClass() {
        return BankApi.class;
    }

    private g.b.e_2<n.m_2<BankResponse>> bankRequest() {
        return ((BankApi) getService()).getVirtualAccountBanks().p(BannerUnwrapA.instance);
    }

    static n.m_2 mapBankResponse(n.m_2 response) throws Exception {
        return response;
    }
}
