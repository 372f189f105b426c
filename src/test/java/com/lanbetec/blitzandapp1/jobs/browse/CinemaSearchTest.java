/*
 * Searches cinemas from the cinemas tab's search action, first with a query that matches nothing
 * and then with one that matches a single cinema, and opens that result's detail. The empty state
 * is itself a list row, read through its tv_empty view.
 */
package com.lanbetec.blitzandapp1.jobs.browse;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.CinemaDetailActivity;
import com.lanbetec.blitzandapp1.activity.CinemaSearchActivity;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.fragment.CinemaDetailFragment;
import com.lanbetec.blitzandapp1.fragment.CinemasFragment;

import java.util.Collections;

import org.junit.Test;

/** Searching cinemas by name from the cinemas tab; a result opens the cinema's detail. */
public class CinemaSearchTest extends BrowseHost {
    @Test
    public void searchFindsCinemasAndOpensOne() {
        MainActivity main = openMain();
        openTab(main, R.id.tv_cinemas);
        CinemasFragment cinemas = shown(main, CinemasFragment.class);
        tap(cinemas, R.id.iv_action_right);
        CinemaSearchActivity search = follow(main, CinemaSearchActivity.class);
        RecyclerView list = view(search, R.id.rv_cinema);

        type(search, R.id.et_search, "nothing like this");
        waitFor("no results", () -> rows(list, R.id.tv_empty).equals(Collections.singletonList("No results found")));

        // The lower-case query still matches Harbour City Cinema, so matching does not depend on
        // case.
        type(search, R.id.et_search, "harbour");
        waitFor("the result", () -> rows(list, R.id.tv_name).equals(Collections.singletonList("Harbour City Cinema")));
        // Position 0 holds no name, so the single result sits at position 1.
        tapRow(list, 1);
        // A search result opens a separate detail activity, not a fragment inside the main screen
        // as the tab does.
        CinemaDetailActivity detail = follow(search, CinemaDetailActivity.class);
        CinemaDetailFragment fragment = shown(detail, CinemaDetailFragment.class);
        waitFor("the cinema", () -> text(fragment, R.id.tv_name).equals("Harbour City Cinema"));
    }
}
