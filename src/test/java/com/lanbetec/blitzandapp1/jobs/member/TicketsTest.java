/*
 * Checks the member's upcoming tickets in two ways. The hub's ticket button opens a dialog listing
 * the one paid order, and a link carrying that order's sales id opens the same dialog from the
 * main activity. Movie name and sales id are read from the server's order, so the checks follow
 * whatever it generated. A second test stops the server before the button is pressed and expects
 * the failure in a toast.
 */
package com.lanbetec.blitzandapp1.jobs.member;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.dialog.TicketDialogFragment;
import com.lanbetec.blitzandapp1.fragment.MyCgvFragment;

import org.junit.Test;

/** The member's upcoming e-tickets, from the member hub's ticket button and from an upcoming-tickets link. */
public class TicketsTest extends MemberHost {
    /**
     * Looks up the ticket dialog in the given fragment manager by its canonical class name, the
     * tag it is added under; returns null when it is not shown.
     */
    private TicketDialogFragment tickets(androidx.fragment.app.FragmentManager fm) {
        return (TicketDialogFragment) fm.findFragmentByTag(TicketDialogFragment.class.getCanonicalName());
    }

    @Test
    public void upcomingTicketsFromTheHubAndFromALink() {
        member("tickets@example.com");
        String paid = server.bookByTransfer("tickets@example.com", 2, false);
        server.markOrderPaid(paid);
        String movie = server.orderJson(paid).get("movie_name").getAsString();
        String salesId = server.orderJson(paid).get("sales_id").getAsString();
        MyCgvFragment hub = hub("tickets@example.com");
        // The badge counts upcoming tickets; with one paid order it reads 1.
        waitFor("the ticket badge", () -> text(hub, R.id.txt_ticket_small).equals("1"));
        click(hub, R.id.btn_ticket_small);
        TicketDialogFragment dialog = tickets(hub.getChildFragmentManager());
        RecyclerView list = dialog.getView().findViewById(R.id.rv_ticket);
        waitFor("the ticket", () -> rows(list) == 1);
        assertEquals("You have 1 ticket(s)", text(dialog, R.id.tv_numticket));
        View ticket = row(list, 0);
        assertEquals(movie, text(ticket, R.id.tv_title));
        assertEquals(salesId, text(ticket, R.id.tv_salesid));

        MainActivity linked = start(MainActivity.class, new Intent(app(), MainActivity.class)
                .putExtra("url", "cgv://upcoming-tickets/" + salesId));
        idleFor(1000);
        waitFor("the linked ticket", () -> tickets(linked.getSupportFragmentManager()) != null
                && tickets(linked.getSupportFragmentManager()).getView() != null);
        RecyclerView one = tickets(linked.getSupportFragmentManager()).getView().findViewById(R.id.rv_ticket);
        assertEquals(salesId, text(row(one, 0), R.id.tv_salesid));
    }

    @Test
    public void aTicketLoadThatCannotReachTheServerIsReported() {
        member("offline@example.com");
        MyCgvFragment hub = hub("offline@example.com");
        server.stop();
        click(hub, R.id.btn_ticket_small);
        // The toast carries the server's local address, showing that the connection error itself
        // reaches the member.
        waitFor("the failure", () -> toast() != null && toast().contains("127.0.0.1"));
    }
}
