/*
 * Builds a member's favourite cinemas through the cinemas tab, then opens the favourites list from
 * the MyCgv tab. There it tests opening a cinema, deleting one, and deleting all in edit mode. A
 * second case checks that a pick made and cancelled before its city is folded is not deleted along
 * with a later pick. favourites() does the set-up, calling favourite() once per name; each call
 * returns to the cinemas list so the next name can be tapped.
 */
package com.lanbetec.blitzandapp1.jobs.browse;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.CinemaDetailActivity;
import com.lanbetec.blitzandapp1.activity.FavoriteCinemasActivity;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.fragment.CinemaDetailFragment;
import com.lanbetec.blitzandapp1.fragment.CinemasFragment;
import com.lanbetec.blitzandapp1.fragment.MyCgvFragment;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** The member's favourite cinemas: listed by city, opened, and removed one and then all in edit mode. */
public class FavoriteCinemasTest extends BrowseHost {
    /**
     * Opens the named cinema's detail from the cinemas list, turns its heart on, waits for the
     * backend to confirm, and goes back so the list is shown again.
     */
    private void favourite(MainActivity main, RecyclerView list, String name) {
        // No device fix is set in this class, so a single header sits above all names and name
        // index i is at position i+1; Harbour City at index 1 is position 2.
        tapRow(list, rows(list, R.id.tv_name).indexOf(name) + 1); // + the section header
        CinemaDetailFragment detail = shown(main, CinemaDetailFragment.class);
        waitFor(name, () -> text(detail, R.id.tv_name).equals(name));
        tap(detail, R.id.btn_favorite);
        waitFor("the favourite", () -> heartOn(find(detail, R.id.btn_favorite)));
        tap(detail, R.id.btn_back);
    }

    /** Signs in, makes the cinemas the member's favourites from the cinemas tab, and opens the favourites list. */
    private FavoriteCinemasActivity favourites(String email, String... names) {
        signedIn(email);
        MainActivity main = openMain();
        openTab(main, R.id.tv_cinemas);
        CinemasFragment cinemas = shown(main, CinemasFragment.class);
        RecyclerView all = (RecyclerView) find(cinemas, R.id.rv_cinema);
        waitFor("the cinemas", () -> rows(all, R.id.tv_name).size() == 5);
        for (String name : names) {
            favourite(main, all, name);
        }

        openTab(main, R.id.tv_mycgv);
        tap(shown(main, MyCgvFragment.class), R.id.tv_favorite_cinema);
        FavoriteCinemasActivity favourites = follow(main, FavoriteCinemasActivity.class);
        RecyclerView list = view(favourites, R.id.rv_cinema);
        waitFor("the favourites", () -> rows(list, R.id.tv_name).size() == names.length);
        return favourites;
    }

    @Test
    public void favouriteCinemasAreListedOpenedAndRemoved() {
        FavoriteCinemasActivity favourites = favourites("fav.cinemas@example.com",
                "Harbour City Cinema", "Lembang Hill Cinema", "Sunset Plaza Cinema");
        RecyclerView list = view(favourites, R.id.rv_cinema);
        int harbour = rows(list, R.id.tv_name).indexOf("Harbour City Cinema");
        // Counts the headers above Harbour City in the city-grouped list. There is one when
        // Jakarta is the first section and Harbour City is among its first two names, and two
        // otherwise. For names Harbour, Sunset, Lembang with Jakarta first, index 0 gives position
        // 1; for Lembang, Harbour, Sunset, index 1 gives position 3.
        int rowOfHarbour = harbour < 2 && rows(list, R.id.tv_section_name).indexOf("Jakarta") == 0 ? harbour + 1 : harbour + 2;
        tapRow(list, rowOfHarbour);
        CinemaDetailActivity detail = follow(favourites, CinemaDetailActivity.class);
        waitFor("the cinema", () -> text(shown(detail, CinemaDetailFragment.class), R.id.tv_name).equals("Harbour City Cinema"));

        click(favourites, R.id.btn_action); // edit
        // In edit mode the same position selects Harbour City instead of opening it.
        tapRow(list, rowOfHarbour);
        // The delete button's label carries the number of picks.
        assertEquals("Delete (1)", text(favourites, R.id.btn_delete));
        click(favourites, R.id.btn_delete);
        waitFor("two left", () -> rows(list, R.id.tv_name).size() == 2 && !rows(list, R.id.tv_name).contains("Harbour City Cinema"));

        click(favourites, R.id.btn_action);
        // Selecting all picks both remaining cinemas, as the label Delete (2) confirms.
        click(favourites, R.id.btn_select);
        assertEquals("Delete (2)", text(favourites, R.id.btn_delete));
        click(favourites, R.id.btn_delete);
        waitFor("none left", () -> rows(list, R.id.tv_name).isEmpty());
    }

    /** The adapter position of the row whose view with this id shows the text. */
    private int position(RecyclerView list, int id, String text) {
        // Rows are searched afresh on each call because folding a city shifts the positions; a
        // missing row fails the test.
        for (int i = 0; i < count(list); i++) {
            if (texts(row(list, i).itemView, id).contains(text)) return i;
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void aSelectionCancelledInAFoldedCityIsNotDeletedWithTheNextOne() {
        FavoriteCinemasActivity favourites = favourites("fav.cinemas2@example.com", "Harbour City Cinema", "Lembang Hill Cinema");
        RecyclerView list = view(favourites, R.id.rv_cinema);

        click(favourites, R.id.btn_action); // edit, Harbour City picked, then cancelled
        tapRow(list, position(list, R.id.tv_name, "Harbour City Cinema"));
        click(favourites, R.id.btn_action);
        // Outside edit mode, tapping the Jakarta header folds it, hiding Harbour City while its
        // cancelled pick could still be held.
        tapRow(list, position(list, R.id.tv_section_name, "Jakarta")); // folds the city away
        click(favourites, R.id.btn_action);
        tapRow(list, position(list, R.id.tv_name, "Lembang Hill Cinema"));
        // Only Lembang Hill is counted, so cancelling edit mode dropped the Harbour City pick.
        assertEquals("Delete (1)", text(favourites, R.id.btn_delete));
        click(favourites, R.id.btn_delete);
        // Harbour City alone survives the delete.
        waitFor("only Lembang Hill removed", () -> rows(list, R.id.tv_name).equals(Arrays.asList("Harbour City Cinema")));
    }
}
