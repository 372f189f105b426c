/*
 * Requests six permissions (location, network, storage, camera) in one batch under request code 5
 * and deals with refusal. checkPermissions reports whether all are granted; requestPermissions
 * asks directly or, when Android says a rationale is due, first shows a non-cancelable dialog
 * whose OK asks and whose Cancel exits the app. The activity must forward its permission result to
 * onRequestPermissionsResult, which returns true only when every result is a grant.
 */
package com.lanbetec.blitzandapp1.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;

public class PermissionRequester {

    /**
     * Shared by both request paths and checked in onRequestPermissionsResult; results with any
     * other code are ignored there and return false.
     */
    private static final int REQUEST_ALL_PERMISSION = 5;
    private static String tag = "q";
    private static String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    private Activity activity;
    private AlertDialog dialog;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    private void openAppSettings() {
        // Opens this app's system details page, where permissions can be granted by hand, as a new
        // task kept out of history and recents, with request code 6.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        activity.startActivityForResult(intent, 6);
    }

    public boolean checkPermissions() {
        // Before API 23 permissions come with installation, so true is returned without checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.hasAllPermissions(activity, permissions)) {
                Log.d(tag, "All required Permission have not been granted.");
                return false;
            } else {
                Log.d(tag, "All required Permission have been granted.");

                return true;
            }
        }

        return true;
    }

    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_ALL_PERMISSION) {
            return false;
        }

        Log.d(tag, "Received response for All permission request.");

        if (PermissionUtils.allGranted(grantResults)) {
            Log.i(tag, "All permissions were granted.");

            return true;
        } else {
            Log.i(tag, "All permissions were NOT granted.");
            // On any denial a modal dialog offers the settings page (OK) or exit through
            // Utils.exitApp (Cancel); false is returned at once, before the user picks.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("This application need all the required permission to run. Do you want to allow it now?")
                    .setCancelable(false)
                    .setPositiveButton("OK", (dialog, id) -> openAppSettings())
                    .setNegativeButton("Cancel", (dialog, id) -> Utils.exitApp(activity));

            dialog = builder.create();
            dialog = builder.create();
            dialog.show();

            return false;
        }
    }

    public void requestPermissions() {
        if (!PermissionUtils.shouldShowRationale(activity, permissions)) {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_ALL_PERMISSION);

            return;
        }

        Log.d(tag, "Displaying permission rationale");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("This application need all the required permission to run. Do you want to allow it now?")
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, id) -> ActivityCompat.requestPermissions(activity, permissions, REQUEST_ALL_PERMISSION))
                .setNegativeButton("Cancel", (dialog, id) -> {
                    Utils.exitApp(activity);
                });

        dialog = builder.create();
        dialog.show();
    }
}
