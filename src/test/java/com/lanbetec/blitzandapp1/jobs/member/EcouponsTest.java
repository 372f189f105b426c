/*
 * Follows the e-coupon screens from the member hub. One coupon is seeded on the member, and a
 * second is only issued on the server, so the list starts with one row. Redeeming the second code
 * adds a row, and the filter narrows the list back to one. The detail's buy button then hands
 * results back up the chain until the hub starts booking. deliverResult passes each result by
 * hand, from the innermost activity outwards.
 */
package com.lanbetec.blitzandapp1.jobs.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.BookingActivity;
import com.lanbetec.blitzandapp1.activity.EcouponActivity;
import com.lanbetec.blitzandapp1.activity.EcouponDetailActivity;
import com.lanbetec.blitzandapp1.activity.EcouponNewActivity;
import com.lanbetec.blitzandapp1.dialog.FilterEcouponDialogFragment;
import com.lanbetec.blitzandapp1.fragment.MyCgvFragment;

import org.junit.Test;

/** The member's e-coupons from the hub: the list, a coupon's detail and its use, redeeming a code. */
public class EcouponsTest extends MemberHost {
    @Test
    public void couponsListDetailUseAndRedeem() {
        member("coupons@example.com").coupon("CPN5301", "TIX25");
        server.issueCoupon("CPN5302", "SNACK10");
        MyCgvFragment hub = hub("coupons@example.com");
        click(hub, R.id.tv_ecoupon);
        EcouponActivity coupons = follow(hub.getActivity(), EcouponActivity.class);
        RecyclerView list = view(coupons, R.id.rv_ecoupon);
        // Only the owned coupon is listed; the issued one counts only after it is redeemed.
        assertEquals(1, rows(list));
        assertEquals("25% Off Tickets", text(row(list, 0), R.id.tv_content));

        click(coupons, R.id.iv_action_right);
        EcouponNewActivity redeem = follow(coupons, EcouponNewActivity.class);
        type(redeem, R.id.et_coupon, "CPN9999");
        click(redeem, R.id.bt_next);
        // An unknown number shows the not-found message and leaves the redeem screen open for
        // another try.
        waitForToast("Coupon number not found.");
        assertFalse(redeem.isFinishing());
        type(redeem, R.id.et_coupon, "CPN5302");
        click(redeem, R.id.bt_next);
        waitFor("the redeem screen to close", redeem::isFinishing);
        // After back pauses and resumes the coupon list, it shows the redeemed coupon as a second
        // row.
        back(coupons);
        assertEquals(2, rows(list));
        click(coupons, R.id.tv_filter_sort);
        FilterEcouponDialogFragment filter = dialog(coupons, FilterEcouponDialogFragment.class);
        // Ticking the "25% Off Tickets" type and applying keeps only that coupon.
        tick(filter, "25% Off Tickets");
        click(filter, R.id.tv_apply);
        assertEquals(1, rows(list));

        row(list, 0).performClick();
        EcouponDetailActivity detail = follow(coupons, EcouponDetailActivity.class);
        // The content arrives after the screen opens, so this waits for non-empty text before
        // asserting.
        waitFor("the coupon's detail", () -> text(detail, R.id.tv_content).length() > 0);
        assertEquals("25% Off Tickets", text(detail, R.id.tv_title_coupon));
        assertEquals("25% off every ticket in one order.", text(detail, R.id.tv_content));
        click(detail, R.id.bt_buy);
        // The detail's result goes to the coupon list, and the list's own result then goes to the
        // hub's activity, which starts booking.
        deliverResult(coupons, detail);
        deliverResult(hub.getActivity(), coupons);
        follow(hub.getActivity(), BookingActivity.class);
    }
}
