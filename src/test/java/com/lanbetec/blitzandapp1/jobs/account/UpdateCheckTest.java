/*
 * Checks the update prompt that the main screen shows, based on two server settings: the latest
 * version and whether the update is forced. The first test shows that a forced prompt ignores Back
 * and that its button opens the store listing for the app's own package. The second drives the
 * main screen through an ActivityController and leaves and returns between setting changes. It
 * shows that the check runs again on each return and that the prompt appears only when the version
 * is newer and the update is forced.
 */
package com.lanbetec.blitzandapp1.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.dialog.ConfirmUpdateDialogFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** The forced update check on every screen's resume. */
public class UpdateCheckTest extends AccountJobs {

    @Test
    public void aNewerForcedVersionAsksToUpdateFromTheStore() {
        server.setSetting("latest_version_android", "9.9.9");
        server.setSetting("is_forced_update_android", "1");
        MainActivity main = launch();
        ConfirmUpdateDialogFragment update = waitForDialog(main, ConfirmUpdateDialogFragment.class);
        // a forced update: Back doesn't close it
        update.getDialog().onBackPressed();
        // A short idle lets any dismissal run before the dialog is checked as still showing.
        idleFor(10);
        assertTrue(update.getDialog() != null && update.getDialog().isShowing());
        clickIn(update, R.id.btn_action);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent's address ends with the app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + app().getPackageName(), store.getDataString());
    }

    @Test
    public void eachReturnChecksAgainAndAnUnforcedOrInstalledVersionAsksNothing() throws Exception {
        // Requests run inline, so the check's answer is in by the time the screen resumes and the
        // absence checks below need no wait.
        runRequestsInline();
        server.setSetting("latest_version_android", "9.9.9");
        server.setSetting("is_forced_update_android", "0");
        ActivityController<MainActivity> main = launchController();
        // A newer version that isn't forced asks nothing.
        assertNull(fragment(main.get(), ConfirmUpdateDialogFragment.class));

        String installed = app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionName;
        assertNotNull(installed);
        // Latest equal to the installed version name, now forced: nothing newer is available, so
        // still no prompt.
        server.setSetting("latest_version_android", installed);
        server.setSetting("is_forced_update_android", "1");
        leaveAndReturn(main);
        assertNull(fragment(main.get(), ConfirmUpdateDialogFragment.class));

        server.setSetting("latest_version_android", "9.9.9");
        leaveAndReturn(main);
        // The forced flag is still "1" from before, so a newer version now brings the prompt up on
        // return.
        assertNotNull(fragment(main.get(), ConfirmUpdateDialogFragment.class));
    }
}
