/*
 * Checks the chosen city on the home and cinemas tabs and after a restart. A location fix near
 * Bandung (-6.90, 107.60) is set before the main screen opens. The city starts as All cities, and
 * the city list puts All cities first, then cities by distance. Picking Bandung must narrow home's
 * playing movies and reach the cinemas tab. A second main screen must still show Bandung.
 */
package com.lanbetec.blitzandapp1.jobs.browse;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.dialog.LocationDialogFragment;
import com.lanbetec.blitzandapp1.fragment.CinemasFragment;
import com.lanbetec.blitzandapp1.fragment.HomeFragment;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * locationFix stores its fix in DeviceLocation, which BrowseHost clears after each test.
 */
@Config(shadows = DeviceLocation.class)
/** The city chosen in the city list is shown, announced to the other tabs and kept for the next start. */
public class ChooseCityTest extends BrowseHost {
    @Test
    public void chosenCityFiltersMoviesAndCinemasAndIsKept() {
        locationFix(-6.90, 107.60);
        MainActivity main = openMain();
        HomeFragment home = shown(main, HomeFragment.class);
        waitFor("the city", () -> text(home, R.id.tv_set_city).equals("All cities"));
        tap(home, R.id.tv_set_city);
        LocationDialogFragment cities = child(home, LocationDialogFragment.class);
        RecyclerView list = (RecyclerView) cities.getDialog().findViewById(R.id.rv_location);
        waitFor("the cities", () -> count(list) > 1);
        // "All cities" first, then the cities nearest to the device (Bandung) first
        assertEquals(Arrays.asList("All cities", "Bandung", "Jakarta", "Yogyakarta", "Surabaya"), rows(list, R.id.tv_city));
        // Row 1 is Bandung.
        tapRow(list, 1);

        RecyclerView playing = (RecyclerView) find(home, R.id.rv_playing);
        // The adapter holds 4 items, but only 3 titles are visible, and rows collects only visible
        // texts.
        waitFor("Bandung's movies", () -> text(home, R.id.tv_set_city).equals("Bandung") && count(playing) == 4);
        assertEquals(Arrays.asList("Night Market Ghosts", "Little Lantern", "The Last Monsoon"), rows(playing, R.id.tv_title));

        openTab(main, R.id.tv_cinemas);
        CinemasFragment cinemas = shown(main, CinemasFragment.class);
        waitFor("Bandung's cinemas", () -> text(cinemas, R.id.tv_set_city).equals("Bandung")
                && rows((RecyclerView) find(cinemas, R.id.rv_cinema), R.id.tv_name).contains("Lembang Hill Cinema"));

        // A second start through the splash screen must still show Bandung.
        MainActivity again = openMain();
        HomeFragment home2 = shown(again, HomeFragment.class);
        waitFor("the kept city", () -> text(home2, R.id.tv_set_city).equals("Bandung"));
    }
}
