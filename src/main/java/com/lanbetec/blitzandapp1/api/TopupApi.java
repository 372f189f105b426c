package com.lanbetec.blitzandapp1.api;

import com.lanbetec.blitzandapp1.data.network.body.PayBankTopupBody;
import com.lanbetec.blitzandapp1.data.network.body.PayCreditCardTopupBody;
import com.lanbetec.blitzandapp1.data.network.body.SelectBankTopupBody;
import com.lanbetec.blitzandapp1.data.network.body.SelectCreditCardTopupBody;
import com.lanbetec.blitzandapp1.data.network.response.topup.TopupAmountsResponse;
import com.lanbetec.blitzandapp1.data.network.response.topup.TopupResponse;
import g.b.e_2;
import n.m_2;
import n.s.a;
import n.s.f_2;
import n.s.i_2;
import n.s.n_2;
import n.s.r;

/**
 * Credit-card and bank-transfer top-ups each have a select path and a pay path. All four take
 * memberid plus a method-specific body and return TopupResponse.
 */
public interface TopupApi {

    @n_2("top-ups/credit-card/select")
    e_2<m_2<TopupResponse>> selectCreditCardTopup(
            @i_2(value = "memberid") String memberId,
            @a SelectCreditCardTopupBody body
    );

    @n_2("top-ups/credit-card/pay")
    e_2<m_2<TopupResponse>> payCreditCardTopup(
            @i_2(value = "memberid") String memberId,
            @a PayCreditCardTopupBody body
    );

    @n_2("top-ups/bank-transfer/select")
    e_2<m_2<TopupResponse>> selectBankTopup(
            @i_2(value = "memberid") String memberId,
            @a SelectBankTopupBody body
    );

    @n_2("top-ups/bank-transfer/pay")
    e_2<m_2<TopupResponse>> payBankTopup(
            @i_2(value = "memberid") String memberId,
            @a PayBankTopupBody body
    );

    /**
     * The top-up id is a long here, unlike the String ids used elsewhere.
     */
    @f_2("top-ups/{topupID}")
    e_2<m_2<TopupResponse>> getTopup(
            @i_2(value = "memberid") String memberId,
            @r(value = "topupID") long topupId
    );

    /**
     * Takes no memberid, so the amounts are the same for every member.
     */
    @f_2("top-ups/amounts")
    e_2<m_2<TopupAmountsResponse>> getTopupAmounts();
}
