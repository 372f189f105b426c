/*
 * Checks the cinemas tab's order with a device fix beside Sunset Plaza: a Nearby section first,
 * then All Cinemas. It also checks a row's showtime button and a tap on a cinema. DeviceLocation
 * hands the fix to each LocationManager the activities ask.
 */
package com.lanbetec.blitzandapp1.jobs.browse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.BookingActivity;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.fragment.CinemaDetailFragment;
import com.lanbetec.blitzandapp1.fragment.CinemasFragment;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The cinemas tab lists the nearby cinemas (from the device's fix) before all others, nearest first. */
@Config(shadows = DeviceLocation.class)
public class CinemasTest extends BrowseHost {
    @Test
    public void cinemasTabListsNearbyThenAllCinemas() {
        locationFix(-6.1800, 106.7900); // beside Sunset Plaza, about 7 km from Harbour City
        MainActivity main = openMain();
        openTab(main, R.id.tv_cinemas);
        CinemasFragment cinemas = shown(main, CinemasFragment.class);
        RecyclerView list = (RecyclerView) find(cinemas, R.id.rv_cinema);
        // Five names plus the two section headers make seven rows; the wait counts the names only.
        waitFor("the cinemas", () -> rows(list, R.id.tv_name).size() == 5);
        assertEquals(Arrays.asList("Nearby", "All Cinemas"), rows(list, R.id.tv_section_name));
        assertEquals(Arrays.asList("Sunset Plaza Cinema", "Harbour City Cinema", "Lembang Hill Cinema",
                "Malioboro Square Cinema", "Riverside Surabaya Cinema"), rows(list, R.id.tv_name));

        // Positions run Nearby header 0, Sunset Plaza 1, All Cinemas header 2, Harbour City 3, so
        // position 3 is Harbour City's showtime button, which books with its id 002.
        tapInRow(list, 3, R.id.tv_showtime); // Harbour City: its showtimes
        Intent booking = shadowOf(main).getNextStartedActivity();
        assertEquals(BookingActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("002", booking.getStringExtra("selected_index"));

        // Position 1 is Sunset Plaza, the only cinema in the Nearby section.
        tapRow(list, 1);
        CinemaDetailFragment detail = shown(main, CinemaDetailFragment.class);
        waitFor("the cinema", () -> text(detail, R.id.tv_name).equals("Sunset Plaza Cinema"));
    }
}
