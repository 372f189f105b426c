/*
 * Callbacks for a screen that lists locations and tickets, shows a welcome screen, and handles
 * refresh, nearby results and token expiry.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.data.network.response.LocationResponse;
import com.lanbetec.blitzandapp1.model.TicketItem;
import com.lanbetec.blitzandapp1.model.WelcomeScreen;

import java.util.List;

public interface LocationView extends BaseView {

    void showLocations(List<LocationResponse.LocationData> locationList);

    void setRefreshing(boolean refresh);

    void showWelcomeScreen(WelcomeScreen welcomeScreen);

    void showTicket(TicketItem ticket);

    void hideLoading();

    void onNearbyLoaded(List<LocationResponse.LocationData> locationList);

    /**
     * The caller passes a silent flag; how each value is handled is left to the implementing
     * screen.
     */
    void onTokenExpired(boolean silent);

    void onTicketDetailLoaded(TicketItem ticket);

    void onUpcomingTicketsLoaded();
}
