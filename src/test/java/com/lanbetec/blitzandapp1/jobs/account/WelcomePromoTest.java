/*
 * Checks the promo dialogs on main-screen launch, together with the once-a-day state kept through
 * SettingsManager. The first test ticks "don't show again", closes the dialog, and relaunches on
 * the same day to see nothing. It then saves the previous day-of-year, and the next launch shows
 * the dialog again with the box unticked. The second sets a welcome screen with a link and presets
 * the saved state, so the full-screen promo appears; its button opens the promo detail with the ID
 * taken from the link.
 */
package com.lanbetec.blitzandapp1.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.CheckBox;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.activity.PromoNewsDetailActivity;
import com.lanbetec.blitzandapp1.dialog.PromoDialogFragment;
import com.lanbetec.blitzandapp1.dialog.PromoDialogFullFragment;
import com.lanbetec.blitzandapp1.model.SettingsManager;
import com.google.gson.Gson;

import java.util.Calendar;

import org.junit.Test;

/** The welcome promo on the main screen (the welcome after sign-in is in GuestGateTest). */
public class WelcomePromoTest extends AccountJobs {

    @Test
    public void dontShowAgainHidesThePromoUntilANewDay() {
        runRequestsInline();
        MainActivity first = launch();
        PromoDialogFragment promo = waitForDialog(first, PromoDialogFragment.class);
        assertNotNull(promo.requireView().findViewById(R.id.iv_promo));
        clickIn(promo, R.id.checkbox);
        clickIn(promo, R.id.iv_close);
        assertNull(fragment(first, PromoDialogFragment.class));

        MainActivity sameDay = launch();
        assertNull(fragment(sameDay, PromoDialogFragment.class));

        // Saving yesterday's day-of-year makes the next launch count as a new day; for example, on
        // day 100 it saves 99.
        new SettingsManager(app(), new Gson()).saveDate(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - 1);
        MainActivity nextDay = launch();
        PromoDialogFragment again = waitForDialog(nextDay, PromoDialogFragment.class);
        // On a new day the dialog starts with "don't show again" unticked.
        assertFalse(((CheckBox) again.requireView().findViewById(R.id.checkbox)).isChecked());
    }

    @Test
    public void aPromoWithALinkShowsFullAndOpensTheLink() {
        // The link's last path segment, P001, is the promo ID checked on the detail screen below.
        server.setWelcomeScreen("https://cdn.cinema.example/uploads/welcome/weekday.jpg", "cgv://promotions/P001");
        new SettingsManager(app(), new Gson()).setShowed(true);
        // Both settings are written before launch, so the main screen reads them when it starts.
        new SettingsManager(app(), new Gson()).saveDate(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        MainActivity main = launch();
        PromoDialogFullFragment promo = waitForDialog(main, PromoDialogFullFragment.class);
        clickIn(promo, R.id.btn_next);
        // Lets the click's work run before the started detail screen is looked for.
        idleFor(500);
        PromoNewsDetailActivity detail = follow(main, PromoNewsDetailActivity.class);
        assertEquals("P001", detail.getIntent().getStringExtra("id"));
        // Opening the link also closes the full promo.
        assertNull(fragment(main, PromoDialogFullFragment.class));
    }
}
