/*
 * Checks the about screen's links on a device with only a browser installed. The package manager
 * gets one browser activity that handles http and https views, and activity checking is turned on.
 * Settings then opens About, and each social icon and the website link are tapped in turn. Each
 * tap's started intent must carry that page's web address. Finally, Contact Us must open its
 * screen.
 */
package com.lanbetec.blitzandapp1.jobs.browse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.AboutActivity;
import com.lanbetec.blitzandapp1.activity.ContactUsActivity;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.fragment.SettingsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;

/** The about screen's links; with no social apps on the device each opens its web page in the browser. */
public class AboutTest extends BrowseHost {
    @Test
    public void aboutLinksOpenTheirPagesAndContactUs() {
        // the device: a browser, none of the social apps
        ShadowPackageManager packages = shadowOf(app().getPackageManager());
        // Any component name works; what matters is the VIEW filter with the DEFAULT category and
        // the http and https schemes.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);
        // With checking on, Robolectric refuses to start an intent that no activity resolves, so
        // each link must resolve to the browser.
        shadowOf(app()).checkActivities(true);

        MainActivity main = openMain();
        openTab(main, R.id.tv_settings);
        tap(shown(main, SettingsFragment.class), R.id.v_about);
        AboutActivity about = follow(main, AboutActivity.class);

        click(about, R.id.iv_fb);
        // started() takes the next started intent from the shadow, so each click is checked
        // against its own intent.
        assertEquals("http://www.facebook.com/MOVIE.HOUSE", started(about).getDataString());
        click(about, R.id.iv_instagram);
        assertEquals("http://www.instagram.com/movie.house", started(about).getDataString());
        click(about, R.id.iv_twitter);
        assertEquals("http://twitter.com/movie_house", started(about).getDataString());
        click(about, R.id.iv_youtube);
        assertEquals("https://www.youtube.com/moviehousechannel", started(about).getDataString());
        click(about, R.id.iv_line);
        assertEquals("https://line.me/R/ti/p/%40movie_house", started(about).getDataString());
        click(about, R.id.tv_visit_our_web);
        assertEquals("https://www.moviehouse.example", started(about).getDataString());

        click(about, R.id.tv_contact_us);
        // follow asserts that the contact screen was opened.
        follow(about, ContactUsActivity.class);
    }
}
