/*
 * Drives the notification inbox that a signed-in member opens from the bell on the home screen,
 * and checks the home screen's unread badge afterwards. Each test opens the inbox with the inbox
 * helper and waits for the two seeded messages. The first test reads one message, comes back, and
 * deletes the other; the second selects both in edit mode and deletes them in one step. Every
 * check is a polled wait, because the list and the badge change only after responses arrive.
 */
package com.lanbetec.blitzandapp1.jobs.browse;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.activity.NotificationActivity;
import com.lanbetec.blitzandapp1.fragment.HomeFragment;
import com.lanbetec.blitzandapp1.fragment.MovieDetailFragment;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** The notification inbox from the home bell: read one (its link opens), delete one and many; the badge follows. */
public class NotificationsTest extends BrowseHost {
    private static final String PRESALE = "Tickets for Coral Kingdom are on sale now.";
    private static final String DEAL = "Regular 2D tickets for Rp 35.000, Monday to Thursday.";

    /**
     * Taps the bell on the home fragment and returns the inbox activity that the tap started from
     * the main activity. Each visit gets a new activity, so the first test's second visit works on
     * a new list.
     */
    private NotificationActivity inbox(MainActivity main, HomeFragment home) {
        tap(home, R.id.btn_notif);
        NotificationActivity inbox = follow(main, NotificationActivity.class);
        return inbox;
    }

    @Test
    public void readingOpensTheLinkAndDeletingOneClearsTheBadge() {
        signedIn("inbox.read@example.com");
        MainActivity main = openMain();
        HomeFragment home = shown(main, HomeFragment.class);
        // The badge must be visible before anything is read, so the later checks show it going
        // away rather than never having appeared.
        waitFor("the unread badge", () -> find(home, R.id.v_notif_unread).getVisibility() == View.VISIBLE);

        NotificationActivity inbox = inbox(main, home);
        RecyclerView list = view(inbox, R.id.rv_notification);
        // The presale message comes first and the deal second; the row indexes tapped later in
        // this test rely on that order.
        waitFor("the notifications", () -> rows(list, R.id.tv_text).equals(Arrays.asList(PRESALE, DEAL)));
        tapInRow(list, 0, R.id.layout_content); // read: its link cgv://movies/M005 opens in the main screen
        waitFor("the inbox to close", inbox::isFinishing);
        // Gives the main screen time to handle the link after the inbox closes, before the
        // fragment it shows is looked up.
        idleFor(600);
        MovieDetailFragment movie = shown(main, MovieDetailFragment.class);
        waitFor("the linked movie", () -> text(movie, R.id.tv_title_movie).equals("Coral Kingdom"));
        tap(movie, R.id.btn_back);
        // Reading one of two unread messages leaves the badge up.
        assertEquals(View.VISIBLE, find(home, R.id.v_notif_unread).getVisibility()); // the deal is unread

        NotificationActivity again = inbox(main, home);
        RecyclerView list2 = view(again, R.id.rv_notification);
        // Only the count is awaited here, since reading a message does not remove it from the
        // list.
        waitFor("the notifications", () -> rows(list2, R.id.tv_text).size() == 2);
        // Row 1 is the deal, the one message still unread, so deleting it is what should hide the
        // badge.
        tapInRow(list2, 1, R.id.btn_delete);
        waitFor("the deal deleted", () -> rows(list2, R.id.tv_text).equals(Collections.singletonList(PRESALE)));
        click(again, R.id.btn_back);
        waitFor("the badge gone", () -> find(home, R.id.v_notif_unread).getVisibility() == View.GONE);
    }

    @Test
    public void selectedNotificationsAreDeletedTogether() {
        signedIn("inbox.many@example.com");
        MainActivity main = openMain();
        HomeFragment home = shown(main, HomeFragment.class);
        NotificationActivity inbox = inbox(main, home);
        RecyclerView list = view(inbox, R.id.rv_notification);
        waitFor("the notifications", () -> rows(list, R.id.tv_text).size() == 2);
        click(inbox, R.id.btn_action); // edit
        click(inbox, R.id.btn_select); // all
        // The button is looked up inside layout_action because each row also holds a view with the
        // btn_delete id; its label counts the selected rows, 2 after select-all.
        android.widget.TextView delete = view(inbox, R.id.layout_action).findViewById(R.id.btn_delete);
        assertEquals("Delete (2)", delete.getText().toString());
        tap(delete);
        waitFor("none left", () -> rows(list, R.id.tv_text).isEmpty());
        click(inbox, R.id.btn_back);
        // With every message deleted, nothing unread is left, so the badge is hidden.
        waitFor("the badge gone", () -> find(home, R.id.v_notif_unread).getVisibility() == View.GONE);
    }
}
