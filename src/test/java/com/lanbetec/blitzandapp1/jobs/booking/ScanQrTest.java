/*
 * Drives the floating menu's scan entry through to the booking screen. It grants permissions,
 * registers a back camera, opens the main screen and taps the scan item. It then feeds the
 * scanner's decode callback a QR result and passes the scan screen's result back to the main
 * screen with receiveResult. The booking screen must show the scanned cinema with the city chooser
 * hidden, and tomorrow's schedule must list only the scanned movie.
 */
package com.lanbetec.blitzandapp1.jobs.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.BookingActivity;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.activity.ScanQRActivity;
import com.lanbetec.blitzandapp1.dialog.MenuDialogFragment;
import com.lanbetec.blitzandapp1.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowCamera;

/** Scanning a booking code from the menu. */
public class ScanQrTest extends BookingHost {
    @Test
    public void aScannedBookingCodeOpensThatCinemasShowTimesOfThatMovie() {
        grantPermissions();
        // Gives the camera shadow a back-facing camera at index 0, so the scan screen has a camera
        // to open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        MainActivity main = start(MainActivity.class, new Intent(app(), MainActivity.class));
        waitFor("the home tab", () -> fragment(main, HomeFragment.class) != null);
        click(main, R.id.iv_menu_floating);
        tap(waitForDialog(main, MenuDialogFragment.class), R.id.tv_scan);

        ScanQRActivity scan = follow(main, ScanQRActivity.class);
        // the camera's part: the scanner decodes the code
        scan.handleResult(new Result("cgv://booking/001/M002", null, null, BarcodeFormat.QR_CODE));
        // The scan screen must finish on a decoded booking code; its result code and intent are
        // then read from its shadow.
        assertTrue(scan.isFinishing());
        // The request intent names ScanQRActivity, and the scan screen's own result code and data
        // go with it.
        shadowOf(main).receiveResult(new Intent(app(), ScanQRActivity.class), shadowOf(scan).getResultCode(),
                shadowOf(scan).getResultIntent());

        BookingActivity booking = follow(main, BookingActivity.class);
        waitFor("the cinema", () -> "Sunset Plaza Cinema".equals(text(booking, R.id.tv_cinema_name)));
        // The scanned code fixes the cinema, so the city chooser is not shown.
        assertEquals(View.GONE, booking.findViewById(R.id.tv_set_city).getVisibility());
        RecyclerView schedule = booking.findViewById(R.id.rv_booking);
        waitFor("today's schedule", () -> rows(schedule) > 0);
        // Taken before tapping day 1 of the calendar, so the wait below passes only once the
        // schedule has been refilled, not while today's rows are still listed.
        java.util.function.BooleanSupplier tomorrow = refilled(schedule);
        tapRow(booking.findViewById(R.id.rv_calendar), 1);
        waitFor("tomorrow's schedule", () -> tomorrow.getAsBoolean() && rowWithText(schedule, R.id.tv_title, "Orbit Runners") >= 0);
        // -1 means no row has this title.
        assertEquals("only the scanned movie", -1, rowWithText(schedule, R.id.tv_title, "The Last Monsoon"));
    }
}
