/*
 * Feeds a push message straight into the messaging service, checks the posted notification's title
 * and text, then replays the notification's tap intent through the splash screen. The splash asks
 * for permissions first, so the test grants them and answers the request. The main activity then
 * opens and routes to the transaction history named in the message's deeplink extra.
 */
package com.lanbetec.blitzandapp1.jobs.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.activity.SplashActivity;
import com.lanbetec.blitzandapp1.activity.TransactionHistoryActivity;
import com.lanbetec.blitzandapp1.utils.CustomFirebaseMessagingService;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The push service: a message shows its notification; tapping it opens the app at the message's link. */
public class PushTest extends MemberHost {
    @Test
    public void messageShowsANotificationThatOpensItsLink() {
        member("push@example.com");
        signIn("push@example.com", PASSWORD);
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "/topics/cgv-all")
                .putExtra("gcm.notification.title", "Your history")
                .putExtra("gcm.notification.body", "See your latest bookings.")
                .putExtra("deeplink", "cgv://transaction-history");
        // Building the service with the message intent and starting one command delivers the
        // message as the platform would.
        Robolectric.buildService(CustomFirebaseMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(1);
        assertEquals("Your history", shadowOf(shown).getContentTitle().toString());
        assertEquals("See your latest bookings.", shadowOf(shown).getContentText().toString());

        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        SplashActivity splash = start(SplashActivity.class, tap);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        grantPermissions();
        int[] granted = new int[PERMISSIONS.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Each permission in PERMISSIONS is reported as granted, matching grantPermissions()
        // above, so the splash can carry on.
        splash.onRequestPermissionsResult(5, PERMISSIONS, granted);
        idleFor(500);
        MainActivity main = follow(splash, MainActivity.class);
        // The idles give the splash and then the main activity time to start the next screen.
        idleFor(1000);
        follow(main, TransactionHistoryActivity.class);
    }
}
