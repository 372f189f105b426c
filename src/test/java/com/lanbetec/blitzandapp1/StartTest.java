/*
 * Checks the launcher when permissions are not yet granted: the splash first starts the system
 * permission request, and only after a result that grants them all does it start MainActivity,
 * passing on the "url" extra and finishing itself.
 */
package com.lanbetec.blitzandapp1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.activity.SplashActivity;

import java.util.Arrays;

import org.junit.Test;

public class StartTest extends AppHost {
    @Test
    public void launcherAsksForPermissionsThenOpensMainScreen() {
        SplashActivity splash = start(SplashActivity.class, new Intent(app(), SplashActivity.class).putExtra("url", "cgv://home"));
        Intent request = shadowOf(splash).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        grantPermissions();
        int[] granted = new int[PERMISSIONS.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // The system dialog never answers in Robolectric, so the granted result is handed to the
        // splash directly.
        splash.onRequestPermissionsResult(5, PERMISSIONS, granted);
        // Runs main-looper tasks posted with a delay of up to 500 ms before follow looks for the
        // started activity.
        idleFor(500);
        MainActivity main = follow(splash, MainActivity.class);
        assertEquals("cgv://home", main.getIntent().getStringExtra("url"));
        assertTrue(splash.isFinishing());
        waitFor("the home tab", () -> main.getSupportFragmentManager().getFragments().size() > 0);
    }
}
