/*
 * Checks the wallet screen for a card whose server history holds two entries. It checks the
 * balance, the list order under the default and amount-descending sorts, a type filter with no
 * matches, and the QR dialog that the card row opens.
 */
package com.lanbetec.blitzandapp1.jobs.member;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.MyCGVPayActivity;
import com.lanbetec.blitzandapp1.dialog.FilterCGVPayFragment;
import com.lanbetec.blitzandapp1.dialog.ShowQRDialogFragment;
import com.lanbetec.blitzandapp1.fragment.MyCgvFragment;

import org.junit.Test;

/** The wallet from the member hub: balance, a card's history (filtered and sorted), its QR code. */
public class WalletTest extends MemberHost {
    private static final String CARD = "6018000000004901";

    @Test
    public void walletShowsBalanceHistoryAndQr() {
        // Issuing the card at 30000 and then giving it to the member at 50000 leaves two history
        // entries: the opening 30000 and an adjustment of 20000.
        server.issueCard(CARD, "123456", 30000);
        member("wallet@example.com").card(CARD, "123456", 50000);
        MyCgvFragment hub = hub("wallet@example.com");
        click(hub, R.id.tv_cgv_pay_value);
        MyCGVPayActivity wallet = follow(hub.getActivity(), MyCGVPayActivity.class);
        assertEquals("Rp 50.000", text(wallet, R.id.tv_pay));
        RecyclerView history = view(wallet, R.id.rv_pay_history);
        waitFor("the card's history", () -> rows(history) == 2);
        assertEquals("Adjustment", text(row(history, 0), R.id.tv_title)); // newest first

        click(wallet, R.id.tv_filter_sort);
        FilterCGVPayFragment filter = dialog(wallet, FilterCGVPayFragment.class);
        filter.getView().findViewById(R.id.rb_amount_desc).performClick();
        click(filter, R.id.tv_apply);
        assertEquals("Opening balance", text(row(history, 0), R.id.tv_title)); // Rp 30.000 before Rp 20.000
        click(wallet, R.id.tv_filter_sort);
        FilterCGVPayFragment spent = dialog(wallet, FilterCGVPayFragment.class);
        // A fresh dialog is looked up for the second filter; neither entry is of the Spent type,
        // so no rows remain.
        tick(spent, "Spent");
        click(spent, R.id.tv_apply);
        assertEquals(0, ((BaseQuickAdapter<?, ?>) history.getAdapter()).getData().size()); // the empty view shows

        RecyclerView cards = view(wallet, R.id.rv_card);
        row(cards, 0).findViewById(R.id.iv_qr_scan).performClick();
        // The QR dialog is polled for both its presence and its view, since its number is read
        // from the view.
        waitFor("the card's QR code", () -> dialog(wallet, ShowQRDialogFragment.class) != null
                && dialog(wallet, ShowQRDialogFragment.class).getView() != null);
        assertEquals(CARD, text(dialog(wallet, ShowQRDialogFragment.class), R.id.tv_number));
    }
}
