/*
 * Switches the app's language from the settings tab and checks that the screens change their
 * strings. The main screen runs through an ActivityController. The test opens the language list
 * from settings, picks the second of exactly two rows and applies it, then reopens the settings
 * tab and starts a fresh login screen to confirm the Indonesian text.
 */
package com.lanbetec.blitzandapp1.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.ChangeLanguageActivity;
import com.lanbetec.blitzandapp1.activity.LoginActivity;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.fragment.SettingsFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Change the language in the settings; the screens then show the Indonesian strings. */
public class LanguageTest extends AccountJobs {

    @Test
    public void choosingIndonesianShowsTheScreensInIndonesian() {
        ActivityController<MainActivity> main = launchController();
        menu(main.get(), R.id.tv_settings);
        SettingsFragment settings = fragment(main.get(), SettingsFragment.class);
        waitFor("the settings tab", settings::isVisible);
        // English baseline, so the later Indonesian title shows a real change.
        assertTrue(shows(settings.requireView(), "Settings"));
        clickIn(settings, R.id.v_language);
        ChangeLanguageActivity language = follow(main.get(), ChangeLanguageActivity.class);
        RecyclerView list = view(language, R.id.rv_language);
        // Both rows must be laid out before a child can be clicked; the assertions below show that
        // index 1 is the Indonesian entry.
        waitFor("the languages", () -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        click(language, R.id.tv_apply);

        waitFor("the language screen to close", language::isFinishing);
        menu(main.get(), R.id.tv_settings);
        SettingsFragment again = fragment(main.get(), SettingsFragment.class);
        // The fragment is looked up again after the change, and the wait is on its text, not only
        // its visibility.
        waitFor("the settings tab in Indonesian", () -> again.isVisible() && shows(again.requireView(), "Pengaturan"));
        // The language row shows the code "id", not a language name.
        assertEquals("id", textIn(again, R.id.tv_language));
        // A login screen started after the change proves the choice outlives the main screen.
        LoginActivity login = start(LoginActivity.class, LoginActivity.newIntent(app(), true));
        assertEquals("Lanjut", text(login, R.id.tv_login));
    }
}
