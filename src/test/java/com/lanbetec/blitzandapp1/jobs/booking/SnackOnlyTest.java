/*
 * Orders food and drinks only, from the menu through to payment. It seeds a member with two
 * coupons and signs in, opens the food-and-drink screen from the floating menu and chooses
 * Jakarta, which selects the nearest cinema. From the first category it adds two Popcorn Combos
 * and one Couple Combo. It then checks the running total and the cart dialog, proceeds to payment,
 * and compares the server's order, the payment summary, the coupon count and the detail dialog.
 */
package com.lanbetec.blitzandapp1.jobs.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.FoodDrinkOnlyActivity;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.activity.PaymentActivity;
import com.lanbetec.blitzandapp1.dialog.MenuDialogFragment;
import com.lanbetec.blitzandapp1.dialog.SnackBookingInfoDialogFragment;
import com.lanbetec.blitzandapp1.dialog.SnackPaymentInfoDialogFragment;
import com.lanbetec.blitzandapp1.fragment.HomeFragment;

import org.junit.Test;

/** Ordering food and drinks only. */
public class SnackOnlyTest extends BookingHost {
    /**
     * After each add, runs the looper for 10 so that the update lands before the next tap or
     * assert.
     */
    private void add(RecyclerView items, int position) {
        row(items, position).findViewById(R.id.add_snack).performClick();
        idleFor(10);
    }

    @Test
    public void snacksChosenAtACinemaAreOrderedAndPaidInSnackMode() {
        grantPermissions();
        // Two coupons are seeded; the payment screen later counts only one of them as available.
        server.seedMember("snack@example.com", "secret123", "081200000421").coupon("EC9100000001", "SNACK10").coupon("EC9100000002", "TIX25");
        signIn("snack@example.com", "secret123");
        MainActivity main = start(MainActivity.class, new Intent(app(), MainActivity.class));
        waitFor("the home tab", () -> fragment(main, HomeFragment.class) != null);
        click(main, R.id.iv_menu_floating);
        tap(waitForDialog(main, MenuDialogFragment.class), R.id.tv_conce);
        FoodDrinkOnlyActivity food = follow(main, FoodDrinkOnlyActivity.class);
        inJakarta(food);
        chooseCity(food, "Jakarta");
        waitFor("the nearest cinema", () -> "Harbour City Cinema".equals(text(food, R.id.tv_cinema_name)));
        RecyclerView categories = food.findViewById(R.id.rv_category_cinox);
        // Four categories are expected, and the first must be Combo.
        waitFor("the categories", () -> rows(categories) == 4);
        assertEquals("Combo", ((TextView) row(categories, 0).findViewById(R.id.tv_category_title)).getText().toString());

        // The combos are a list nested inside the first category's row.
        RecyclerView combos = row(categories, 0).findViewById(R.id.rv_snack_cnx);
        add(combos, 0); // Popcorn Combo, Rp 55.000
        add(combos, 0);
        add(combos, 1); // Couple Combo, Rp 95.000
        // 2 × 55.000 + 95.000 = 205.000, over 3 items.
        assertEquals("Rp 205.000", text(food, R.id.tv_price_snack_book));
        assertEquals("3", text(food, R.id.tv_snack_book_qty));

        click(food, R.id.ly_btn_snack);
        SnackBookingInfoDialogFragment cart = waitForDialog(food, SnackBookingInfoDialogFragment.class);
        assertEquals("Rp 205.000", ((TextView) cart.getView().findViewById(R.id.tv_total_price)).getText().toString());
        tap(cart, R.id.btn_next);

        PaymentActivity payment = follow(food, PaymentActivity.class);
        waitFor("the payment summary", () -> summaryShown(payment));
        JsonObject order = server.orderJson(server.lastOrderOf("snack@example.com"));
        // The server holds one conces entry per item added: 3, though only two kinds.
        assertEquals(205000, order.get("total_amount").getAsLong());
        assertEquals(3, order.getAsJsonArray("conces").size());
        assertEquals("Harbour City Cinema", text(payment, R.id.tv_movie_title));
        // In snack mode the payment screen puts the cinema name in the movie title field and the
        // item count in the seats field.
        assertEquals("3 Items", text(payment, R.id.tv_seats));
        assertEquals(View.GONE, payment.findViewById(R.id.layout_insurance).getVisibility());
        // a snack order counts the food and drinks coupons only
        assertEquals("E-Coupon (1 available)", text(payment, R.id.tv_ecoupon));

        click(payment, R.id.tv_see_detail);
        RecyclerView lines = waitForDialog(payment, SnackPaymentInfoDialogFragment.class).getView().findViewById(R.id.rv_snack_info);
        // The detail dialog lists the two kinds, so Popcorn Combo's two units share one line.
        assertEquals(2, rows(lines));
        assertTrue(rowWithText(lines, R.id.title_snack_cnx, "Popcorn Combo") >= 0);
    }
}
