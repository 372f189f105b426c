/*
 * Adds a voucher by code and PIN from the voucher screen, sorts the list by amount and pays for a
 * single seat with the first row. The list shows only ticket vouchers, so the seeded food voucher
 * never counts toward the rows. The add screen's result is handed back by hand through
 * Robolectric, after which the list must reload with both vouchers.
 */
package com.lanbetec.blitzandapp1.jobs.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.BookingCompleteActivity;
import com.lanbetec.blitzandapp1.activity.BookingVoucherActivity;
import com.lanbetec.blitzandapp1.activity.PaymentActivity;
import com.lanbetec.blitzandapp1.activity.VoucherNewActivity;
import com.lanbetec.blitzandapp1.dialog.FilterVoucherDialogFragment;
import com.lanbetec.blitzandapp1.utils.Utils;

import com.google.gson.JsonObject;

import org.junit.Test;

/** Pay with vouchers from the payment page. */
public class VoucherPaymentTest extends PaymentHost {
    /**
     * The member has a Rp 20.000 ticket voucher (and a food one, not listed for tickets); a whole-ticket voucher
     * added on the voucher screen comes first when sorted by amount and pays the ticket.
     */
    @Test
    public void anAddedVoucherPaysTheTicket() {
        member("voucher@example.com").voucher("VC3600000001", "01", 20000).voucher("VF3600000003", "02", 0);
        server.issueVoucher("VC3600000002", "4321", "01", 0);
        PaymentActivity payment = payment("voucher@example.com", 1);
        click(payment, R.id.layout_voucher);
        BookingVoucherActivity vouchers = follow(payment, BookingVoucherActivity.class);
        RecyclerView list = view(vouchers, R.id.rv_voucher);
        // One row: the food voucher is left out of this ticket list.
        waitFor("the member's ticket voucher", () -> rows(list) == 1);

        click(vouchers, R.id.iv_action_right);
        VoucherNewActivity add = follow(vouchers, VoucherNewActivity.class);
        type(add, R.id.et_code, "VC3600000002");
        type(add, R.id.et_pin, "4321");
        click(add, R.id.bt_next);
        waitFor("the voucher added", add::isFinishing);
        // Robolectric doesn't deliver an activity result on its own, so the add screen's result
        // code and intent are passed to the voucher screen here.
        shadowOf(vouchers).receiveResult(shadowOf(vouchers).getNextStartedActivityForResult().intent,
                shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitFor("both ticket vouchers", () -> rows(list) == 2);

        click(vouchers, R.id.tv_sort_voucher);
        FilterVoucherDialogFragment sort = waitForDialog(vouchers, FilterVoucherDialogFragment.class);
        ((RadioButton) sort.getView().findViewById(R.id.rb_amount_asc)).setChecked(true);
        tap(sort, R.id.tv_apply);
        tapRow(list, 0);
        waitFor("the voucher applied", () -> text(vouchers, R.id.btn_next).equals(vouchers.getString(R.string.complete_payment)));
        // The chosen voucher covers the whole ticket, so nothing is left due.
        assertEquals(Utils.formatDecimalCurrency(0), text(vouchers, R.id.tv_total_due));
        click(vouchers, R.id.btn_next);
        BookingCompleteActivity done = follow(vouchers, BookingCompleteActivity.class);
        String order = server.lastOrderOf("voucher@example.com");
        waitFor("the booking code", () -> text(done, R.id.tv_booking_code).length() > 0);
        // Paid on the server, with the booking code the complete page shows.
        JsonObject paid = server.orderJson(order);
        assertEquals("paid", paid.get("status").getAsString());
        assertEquals(paid.get("booking_code").getAsString(), text(done, R.id.tv_booking_code));
    }
}
