/*
 * Checks which seats the server holds for the seats picked on the seat map. Before each test a
 * fresh member is seeded and signed in. Each test reaches the seat screen through the host's
 * helpers, toggles seats on the CGVSeat map by row and column, and presses next. It then reads the
 * member's newest order from the server and compares its items and the payment screen's seat list.
 * The cases are a normal pair, a seat held elsewhere in the meantime, the six-seat limit, a couple
 * seat and a hall with two floors.
 */
package com.lanbetec.blitzandapp1.jobs.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.PaymentActivity;
import com.lanbetec.blitzandapp1.dialog.SeatExceedDialogFragment;
import com.lanbetec.blitzandapp1.view.CGVSeat;

import org.junit.Before;
import org.junit.Test;

/** Choosing seats on the seat map and holding them. */
public class SeatsTest extends BookingHost {
    private String email;

    @Before
    public void signedIn() {
        grantPermissions();
        // nanoTime makes each test's email distinct, so lastOrderOf sees only this test's orders.
        // The phone number takes nanoTime mod 100000000, a value from 0 to 99999999.
        email = "seats" + System.nanoTime() + "@example.com";
        server.seedMember(email, "secret123", "0812" + (System.nanoTime() % 100000000L));
        signIn(email, "secret123");
    }

    /**
     * Reads the member's newest order and asserts that its status is held before returning its
     * items, so every caller checks the hold as well.
     */
    private JsonArray heldSeats() {
        JsonObject order = server.orderJson(server.lastOrderOf(email));
        assertEquals("held", order.get("status").getAsString());
        return order.getAsJsonArray("items");
    }

    private String seat(JsonArray items, int i) {
        JsonObject item = items.get(i).getAsJsonObject();
        // Joins row name and number, e.g. "B" and "5" give "B5".
        return item.get("seat_row_name").getAsString() + item.get("seat_number").getAsString();
    }

    @Test
    public void twoSeatsAreHeldAndThePaymentScreenOpens() {
        // Each array is a seat on the map as row and column; the asserts below show they are held
        // as A1 and B5.
        PaymentActivity payment = toPayment("The Last Monsoon", new int[]{0, 0}, new int[]{1, 5});
        // Two regular seats give twice the regular price, formatted by rupiah, on the seat screen
        // `seats`.
        assertEquals(rupiah(2 * regularPrice()), text(seats, R.id.tv_price));
        JsonArray items = heldSeats();
        assertEquals(2, items.size());
        assertEquals("A1", seat(items, 0));
        assertEquals("B5", seat(items, 1));
        assertEquals("A1, B5", text(payment, R.id.tv_seats));
    }

    @Test
    public void aSeatTakenMeanwhileShowsTheServersMessageAndStaysOnTheMap() throws Exception {
        toSeats("Jakarta", "The Last Monsoon");
        CGVSeat map = seats.findViewById(R.id.rx_seat);
        map.toggleSeat(0, 0);
        map.toggleSeat(0, 1);
        // A2 is held by another order after the user selected A1 and A2 (row 0, columns 0 and 1),
        // so the server refuses the hold on next.
        heldElsewhere("A2");
        // The newest order before pressing next; if it is unchanged afterwards, no order was
        // created.
        String before = server.lastOrderOf(email);
        // The toast count before the click, so the wait ends only on a new toast.
        int toasts = toastsShown();
        click(seats, R.id.btn_next);
        waitFor("the server's answer", () -> toastsShown() > toasts);
        assertEquals("Seat A2 is no longer available.", shownMessage());
        assertEquals(before, server.lastOrderOf(email));
        assertFalse(seats.isFinishing());
        // No activity was started, so the payment screen did not open.
        org.junit.Assert.assertNull(org.robolectric.Shadows.shadowOf(seats).getNextStartedActivity());
    }

    @Test
    public void aSeventhSeatShowsTheLimitDialogAndIsNotTaken() {
        toSeats("Jakarta", "The Last Monsoon");
        CGVSeat map = seats.findViewById(R.id.rx_seat);
        // Seven seats in row 0: after six are taken, the seventh toggle must show the limit dialog
        // and stay unselected, so the count is 6 and the price is 6 × regular.
        for (int column : new int[]{0, 1, 2, 3, 5, 6, 7}) { // column 4 is the aisle
            map.toggleSeat(0, column);
        }
        waitForDialog(seats, SeatExceedDialogFragment.class);
        assertEquals(6, map.getSelectedCount());
        assertEquals(rupiah(6 * regularPrice()), text(seats, R.id.tv_price));
    }

    @Test
    public void aCoupleSeatIsChosenAndHeldWithItsPartner() {
        toSeats("Jakarta", "The Last Monsoon");
        CGVSeat map = seats.findViewById(R.id.rx_seat);
        // One toggle selects two seats: the couple seat and its partner, held as G1 and G2.
        map.toggleSeat(6, 1);
        assertEquals(2, map.getSelectedCount());
        click(seats, R.id.btn_next);
        PaymentActivity payment = follow(seats, PaymentActivity.class);
        JsonArray items = heldSeats();
        assertEquals(2, items.size());
        assertEquals("G1", seat(items, 0));
        assertEquals("G2", seat(items, 1));
        assertEquals("G1, G2", text(payment, R.id.tv_seats));
    }

    @Test
    public void aSeatOnTheSecondFloorIsTheOneHeld() {
        toSeats("Bandung", "The Last Monsoon");
        CGVSeat map = seats.findViewById(R.id.rx_seat);
        // In this Bandung hall one toggle on row 6 selects the sweetbox pair that is held as D1
        // and D2.
        map.toggleSeat(6, 0);
        click(seats, R.id.btn_next);
        PaymentActivity payment = follow(seats, PaymentActivity.class);
        // rows 0-2 are the first floor (A-C), rows 3-5 the gap, row 6 the second floor's first row (D, sweetboxes)
        JsonArray items = heldSeats();
        assertEquals(2, items.size());
        assertEquals("D1", seat(items, 0));
        assertEquals("D2", seat(items, 1));
        assertEquals("D1, D2", text(payment, R.id.tv_seats));
    }
}
