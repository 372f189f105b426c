/*
 * Walks one member through a cinema's detail screen, opened from the cinemas tab, and checks each
 * action in turn. It covers the address with its distance from the device fix, the two auditorium
 * types, the favourite heart, a type's showtime, directions, e-mail, sharing and the showtime
 * button. Each started(main) call reads the next activity the main screen started. Every action
 * that starts one is followed by a single such read before the next action, so the reads stay in
 * step with the taps.
 */
package com.lanbetec.blitzandapp1.jobs.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.BookingActivity;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.dialog.StudioDetailDialogFragment;
import com.lanbetec.blitzandapp1.fragment.CinemaDetailFragment;
import com.lanbetec.blitzandapp1.fragment.CinemasFragment;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** A cinema's detail: address and distance, auditorium types, favourite, showtime, directions, e-mail, share. */
@Config(shadows = DeviceLocation.class)
public class CinemaDetailTest extends BrowseHost {
    @Test
    public void cinemaDetailShowsItsTypesAndActions() {
        // The favourite toggle later in the test needs a signed-in member.
        signedIn("cinema.detail@example.com");
        // The fix puts Sunset Plaza in the nearby section, so it becomes the first name and the
        // address line can carry a distance.
        locationFix(-6.1800, 106.7900); // beside Sunset Plaza
        MainActivity main = openMain();
        openTab(main, R.id.tv_cinemas);
        CinemasFragment cinemas = shown(main, CinemasFragment.class);
        RecyclerView list = (RecyclerView) find(cinemas, R.id.rv_cinema);
        // Position 0 of the list is the Nearby section header, so the first name, index 0 of the
        // names, sits at position 1, which tapRow opens.
        waitFor("the cinemas", () -> rows(list, R.id.tv_name).indexOf("Sunset Plaza Cinema") == 0);
        tapRow(list, 1);

        CinemaDetailFragment detail = shown(main, CinemaDetailFragment.class);
        waitFor("the cinema", () -> text(detail, R.id.tv_name).equals("Sunset Plaza Cinema"));
        assertTrue(text(detail, R.id.tv_address), text(detail, R.id.tv_address).toLowerCase().startsWith(
                "sunset plaza 5th floor, jl. letjen s. parman kav. 28, jakarta barat"));
        // The distance part of the address depends on the fix set above.
        assertTrue(text(detail, R.id.tv_address), text(detail, R.id.tv_address).contains("km away"));
        RecyclerView types = (RecyclerView) find(detail, R.id.rv_cinema_type);
        assertEquals(Arrays.asList("Regular", "Gold Class"), rows(types, R.id.tv_name));

        // The heart starts off for this member, so the tap must turn it on through the backend,
        // which is why the next step waits.
        assertFalse(heartOn(find(detail, R.id.btn_favorite)));
        tap(detail, R.id.btn_favorite);
        waitFor("the favourite", () -> heartOn(find(detail, R.id.btn_favorite)));

        tapRow(types, 1);
        StudioDetailDialogFragment studio = child(detail, StudioDetailDialogFragment.class);
        assertEquals("Gold Class", ((TextView) studio.getDialog().findViewById(R.id.tv_big_title)).getText().toString());
        clickIn(studio, R.id.tv_show_time);
        Intent booking = started(main);
        assertEquals(BookingActivity.class.getName(), booking.getComponent().getClassName());
        // The booking gets the cinema's id 001, the same id that ends the share link below, and
        // the auditorium code GOLD rather than the shown title Gold Class.
        assertEquals("001", booking.getStringExtra("selected_index"));
        assertEquals("GOLD", booking.getStringExtra("selected_audi"));

        tap(detail, R.id.tv_direction);
        // Directions go to the cinema's own coordinates, -6.1773,106.7906, not to the device fix
        // of -6.1800,106.7900.
        assertEquals("google.navigation:q=-6.1773,106.7906", started(main).getData().toString());
        tap(detail, R.id.tv_contact);
        // E-mail and share both start a chooser, so the real intent is read from its EXTRA_INTENT;
        // the @ in the address comes out encoded as %40.
        assertEquals("mailto:callcenter%40cinema.example",
                ((Intent) started(main).getParcelableExtra(Intent.EXTRA_INTENT)).getData().toString());
        tap(detail, R.id.iv_action_right);
        assertEquals("https://www.cinema.example/cinemas/001",
                ((Intent) started(main).getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // showtime: back to the list, and booking by this cinema
        tap(detail, R.id.btn_showtime);
        Intent showtime = started(main);
        assertEquals(BookingActivity.class.getName(), showtime.getComponent().getClassName());
        assertEquals("001", showtime.getStringExtra("selected_index"));
        // Besides starting the booking, the showtime button brings the main screen back to the
        // cinemas list.
        shown(main, CinemasFragment.class);
    }
}
