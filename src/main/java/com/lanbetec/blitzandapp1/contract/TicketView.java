/*
 * Callbacks for a ticket screen: ticket and detail display, empty and loading states, profile and
 * refreshed session, a found booking and a polling timeout.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.model.TicketItem;
import com.lanbetec.blitzandapp1.model.profile.ProfileModel;

public interface TicketView extends BaseView {

    void showLoading();

    void hideLoading();

    void showTicket(TicketItem ticket);

    void showEmpty();

    void showProfile(ProfileModel profileModel);

    void onPollingTimeout();

    void onSessionRefreshed(ProfileModel profileModel);

    void onBookingFound();

    void showTicketDetail(TicketItem ticket);
}
