/*
 * Screen contract for a bank list that, besides display callbacks, exposes two queries, hasBanks
 * and isBooking, so a presenter can read the screen's state.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.data.network.response.booking.BankItem;

import java.util.List;

public interface BankView extends BaseView {

    void showLoading2();

    void showBanks(List<BankItem> bankList);

    void hideLoading();

    void showEmpty();

    boolean hasBanks();

    void onBankPaid();

    boolean isBooking();

    void onBankSelected();
}
