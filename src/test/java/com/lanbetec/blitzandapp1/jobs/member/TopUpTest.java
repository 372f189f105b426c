/*
 * Tops up one member card's wallet, holding 10000, by a chosen 200000, by bank transfer and by
 * credit card, and checks the balance the server ends with. The topUp helper seeds the card, signs
 * in, starts the screen and picks the amount. payByCard fills the card form up to the payment
 * page. callbackPage plays the page's final step by handing the callback's text to the app's
 * bridge. Each test follows the screens the app opens; the pending test leaves the payment
 * unconfirmed, so the balance stays at 10000.
 */
package com.lanbetec.blitzandapp1.jobs.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.BankTransferActivity;
import com.lanbetec.blitzandapp1.activity.BankTransferInfoActivity;
import com.lanbetec.blitzandapp1.activity.TopUpActivity;
import com.lanbetec.blitzandapp1.activity.TopUpCompleteActivity;
import com.lanbetec.blitzandapp1.activity.TopUpCreditCardActivity;
import com.lanbetec.blitzandapp1.activity.TopUpNicePayActivity;
import com.lanbetec.blitzandapp1.activity.TopUpSuccessActivity;
import com.lanbetec.blitzandapp1.dialog.BankSelectorDialogFragment;
import com.lanbetec.blitzandapp1.utils.TopupHtmlHandler;

import org.junit.Test;

/**
 * Top up a member card's wallet by bank transfer and by credit card. Nothing in the app starts TopUpActivity
 * (see the README), so the test starts it by its Intent with the card's number (its "id" extra).
 */
public class TopUpTest extends MemberHost {
    /**
     * The card number is both the Intent's id extra and the name the screen shows.
     */
    private static final String CARD = "6018000000005001";

    private TopUpActivity topUp(String email) {
        member(email).card(CARD, "123456", 10000);
        signIn(email, PASSWORD);
        TopUpActivity topUp = start(TopUpActivity.class, new Intent(app(), TopUpActivity.class).putExtra("id", CARD));
        assertEquals(CARD, text(topUp, R.id.tv_card_name));
        // 100.000 is the preselected amount once the amounts load; one press of the add button
        // steps it to 200.000.
        waitFor("the amounts", () -> text(topUp, R.id.tv_selected).equals("Rp100.000"));
        click(topUp, R.id.iv_add);
        assertEquals("Rp200.000", text(topUp, R.id.tv_selected));
        return topUp;
    }

    @Test
    public void topUpByBankTransfer() {
        TopUpActivity topUp = topUp("topup@example.com");
        click(topUp, R.id.tv_bank_transfer);
        waitFor("the banks", () -> dialog(topUp, BankSelectorDialogFragment.class) != null);
        RecyclerView banks = dialog(topUp, BankSelectorDialogFragment.class).getView().findViewById(R.id.rv_selector);
        assertEquals("BCA", text(row(banks, 0), R.id.tv_name));
        row(banks, 0).performClick();
        BankTransferInfoActivity info = follow(topUp, BankTransferInfoActivity.class);
        click(info, R.id.btn_next);
        BankTransferActivity transfer = follow(info, BankTransferActivity.class);
        String topupId = server.lastTopupOf("topup@example.com");
        // The virtual account is 39358 followed by the top-up id zero-padded to 11 digits; for id
        // 7 that gives 3935800000000007.
        assertEquals("39358" + String.format("%011d", Long.parseLong(topupId)), text(transfer, R.id.tv_virtual_account));
        server.markTopupPaid(topupId);
        // The seeded 10000 plus the 200000 top-up gives 210000.
        assertEquals(210000, server.cardBalance(CARD));
        click(topUp, R.id.bt_topup);
        TopUpSuccessActivity success = follow(topUp, TopUpSuccessActivity.class);
        click(success, R.id.bt_back_home);
        // The success screen's result is handed back to the top-up screen, which then finishes.
        deliverResult(topUp, success);
        assertTrue(topUp.isFinishing());
    }

    /** Up to the card form page (a billing service's); returns the page. */
    private TopUpNicePayActivity payByCard(TopUpActivity topUp) {
        click(topUp, R.id.tv_credit_card);
        TopUpCreditCardActivity card = follow(topUp, TopUpCreditCardActivity.class);
        waitFor("the total with the card fee", () -> text(card, R.id.tv_total_due).equals("Rp 205.000")); // Rp 5.000 fee
        type(card, R.id.et_credit_card, "4111111111111111");
        type(card, R.id.et_expiry_date, "12/30");
        type(card, R.id.et_cvv_code, "123");
        android.widget.EditText number = view(card, R.id.et_credit_card);
        // Index 2 of the compound drawables is the end-side icon, which is set once the typed
        // number is recognised as a card type; the test waits for it before pressing next.
        waitFor("the card's type", () -> number.getCompoundDrawables()[2] != null);
        click(card, R.id.btn_next);
        return follow(card, TopUpNicePayActivity.class);
    }

    /**
     * The payment page returns to the app's callback page; the renderer (the host's part) loads it and runs the
     * script the app injects there, which hands the page's text to the app's "HtmlViewer" bridge.
     */
    private void callbackPage(TopUpNicePayActivity nicePay, String topupId) throws Exception {
        WebView page = view(nicePay, R.id.wv_content);
        // The callback is fetched from the server directly and wrapped in html and body tags, the
        // form the injected script hands over.
        String callback = server.baseUrl() + "top-ups/credit-card/callback?top_up_id=" + topupId;
        ((TopupHtmlHandler) shadowOf(page).getJavascriptInterface("HtmlViewer"))
                .showHTML("<html><body>" + fetch(callback) + "</body></html>");
    }

    @Test
    public void topUpByCreditCard() throws Exception {
        TopUpActivity topUp = topUp("topupcard@example.com");
        TopUpNicePayActivity nicePay = payByCard(topUp);
        String topupId = server.lastTopupOf("topupcard@example.com");
        // Marking the top-up paid before the callback lets the app's status check find it paid.
        server.markTopupPaid(topupId); // the card payment, a billing service's part
        callbackPage(nicePay, topupId);
        TopUpCompleteActivity complete = follow(nicePay, TopUpCompleteActivity.class);
        // The sales id shown is the top-up id with a T prefix, and the amount paid includes the
        // 5000 fee.
        assertEquals("T" + topupId, text(complete, R.id.tv_sales_id));
        assertEquals("Rp 205.000", text(complete, R.id.tv_amount_paid));
        assertEquals(210000, server.cardBalance(CARD));
    }

    @Test
    public void unconfirmedCardPaymentEndsPending() throws Exception {
        TopUpActivity topUp = topUp("topuppending@example.com");
        TopUpNicePayActivity nicePay = payByCard(topUp);
        callbackPage(nicePay, server.lastTopupOf("topuppending@example.com"));
        // Each poll idles 500 ms of app time, so the app's repeated checks run until it starts the
        // result screen.
        waitFor("the last status check", () -> { // the app asks again every 3 s, three times
            idleFor(500);
            return shadowOf(nicePay).peekNextStartedActivity() != null;
        });
        TopUpCompleteActivity complete = follow(nicePay, TopUpCompleteActivity.class);
        assertEquals(nicePay.getString(R.string.pending), text(complete, R.id.tv_name));
        // With no payment marked, the balance keeps its seeded 10000.
        assertEquals(10000, server.cardBalance(CARD));
    }

    /**
     * Reads the whole response as UTF-8; try-with-resources closes the stream even when reading
     * fails.
     */
    private static String fetch(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }
}
