/*
 * Pays for one ticket by bank transfer, choosing the second bank in the selector, and checks each
 * screen against the server. The info screen's bank name and total are checked first, then the
 * transfer screen's account number, title and first payment step. After the next button, the
 * server's latest order for the member must be awaiting payment.
 */
package com.lanbetec.blitzandapp1.jobs.payment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.BankTransferActivity;
import com.lanbetec.blitzandapp1.activity.BankTransferInfoActivity;
import com.lanbetec.blitzandapp1.activity.PaymentActivity;
import com.lanbetec.blitzandapp1.dialog.BankSelectorDialogFragment;
import com.lanbetec.blitzandapp1.utils.Utils;

import com.google.gson.JsonObject;

import org.junit.Test;

/** Pay by bank transfer; the bank's virtual account (billing stand-in) leaves the order awaiting payment. */
public class BankTransferPaymentTest extends PaymentHost {
    @Test
    public void showsTheVirtualAccountOfTheChosenBank() {
        member("bank@example.com");
        PaymentActivity payment = payment("bank@example.com", 1);
        click(payment, R.id.layout_bank_transfer);
        RecyclerView banks = waitForDialog(payment, BankSelectorDialogFragment.class).getView().findViewById(R.id.rv_selector);
        // Row 1 is the second bank, expected to be Mandiri.
        clickRow(banks, 1);
        BankTransferInfoActivity info = follow(payment, BankTransferInfoActivity.class);
        waitFor("the total due", () -> text(info, R.id.tv_total_due).length() > 0);
        assertEquals("Mandiri", text(info, R.id.tv_bank_name));
        // The total is the regular price plus 4000; a regular price of 50000 would show as the
        // currency form of 54000.
        assertEquals(Utils.formatDecimalCurrency(regularPrice() + 4000), text(info, R.id.tv_total_due));
        click(info, R.id.btn_next);
        BankTransferActivity transfer = follow(info, BankTransferActivity.class);
        JsonObject order = server.orderJson(server.lastOrderOf("bank@example.com"));
        assertEquals("awaiting_payment", order.get("status").getAsString());
        // The account number shown must match the one the server stored on the order.
        assertEquals(order.get("virtual_account_bank_number").getAsString(), text(transfer, R.id.tv_virtual_account));
        assertEquals(transfer.getString(R.string.transfer_to_x, "Mandiri"), text(transfer, R.id.tv_name));
        RecyclerView steps = view(transfer, R.id.rv_payment_step);
        assertEquals("ATM Mandiri", ((TextView) row(steps, 0).findViewById(R.id.tv_name)).getText().toString());
    }
}
