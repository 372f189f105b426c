package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import com.lanbetec.blitzandapp1.api.OtherPaymentApi;
import com.lanbetec.blitzandapp1.data.network.response.booking.OtherPaymentItem;
import com.lanbetec.blitzandapp1.data.network.response.booking.OtherPaymentResponse;
import com.lanbetec.blitzandapp1.features.BaseApiService;

import g.b.e_2;
import g.b.k.b_2;
import g.b.m.d_2;
import n.m_2;

import java.util.List;

public class OtherPaymentRepository extends BaseApiService<OtherPaymentApi> {
    /**
     * This stays null until a load delivers a result whose a() is non-null. A null result, or one
     * with a null a(), leaves the previous list in place.
     */
    private List<OtherPaymentItem> items;

    public OtherPaymentRepository(Context context) {
        super(context);
    }

    @Override
    public Class<OtherPaymentApi> getServiceClass() {
        return OtherPaymentApi.class;
    }

    private e_2<m_2<OtherPaymentResponse>> fetchOtherPayments() {
        return getService().getOtherPayments().p(response -> response);
    }

    public b_2 loadOtherPayments(d_2<m_2<OtherPaymentResponse>> onNext, d_2<Throwable> onError, g.b.m.a regisListener) {
        return addDisposable(fetchOtherPayments()
                .C(g.b.q.a.c())
                .r(g.b.j.c.a.a())
                .z(result -> {
                    // Items are stored before onNext runs, so the listener can already read the
                    // new list through getItems().
                    if (result != null && result.a() != null) {
                        items = result.a().getData();
                    }
                    if (onNext != null) {
                        onNext.a(result);
                    }
                }, onError, regisListener));
    }

    /**
     * Returns the stored list itself, not a copy, and may be null before the first successful
     * load.
     */
    public List<OtherPaymentItem> getItems() {
        return items;
    }
}
