/*
 * Seeds one paid and one pending transfer booking and opens the transaction history from the hub.
 * It follows each row: the pending one to its transfer details, the paid one to its ticket dialog
 * and then to the insurance claim page. Row order is not assumed; the pending row is found by its
 * status text. The values checked on screen come from the server's order records.
 */
package com.lanbetec.blitzandapp1.jobs.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.ClaimInsuranceActivity;
import com.lanbetec.blitzandapp1.activity.PendingInfoActivity;
import com.lanbetec.blitzandapp1.activity.TransactionHistoryActivity;
import com.lanbetec.blitzandapp1.dialog.TicketDialogFragment;
import com.lanbetec.blitzandapp1.fragment.MyCgvFragment;

import org.junit.Test;

/** The transaction history from the member hub: a paid ticket, a pending transfer, an insurance claim. */
public class TransactionsTest extends MemberHost {
    @Test
    public void historyOpensTicketPendingPaymentAndClaim() {
        member("history@example.com");
        // The last argument differs between the two bookings, and only the paid one is later used
        // for the claim page.
        String paid = server.bookByTransfer("history@example.com", 1, true);
        server.markOrderPaid(paid);
        String pending = server.bookByTransfer("history@example.com", 1, false);
        MyCgvFragment hub = hub("history@example.com");
        click(hub, R.id.tv_transaction_history);
        TransactionHistoryActivity history = follow(hub.getActivity(), TransactionHistoryActivity.class);
        RecyclerView list = view(history, R.id.rv_history);
        waitFor("the transactions", () -> rows(list) == 2);
        assertEquals("2 transaction(s)", text(history, R.id.tv_total));
        // If row 0 reads PENDING, open = 0 and done = 1; otherwise open = 1 and done = 0.
        int open = text(row(list, 0), R.id.tv_status).equals("PENDING") ? 0 : 1, done = 1 - open;
        assertEquals("COMPLETE", text(row(list, done), R.id.tv_status));
        row(list, open).performClick();
        PendingInfoActivity info = follow(history, PendingInfoActivity.class);
        String va = server.orderJson(pending).get("virtual_account_bank_number").getAsString();
        waitFor("the transfer's account number", () -> text(info, R.id.tv_virtual_account).equals(va));

        row(list, done).performClick();
        waitFor("the ticket", () -> dialog(history, TicketDialogFragment.class) != null
                && dialog(history, TicketDialogFragment.class).getView() != null);
        RecyclerView ticket = dialog(history, TicketDialogFragment.class).getView().findViewById(R.id.rv_ticket);
        assertEquals(server.orderJson(paid).get("sales_id").getAsString(), text(row(ticket, 0), R.id.tv_salesid));
        dialog(history, TicketDialogFragment.class).dismiss();

        // the claim button's click (the first commit keeps the button hidden on every row)
        row(list, done).findViewById(R.id.bt_claim).performClick();
        ClaimInsuranceActivity claim = follow(history, ClaimInsuranceActivity.class);
        android.webkit.WebView page = view(claim, R.id.wv_content);
        // The claim address is the fixed claim path with INS before the paid order's sales id; the
        // WebView is polled until it has loaded exactly that address.
        String claimUrl = "https://www.cinema.example/tiketaman/claim/INS" + server.orderJson(paid).get("sales_id").getAsString();
        waitFor("the claim page", () -> claimUrl.equals(shadowOf(page).getLastLoadedUrl()));
    }
}
