/*
 * View callbacks beyond BaseView for a screen that shows a profile, bank items and other payment
 * items, plus loading, empty, error, login, booking and payment events.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.data.network.response.booking.BankItem;
import com.lanbetec.blitzandapp1.data.network.response.booking.OtherPaymentItem;
import com.lanbetec.blitzandapp1.model.profile.ProfileModel;

import java.util.List;

public interface ProfileBankView extends BaseView {

    void hideLoading();

    void showBanks(List<BankItem> banks);

    void showProfile(ProfileModel data);

    void showOtherPayments(List<OtherPaymentItem> otherPayments);

    void showEmpty();

    void showProfileError();

    /**
     * Takes the same BankItem list type as showBanks, and showOtherPaymentList mirrors
     * showOtherPayments in the same way.
     */
    void showBankList(List<BankItem> banks);

    void onLoggedIn(ProfileModel data);

    void showOtherPaymentList(List<OtherPaymentItem> otherPayments);

    void onBookingLoaded();

    void onPaymentConfirmed();
}
