/*
 * Callbacks a presenter uses to drive a bank-picking screen: listing banks, marking one selected,
 * ending the loader and reporting top-up outcomes.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.data.network.response.booking.BankItem;

import java.util.List;

public interface BankSelectView extends BaseView {

    void selectBank(BankItem bank);

    void showBanks(List<BankItem> list);

    void hideLoading();

    void onTopupSuccess(BankItem bank);

    void onTopupStatusLoaded();
}
