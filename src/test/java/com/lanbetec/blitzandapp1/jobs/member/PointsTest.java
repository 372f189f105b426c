/*
 * Drives the points screens reached from the member hub, and how the points screen responds to a
 * session that can no longer be refreshed. The first test seeds 1500 points and lets a paid
 * booking add more. It then checks the balance, the history list with its type filter, and the
 * expiry tab against the server's total. The second test expires the token and blocks its refresh
 * before opening the screen, and expects a move to sign-in.
 */
package com.lanbetec.blitzandapp1.jobs.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.LoginActivity;
import com.lanbetec.blitzandapp1.activity.MyCGVPointsActivity;
import com.lanbetec.blitzandapp1.dialog.FilterCGVPointFragment;
import com.lanbetec.blitzandapp1.fragment.MyCgvFragment;
import com.lanbetec.blitzandapp1.fragment.PointExpiryFragment;
import com.lanbetec.blitzandapp1.fragment.PointHistoryFragment;
import com.lanbetec.blitzandapp1.utils.Utils;

import org.junit.Test;

/** The points from the member hub: balance, history and expiry. */
public class PointsTest extends MemberHost {
    @Test
    public void pointsShowBalanceHistoryAndExpiry() {
        member("points@example.com").points(1500);
        server.markOrderPaid(server.bookByTransfer("points@example.com", 1, false)); // earns points too
        // The earned amount is read back from the server rather than fixed, so the balance checks
        // hold whatever a booking earns; for example, a server total of 1550 gives earned = 50.
        long earned = server.points("points@example.com") - 1500;
        MyCgvFragment hub = hub("points@example.com");
        click(hub, R.id.tv_cgv_point_value);
        MyCGVPointsActivity points = follow(hub.getActivity(), MyCGVPointsActivity.class);
        waitFor("the history tab", () -> fragment(points, PointHistoryFragment.class) != null
                && fragment(points, PointHistoryFragment.class).getView() != null);
        assertEquals(Utils.formatDecimalPts(1500 + earned), text(points, R.id.tv_points));
        PointHistoryFragment history = fragment(points, PointHistoryFragment.class);
        RecyclerView list = history.getView().findViewById(R.id.rv_history);
        // There are two entries before filtering; ticking only the Adjustment type must leave one,
        // whose title is checked next.
        assertEquals("Total: 2", text(history, R.id.tv_total));
        click(history, R.id.tv_filter_sort);
        FilterCGVPointFragment filter = (FilterCGVPointFragment) history.getChildFragmentManager()
                .findFragmentByTag(FilterCGVPointFragment.class.getCanonicalName());
        tick(filter, "Adjustment");
        click(filter, R.id.tv_apply);
        assertEquals("Total: 1", text(history, R.id.tv_total));
        assertEquals("Adjustment", text(row(list, 0), R.id.tv_title));
        PointExpiryFragment expiry = fragment(points, PointExpiryFragment.class);
        assertEquals(Utils.formatDecimal(1500 + earned) + " points", text(expiry, R.id.tv_point));
        assertTrue(text(expiry, R.id.tv_valid_date), text(expiry, R.id.tv_valid_date).startsWith("Valid until 31/03/"));
    }

    @Test
    public void expiredSessionLeadsToSignIn() {
        member("points.expired@example.com").points(10);
        signIn("points.expired@example.com", PASSWORD);
        server.expireToken("points.expired@example.com");
        // Both steps are needed: the token is expired and its refresh is refused too, so the
        // screen cannot renew the session and goes to sign-in.
        server.refuseRefresh("points.expired@example.com", true);
        // as the member hub starts it (the hub's own refresh would meet the expired token first)
        MyCGVPointsActivity points = start(MyCGVPointsActivity.class, new Intent(app(), MyCGVPointsActivity.class));
        follow(points, LoginActivity.class);
    }
}
