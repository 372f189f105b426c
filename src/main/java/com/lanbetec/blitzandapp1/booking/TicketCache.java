/*
 * Caches the ticket list and the upcoming-ticket count in memory and in the "pref_tx" preference
 * group, loading each from storage when it is read while its field is null. Setters assign and
 * persist together. The refreshing flag is kept only in memory, and clearAll drops both stored
 * values and resets that flag.
 */
package com.lanbetec.blitzandapp1.booking;

import android.content.Context;

import com.lanbetec.blitzandapp1.base.BasePrefStore;
import com.lanbetec.blitzandapp1.model.TicketItem;
import com.lanbetec.blitzandapp1.model.TicketUpcomingCount;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.Gson;

public class TicketCache extends BasePrefStore {
    private TicketUpcomingCount upcomingCount = null;
    private List<TicketItem> tickets;

    /**
     * Not persisted: a new instance always starts with false.
     */
    private boolean refreshing = false;

    public TicketCache(Context context, Gson preferenceStore) {
        super(context, preferenceStore);
    }

    public void clearUpcomingCount() {
        this.upcomingCount = null;
        clearData("tx_tix_count");
    }

    public void clearTickets() {
        tickets = null;
        clearData("tx_tix");
    }

    /**
     * While upcomingCount is null, each call reads "tx_tix_count" again; unlike loadTickets,
     * loadUpcomingCount supplies no default value.
     */
    public TicketUpcomingCount getUpcomingCount() {
        if (upcomingCount == null) {
            loadUpcomingCount();
        }
        return upcomingCount;
    }

    public List<TicketItem> getTickets() {
        if (tickets == null) {
            loadTickets();
        }

        return tickets;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void loadUpcomingCount() {
        upcomingCount = getData("tx_tix_count", TicketUpcomingCount.class);
    }

    /**
     * Falls back to an empty list when storage yields null, so getTickets never returns null.
     */
    public void loadTickets() {
        tickets = getDataList("tx_tix", TicketItem.class);

        if (tickets == null) {
            tickets = new ArrayList<>();
        }
    }

    @Override
    public String getPreferencesGroup() {
        return "pref_tx";
    }

    public void clearAll() {
        clearTickets();
        clearUpcomingCount();
        setRefreshing(false);
    }

    public void saveUpcomingCount() {
        saveData("tx_tix_count", upcomingCount);
    }

    public void saveTickets() {
        saveData("tx_tix", tickets);
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setUpcomingCount(TicketUpcomingCount upcomingCount) {
        this.upcomingCount = upcomingCount;

        saveUpcomingCount();
    }

    public void setTickets(List<TicketItem> tickets) {
        this.tickets = tickets;

        saveTickets();
    }

    /**
     * The stored tickets under the name the home presenter reads them by.
     */
    public List<TicketItem> getTicketItems() {
        return getTickets();
    }

    /**
     * True when at least one ticket is stored.
     */
    public boolean hasTickets() {
        // Relies on getTickets never returning null, which loadTickets ensures; an empty stored
        // list gives false.
        return !getTickets().isEmpty();
    }
}
