/*
 * Checks the movies tab: five now-playing and two coming-soon movies load, the coming-soon tab
 * lists them in order, and a tap opens the movie's detail. A second case starts the standalone
 * movies activity. It checks that the filter row shows only on the coming-soon tab.
 */
package com.lanbetec.blitzandapp1.jobs.browse;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.activity.MoviesActivity;
import com.lanbetec.blitzandapp1.fragment.MovieDetailFragment;
import com.lanbetec.blitzandapp1.fragment.MoviesFragment;

import java.util.Arrays;

import org.junit.Test;

/** The movies tab lists the backend's now-playing and coming-soon movies; a movie opens its detail. */
public class MoviesTest extends BrowseHost {
    @Test
    public void moviesTabListsPlayingAndComingSoon() {
        MainActivity main = openMain();
        openTab(main, R.id.tv_movies);
        MoviesFragment movies = shown(main, MoviesFragment.class);
        RecyclerView playing = (RecyclerView) find(movies, R.id.rv_playing);
        RecyclerView upcoming = (RecyclerView) find(movies, R.id.rv_upcoming);
        // Both lists must finish loading before the first is checked, so neither count is read
        // early.
        waitFor("the movies", () -> count(playing) == 5 && count(upcoming) == 2);
        assertEquals(Arrays.asList("Coral Kingdom", "Night Market Ghosts", "Little Lantern", "Orbit Runners",
                "The Last Monsoon"), rows(playing, R.id.tv_title));

        // Switching to coming soon needs no wait, since that list already loaded above.
        tap(movies, R.id.tv_upcoming_title);
        assertEquals(Arrays.asList("Coral Kingdom", "Echoes of Java"), rows(upcoming, R.id.tv_title));
        // Position 1 is Echoes of Java.
        tapInRow(upcoming, 1, R.id.layout_root);
        MovieDetailFragment detail = shown(main, MovieDetailFragment.class);
        waitFor("the movie", () -> text(detail, R.id.tv_title_movie).equals("Echoes of Java"));
    }

    /** The movies screen's "bookable only" row filters the upcoming list, so it shows on that tab alone. */
    @Test
    public void theBookableFilterShowsOnTheUpcomingTabOnly() {
        // The activity starts directly from a plain intent, not from the main screen.
        MoviesActivity movies = start(MoviesActivity.class, new Intent(app(), MoviesActivity.class));
        // The screen opens on now playing, where the filter is hidden.
        assertEquals(View.GONE, view(movies, R.id.layout_filter).getVisibility());
        click(movies, R.id.tv_upcoming_title);
        assertEquals(View.VISIBLE, view(movies, R.id.layout_filter).getVisibility());
        // Going back to now playing hides the filter again.
        click(movies, R.id.tv_playing_title);
        assertEquals(View.GONE, view(movies, R.id.layout_filter).getVisibility());
    }
}
