/*
 * Drives MainActivity's tabs and deep links. openMain starts the activity, with an optional url
 * extra, and waits for the home tab. menu taps the floating button and then an entry in the menu
 * dialog, and showing tells whether a tab's fragment is added, has a view and is not hidden. The
 * tests cover every menu entry for a signed-in member, the cinemas tab's city filter, the home
 * tab's ticket count after a paid bank transfer order, the member hub sending a guest to the
 * not-logged-in screen, and a movie deep link.
 */
package com.lanbetec.blitzandapp1.jobs.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.NotLoggedIdActivity;
import com.lanbetec.blitzandapp1.activity.PaymentActivity;
import com.lanbetec.blitzandapp1.dialog.BankSelectorDialogFragment;
import com.lanbetec.blitzandapp1.activity.BankTransferInfoActivity;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.dialog.MenuDialogFragment;
import com.lanbetec.blitzandapp1.dialog.PromoDialogFragment;
import com.lanbetec.blitzandapp1.fragment.CinemasFragment;
import com.lanbetec.blitzandapp1.fragment.HomeFragment;
import com.lanbetec.blitzandapp1.fragment.MovieDetailFragment;
import com.lanbetec.blitzandapp1.fragment.MoviesFragment;
import com.lanbetec.blitzandapp1.fragment.MyCgvFragment;
import com.lanbetec.blitzandapp1.fragment.PromoNewsFragment;
import com.lanbetec.blitzandapp1.fragment.SettingsFragment;

import org.junit.Test;

/** The main screen's tabs through the floating menu, and its deep links. */
public class MainScreenTest extends BookingHost {
    /**
     * Set by openMain, and read by every helper below, so openMain must run first in each test.
     */
    private MainActivity main;

    private void openMain(String url) {
        grantPermissions();
        Intent intent = new Intent(app(), MainActivity.class);
        // The url extra carries a deep link into the activity; null opens the plain home tab.
        if (url != null) {
            intent.putExtra("url", url);
        }
        main = start(MainActivity.class, intent);
        // The home fragment must exist and not be hidden before a test acts; other tabs are judged
        // by the same isHidden check.
        waitFor("the home tab", () -> fragment(main, HomeFragment.class) != null && !fragment(main, HomeFragment.class).isHidden());
    }

    private void menu(int entry) {
        click(main, R.id.iv_menu_floating);
        tap(waitForDialog(main, MenuDialogFragment.class), entry);
    }

    /**
     * A tab counts as shown only once its fragment is added, its view is created and it is not
     * hidden; a tab opened earlier and now hidden fails the last check.
     */
    private boolean showing(Class<? extends Fragment> tab) {
        Fragment f = fragment(main, tab);
        return f != null && f.getView() != null && !f.isHidden();
    }

    @Test
    public void eachMenuEntryOpensItsTabAndTheCinemasTabListsTheChosenCitysCinemas() {
        server.seedMember("tabs@example.com", "secret123", "081200000201");
        signIn("tabs@example.com", "secret123");
        openMain(null);
        // For a signed-in member the promo dialog must appear before the menu is used.
        waitForDialog(main, PromoDialogFragment.class);
        // Each pair holds a menu entry id and the fragment class that entry must show. Cinemas
        // comes last, so its fragment is the current tab for the city checks that follow.
        Object[][] entries = {{R.id.tv_mycgv, MyCgvFragment.class}, {R.id.tv_movies, MoviesFragment.class},
                {R.id.tv_promotions_news, PromoNewsFragment.class}, {R.id.tv_settings, SettingsFragment.class},
                {R.id.tv_home, HomeFragment.class}, {R.id.tv_cinemas, CinemasFragment.class}};
        for (Object[] entry : entries) {
            menu((Integer) entry[0]);
            // The cast is unchecked because the array holds Object; each second element above is a
            // Fragment subclass.
            @SuppressWarnings("unchecked") Class<? extends Fragment> tab = (Class<? extends Fragment>) entry[1];
            waitFor(tab.getSimpleName(), () -> showing(tab));
        }

        CinemasFragment cinemas = fragment(main, CinemasFragment.class);
        RecyclerView list = cinemas.getView().findViewById(R.id.rv_cinema);
        // Before a city is chosen, the list holds cinemas of more than one city: Sunset Plaza and
        // Lembang Hill both appear.
        waitFor("all cities' cinemas", () -> rowWithText(list, R.id.tv_name, "Sunset Plaza Cinema") >= 0
                && rowWithText(list, R.id.tv_name, "Lembang Hill Cinema") >= 0);
        cinemas.getView().findViewById(R.id.tv_set_city).performClick();
        // The city dialog belongs to the cinemas fragment's child fragment manager, not the
        // activity, hence waitForChildDialog instead of waitForDialog.
        RecyclerView cities = waitForChildDialog(cinemas).getView().findViewById(R.id.rv_location);
        tapRow(cities, rowWithText(cities, R.id.tv_city, "Bandung"));
        // Filtering is judged by the Sunset Plaza row vanishing. Lembang Hill must stay, and the
        // city label must read Bandung.
        waitFor("Bandung's cinemas", () -> rowWithText(list, R.id.tv_name, "Sunset Plaza Cinema") == -1);
        assertTrue(rowWithText(list, R.id.tv_name, "Lembang Hill Cinema") >= 0);
        assertEquals("Bandung", ((TextView) cinemas.getView().findViewById(R.id.tv_set_city)).getText().toString());
    }

    @Test
    public void onceSignedInTheHomeTabShowsTheMembersUpcomingTicketCount() {
        grantPermissions();
        server.seedMember("ticket@example.com", "secret123", "081200000202");
        signIn("ticket@example.com", "secret123");
        // a ticket: one seat held, its bank transfer's virtual account issued, the bank's payment received
        PaymentActivity payment = toPayment("The Last Monsoon", new int[]{0, 0});
        // Bank transfer opens a bank selector. The first bank leads to the transfer info screen,
        // and its total due filling in shows that screen has loaded.
        click(payment, R.id.layout_bank_transfer);
        tapRow(waitForDialog(payment, BankSelectorDialogFragment.class).getView().findViewById(R.id.rv_selector), 0);
        BankTransferInfoActivity bank = follow(payment, BankTransferInfoActivity.class);
        waitFor("the bank chosen", () -> text(bank, R.id.tv_total_due).length() > 0);
        click(bank, R.id.btn_next);
        // The order id is read once, so the poll below follows this one order.
        String order = server.lastOrderOf("ticket@example.com");
        // awaiting_payment marks the virtual account as issued, and only then is the order marked
        // paid on the server.
        waitFor("the virtual account", () -> "awaiting_payment".equals(server.orderJson(order).get("status").getAsString()));
        server.markOrderPaid(order);
        // A new main screen is started, and its home tab must show a count of 1.
        openMain(null);
        HomeFragment home = fragment(main, HomeFragment.class);
        waitFor("the ticket count", () -> "1".contentEquals(((TextView) home.getView().findViewById(R.id.txt_ticket)).getText()));
        assertEquals(android.view.View.VISIBLE, home.getView().findViewById(R.id.txt_ticket).getVisibility());
    }

    @Test
    public void theMemberHubAsksAGuestToSignInFirst() {
        // There is no signIn here, so the member hub entry meets a guest.
        openMain(null);
        menu(R.id.tv_mycgv);
        // The hub starts NotLoggedIdActivity instead of switching tabs, so home stays shown and
        // the hub fragment doesn't.
        assertEquals(NotLoggedIdActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(showing(MyCgvFragment.class));
        assertTrue(showing(HomeFragment.class));
    }

    @Test
    public void aMovieDeepLinkOpensThatMoviesDetail() {
        openMain("cgv://movies/M002");
        // Advancing the clock by one second lets delayed main-thread work run before the detail is
        // polled.
        idleFor(1000);
        waitFor("the movie detail", () -> showing(MovieDetailFragment.class));
        MovieDetailFragment detail = fragment(main, MovieDetailFragment.class);
        // The deep link's movie M002 must show the title Orbit Runners.
        waitFor("the movie's name", () -> "Orbit Runners".contentEquals(
                ((TextView) detail.getView().findViewById(R.id.tv_title_rating)).getText()));
    }
}
