package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import com.lanbetec.blitzandapp1.api.VoucherApi;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.body.VoucherBody;
import com.lanbetec.blitzandapp1.data.network.body.VoucherListBody;
import com.lanbetec.blitzandapp1.data.network.response.VoucherDetailResponse;
import com.lanbetec.blitzandapp1.data.network.response.VoucherListResponse;
import com.lanbetec.blitzandapp1.features.ApiServiceBase;
import com.lanbetec.blitzandapp1.presenter.contract.local.TokenStore;
import com.lanbetec.blitzandapp1.presenter.contract.remote.AuthInterceptor;
import com.lanbetec.blitzandapp1.model.VoucherInput;

import java.util.List;

public class VoucherInteractor extends ApiServiceBase<VoucherApi> {
    public VoucherInteractor(Context context, TokenStore tokenStore, AuthInterceptor authInterceptor) {
        super(context, tokenStore, authInterceptor);
    }

    @Override
    public Class<VoucherApi> getServiceClass() {
        return VoucherApi.class;
    }

    /**
     * The observer is subscribed first and only then registered with addDisposable. The cast means
     * the observer must also be a g.b.k.b_2, or a ClassCastException is thrown after the request
     * is already subscribed.
     */
    public g.b.k.b_2 fetchVoucherDetail(g.b.o.a<n.m_2<VoucherDetailResponse>> observer, String voucherId) {
        voucherDetailRequest(voucherId).C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable((g.b.k.b_2) observer);
    }

    public g.b.k.b_2 fetchVoucherList(g.b.o.a<n.m_2<VoucherListResponse>> observer, List<VoucherInput> list) {
        voucherListRequest(list).C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable((g.b.k.b_2) observer);
    }

    public g.b.k.b_2 submitVoucher(g.b.o.a<n.m_2<BaseResponse>> observer, String memberId, String voucherCode, String securityCode) {
        voucherRedeemRequest(memberId, voucherCode, securityCode).C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable((g.b.k.b_2) observer);
    }

    private g.b.e_2<n.m_2<VoucherDetailResponse>> voucherDetailRequest(String voucherId) {
        // Only the detail request passes through ResponseTapTwelve.INSTANCE. The list and redeem
        // requests reach the observer as the service returns them.
        return ((VoucherApi) getService()).getVoucherDetail(voucherId).p(ResponseTapTwelve.INSTANCE);
    }

    private g.b.e_2<n.m_2<VoucherListResponse>> voucherListRequest(List<VoucherInput> list) {
        return ((VoucherApi) getService()).getVouchers(new VoucherListBody(list));
    }

    private g.b.e_2<n.m_2<BaseResponse>> voucherRedeemRequest(String memberId, String voucherCode, String securityCode) {
        // memberId goes into the call itself, while voucherCode and securityCode are wrapped
        // together in one VoucherBody, in that order.
        return ((VoucherApi) getService()).registerVoucher(memberId, new VoucherBody(voucherCode, securityCode));
    }

    static n.m_2 mapVoucherDetailResponse(n.m_2 response) throws Exception {
        return response;
    }
}
