/*
 * Checks the member hub fragment for one seeded member: the name, grade label, wallet total and
 * points in the header, then the card list and the QR dialog that a card row opens. The member is
 * seeded on the server before hub() is called, so the fragment loads that data.
 */
package com.lanbetec.blitzandapp1.jobs.member;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.dialog.ShowQRDialogFragment;
import com.lanbetec.blitzandapp1.fragment.MyCgvFragment;

import org.junit.Test;

/** The member hub shows the profile header, grade, cards, wallet and points; a card's QR code. */
public class MemberHubTest extends MemberHost {
    @Test
    public void hubShowsTheMemberAndACardsQrCode() {
        member("hub@example.com").name("Ann", "Lee").grade("02").points(1250)
                .card("6018000000004501", "123456", 50000).card("6018000000004502", "123456", 25000);
        MyCgvFragment hub = hub("hub@example.com");
        assertEquals("Ann Lee", text(hub, R.id.tv_name));
        assertEquals("VIP", text(hub, R.id.tv_status));
        // The two cards' balances add up: 50000 + 25000 = 75000, shown with a dot as the thousands
        // separator.
        assertEquals("Rp 75.000", text(hub, R.id.tv_cgv_pay_value));
        assertEquals("1.250 pts", text(hub, R.id.tv_cgv_point_value));
        RecyclerView cards = hub.getView().findViewById(R.id.rv_card);
        assertEquals(2, rows(cards));
        assertEquals("6018000000004502", text(row(cards, 1), R.id.tv_card_code));
        row(cards, 1).findViewById(R.id.iv_qr_scan).performClick();
        // The dialog is added to the hub's child fragment manager under its canonical class name
        // and appears asynchronously, so the test polls for it and then for its view before
        // reading text.
        waitFor("the QR code", () -> hub.getChildFragmentManager().findFragmentByTag(ShowQRDialogFragment.class.getCanonicalName()) != null);
        ShowQRDialogFragment qr = (ShowQRDialogFragment) hub.getChildFragmentManager()
                .findFragmentByTag(ShowQRDialogFragment.class.getCanonicalName());
        waitFor("the QR dialog's views", () -> qr.getView() != null);
        assertEquals("6018000000004502", text(qr, R.id.tv_number));
    }
}
