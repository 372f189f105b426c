/*
 * Follows the vouchers screen from the hub. The member owns one voucher at first, registers a
 * second by code and PIN, filters to it and opens its detail. The detail's use button leads back
 * through the hub to food and drink ordering. The second voucher exists on the server but is not
 * the member's until registered, so the total moves from 1 to 2 only after the correct PIN.
 */
package com.lanbetec.blitzandapp1.jobs.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.FoodDrinkOnlyActivity;
import com.lanbetec.blitzandapp1.activity.VoucherActivity;
import com.lanbetec.blitzandapp1.activity.VoucherDetailActivity;
import com.lanbetec.blitzandapp1.activity.VoucherNewActivity;
import com.lanbetec.blitzandapp1.dialog.FilterVoucherDialogFragment;
import com.lanbetec.blitzandapp1.fragment.MyCgvFragment;

import org.junit.Test;

/** The member's vouchers from the hub: the list, registering one with its code and PIN, its detail and use. */
public class VouchersTest extends MemberHost {
    @Test
    public void vouchersListRegisterDetailAndUse() {
        member("vouchers@example.com").voucher("VCH5401", "01", 50000);
        server.issueVoucher("VCH5402", "4321", "02", 30000);
        MyCgvFragment hub = hub("vouchers@example.com");
        click(hub, R.id.tv_evoucher);
        VoucherActivity vouchers = follow(hub.getActivity(), VoucherActivity.class);
        RecyclerView list = view(vouchers, R.id.rv_voucher);
        waitFor("the vouchers", () -> text(vouchers, R.id.tv_total).equals("Total: 1"));
        assertEquals("Movie Voucher", text(row(list, 0), R.id.tv_content));

        click(vouchers, R.id.tvNew);
        VoucherNewActivity register = follow(vouchers, VoucherNewActivity.class);
        type(register, R.id.et_code, "VCH5402");
        type(register, R.id.et_pin, "1111");
        click(register, R.id.bt_next);
        // A wrong PIN must leave the register screen open with the server's message, so the member
        // can retry.
        waitForToast("The voucher PIN is incorrect.");
        assertFalse(register.isFinishing());
        type(register, R.id.et_pin, "4321");
        click(register, R.id.bt_next);
        waitFor("the register screen to close", register::isFinishing);
        assertEquals("The voucher has been registered.", toast());
        // After returning to the list, the count is polled until it shows the new voucher.
        back(vouchers);
        waitFor("two vouchers", () -> text(vouchers, R.id.tv_total).equals("Total: 2"));

        click(vouchers, R.id.tv_filter_sort);
        FilterVoucherDialogFragment filter = dialog(vouchers, FilterVoucherDialogFragment.class);
        tick(filter, "F&B Voucher");
        click(filter, R.id.tv_apply);
        // Only VCH5402 is an F&B voucher, so one row remains.
        assertEquals(1, rows(list));
        row(list, 0).performClick();
        VoucherDetailActivity detail = follow(vouchers, VoucherDetailActivity.class);
        waitFor("the voucher's detail", () -> text(detail, R.id.tv_title).equals("F&B Voucher"));
        assertEquals("Voucher code: VCH5402", text(detail, R.id.tv_voucher_no));
        assertEquals("F&B Voucher worth Rp 30000 for food and drinks.", text(detail, R.id.tv_content));
        click(detail, R.id.bt_buy);
        // Results are passed back in order, detail to list and then list to hub; only then does
        // the hub open the food and drink screen.
        deliverResult(vouchers, detail);
        deliverResult(hub.getActivity(), vouchers);
        follow(hub.getActivity(), FoodDrinkOnlyActivity.class);
    }
}
