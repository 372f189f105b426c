/*
 * Toggles favourite movies from three places and checks they agree: the home tab's coming-soon
 * row, the movies tab after a fresh main screen, and a movie's detail. It then lists and removes
 * them in the favourites screen. Favourite state is kept by the backend, which is why a newly
 * opened main screen shows the earlier toggle. The second test expires the member's session on the
 * backend and refuses its refresh. The next toggle then leads to sign-in, and the stored login is
 * cleared.
 */
package com.lanbetec.blitzandapp1.jobs.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.FavoriteMoviesActivity;
import com.lanbetec.blitzandapp1.activity.LoginActivity;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.activity.MovieDetailActivity;
import com.lanbetec.blitzandapp1.activity.NotLoggedIdActivity;
import com.lanbetec.blitzandapp1.fragment.HomeFragment;
import com.lanbetec.blitzandapp1.fragment.MovieDetailFragment;
import com.lanbetec.blitzandapp1.fragment.MoviesFragment;
import com.lanbetec.blitzandapp1.fragment.MyCgvFragment;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** Favourite movies toggled on the home row, the movies tab and a movie's detail, listed and removed. */
public class FavoriteMoviesTest extends BrowseHost {
    @Test
    public void favouritesToggledEverywhereAreListedAndRemoved() {
        signedIn("fav.movies@example.com");
        MainActivity first = openMain();
        HomeFragment home = shown(first, HomeFragment.class);
        RecyclerView homeUpcoming = (RecyclerView) find(home, R.id.rv_upcoming);
        waitFor("the coming-soon row", () -> rows(homeUpcoming, R.id.tv_title).contains("Echoes of Java"));
        // Position 1 of the row is Echoes of Java, after Coral Kingdom.
        tapInRow(homeUpcoming, 1, R.id.btn_action);
        waitFor("Echoes of Java to be a favourite", () -> heartOn(homeUpcoming, 1));

        // the app started again: the movies tab shows the favourite, removed there; Coral Kingdom added
        MainActivity main = openMain();
        openTab(main, R.id.tv_movies);
        MoviesFragment movies = shown(main, MoviesFragment.class);
        RecyclerView upcoming = (RecyclerView) find(movies, R.id.rv_upcoming);
        // The coming-soon list is shown only after its title is tapped.
        tap(movies, R.id.tv_upcoming_title);
        waitFor("the coming-soon list", () -> rows(upcoming, R.id.tv_title).equals(Arrays.asList("Coral Kingdom", "Echoes of Java")));
        assertTrue(heartOn(upcoming, 1));
        tapInRow(upcoming, 1, R.id.btn_action);
        // Turning the heart off at position 1 and on at position 0 leaves Coral Kingdom as the
        // only upcoming favourite.
        waitFor("Echoes of Java removed", () -> !heartOn(upcoming, 1));
        tapInRow(upcoming, 0, R.id.btn_action);
        waitFor("Coral Kingdom added", () -> heartOn(upcoming, 0));

        tap(movies, R.id.tv_playing_title);
        RecyclerView playing = (RecyclerView) find(movies, R.id.rv_playing);
        // The now-playing list has no headers, so a title's index is its position.
        tapInRow(playing, rows(playing, R.id.tv_title).indexOf("The Last Monsoon"), R.id.layout_root);
        MovieDetailFragment detail = shown(main, MovieDetailFragment.class);
        waitFor("the movie", () -> text(detail, R.id.tv_title_movie).equals("The Last Monsoon"));
        tap(detail, R.id.btn_favorite);
        // The detail's counter reads 1 once The Last Monsoon becomes a favourite.
        waitFor("the favourite count", () -> text(detail, R.id.tv_favorite).equals("1"));

        openTab(main, R.id.tv_mycgv);
        MyCgvFragment myCgv = shown(main, MyCgvFragment.class);
        tap(myCgv, R.id.tv_favorite_movies);
        FavoriteMoviesActivity list = follow(main, FavoriteMoviesActivity.class);
        RecyclerView rows = view(list, R.id.rv_movie);
        // The two favourites are expected with The Last Monsoon first.
        waitFor("the favourites", () -> rows(rows, R.id.tv_title).equals(Arrays.asList("The Last Monsoon", "Coral Kingdom")));
        tapInRow(rows, 0, R.id.iv_remove);
        waitFor("The Last Monsoon removed", () -> rows(rows, R.id.tv_title).equals(Collections.singletonList("Coral Kingdom")));

        // Tapping the cover opens the detail in its own activity, where the counter still shows 1
        // for Coral Kingdom.
        tapInRow(rows, 0, R.id.cv_cover);
        MovieDetailActivity detail2 = follow(list, MovieDetailActivity.class);
        MovieDetailFragment fragment = shown(detail2, MovieDetailFragment.class);
        waitFor("Coral Kingdom's detail", () -> text(fragment, R.id.tv_title_movie).equals("Coral Kingdom")
                && text(fragment, R.id.tv_favorite).equals("1"));
        // its trailer plays full screen in this screen too
        trailer(fragment, "M005trailer").reportState(PlayerConstants.PlayerState.PLAYING);
        assertTrue(((YouTubePlayerView) find(fragment, R.id.youtube_player)).isFullScreen());
    }

    @Test
    public void expiredSessionOnAToggleLeadsToSignInWithTheLoginCleared() {
        // the main screen's own member requests are done before the session ends, and the toggle's is the only one
        // to meet it
        requestsOneAtATime();
        signedIn("fav.expired@example.com");
        MainActivity main = openMain();
        HomeFragment home = shown(main, HomeFragment.class);
        RecyclerView upcoming = (RecyclerView) find(home, R.id.rv_upcoming);
        waitFor("the coming-soon row", () -> rows(upcoming, R.id.tv_title).contains("Echoes of Java"));
        // With the token expired and its refresh refused, the toggle's request cannot be renewed.
        server.expireToken("fav.expired@example.com");
        server.refuseRefresh("fav.expired@example.com", true);
        tapInRow(upcoming, 1, R.id.btn_action);
        // Peeking leaves the started activity in place, so the wait can poll until it appears.
        waitFor("the sign-in screen", () -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // Consumes the sign-in start so the read below sees only the second toggle's start.
        shadowOf(main).getNextStartedActivity();
        // the stored login is gone: the next toggle asks for sign-in before any request
        tapInRow(upcoming, 1, R.id.btn_action);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Neither toggle turned the heart on.
        assertFalse(heartOn(upcoming, 1));
    }
}
