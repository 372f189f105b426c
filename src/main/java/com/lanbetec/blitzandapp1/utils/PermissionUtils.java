/*
 * Static checks behind PermissionRequester: whether every permission is granted, whether any needs
 * a rationale, and whether a result array holds only grants.
 */
package com.lanbetec.blitzandapp1.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    public static boolean hasAllPermissions(Activity activity, String... permissions) {
        for (String permission: permissions) {
            // Stops at the first permission not granted; an empty list yields true.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        for (String permission: permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }

        return false;
    }

    public static boolean allGranted(int[] grantResults) {
        // Android delivers an empty array when a request is interrupted, so that counts as
        // refusal.
        if (grantResults.length < 1) {
            return false;
        }

        for (int result: grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }
}
