/*
 * View contract for tickets: it reports whether any tickets exist, triggers a refresh, and exposes
 * the upcoming-ticket count and the current ticket list.
 */
package com.lanbetec.blitzandapp1.contract2;

import com.lanbetec.blitzandapp1.model.TicketItem;
import com.lanbetec.blitzandapp1.model.TicketUpcomingCount;

import java.util.List;

/**
 * Interface definition of MyCgv tickets view.
 *
 */



public interface TicketsView {

    public boolean hasTickets();
    public void refreshTickets();
    public TicketUpcomingCount getUpcomingCount();
    public List<TicketItem> getTickets();
}
