/*
 * Opens Orbit Runners from the home tab and checks its detail screen. It covers the description,
 * cast and director, the two auditorium types, the trailer going full screen, a 4DX showtime,
 * sharing and booking. Each activity start is read with getNextStartedActivity right after the tap
 * that causes it, so the reads stay in step.
 */
package com.lanbetec.blitzandapp1.jobs.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.BookingActivity;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.dialog.StudioDetailDialogFragment;
import com.lanbetec.blitzandapp1.fragment.HomeFragment;
import com.lanbetec.blitzandapp1.fragment.MovieDetailFragment;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.StandInYouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.junit.Test;

/** A movie's detail from the home row: info, trailer, auditorium types, share and book. */
public class MovieDetailTest extends BrowseHost {
    @Test
    public void movieDetailShowsInfoTrailerAuditoriumsShareAndBook() {
        MainActivity main = openMain();
        HomeFragment home = shown(main, HomeFragment.class);
        RecyclerView playing = (RecyclerView) find(home, R.id.rv_playing);
        waitFor("the movies", () -> rows(playing, R.id.tv_title).contains("Orbit Runners"));
        // The playing row has no headers, so the title's index is its position.
        tapInRow(playing, rows(playing, R.id.tv_title).indexOf("Orbit Runners"), R.id.layout_root);

        MovieDetailFragment detail = shown(main, MovieDetailFragment.class);
        waitFor("the movie", () -> text(detail, R.id.tv_title_movie).equals("Orbit Runners"));
        // The description line ends with the running time and age rating; the full line is the
        // failure message.
        assertTrue(text(detail, R.id.tv_desc), text(detail, R.id.tv_desc).endsWith("141 min • 13+"));
        assertEquals("Nadia Kusuma, Bayu Aditya", text(detail, R.id.tv_cast));
        assertEquals("Rafi Hidayat", text(detail, R.id.tv_director));
        RecyclerView types = (RecyclerView) find(detail, R.id.rv_cinemas);
        assertEquals(2, count(types));

        // the trailer: the player (the host's renderer) is asked for the trailer's video; playing goes full screen
        YouTubePlayerView player = (YouTubePlayerView) find(detail, R.id.youtube_player);
        // trailer() returns the player for the M002trailer video, through which player states are
        // reported as if the video ran.
        StandInYouTubePlayer video = trailer(detail, "M002trailer");
        video.reportState(PlayerConstants.PlayerState.PLAYING);
        idleFor(10);
        assertTrue(player.isFullScreen());
        // Full screen also hides the main screen's floating menu.
        assertEquals(View.GONE, view(main, R.id.iv_menu_floating).getVisibility());
        video.reportState(PlayerConstants.PlayerState.ENDED);
        idleFor(10);

        // the second auditorium type (4DX) and its showtime
        tapRow(types, 1);
        StudioDetailDialogFragment studio = child(detail, StudioDetailDialogFragment.class);
        assertEquals("4DX", ((android.widget.TextView) studio.getDialog().findViewById(R.id.tv_big_title)).getText().toString());
        clickIn(studio, R.id.tv_show_time);
        Intent booking = shadowOf(main).getNextStartedActivity();
        assertEquals(BookingActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("M002", booking.getStringExtra("selected_index"));
        // Here the auditorium code equals the shown title 4DX, and the index is the movie's id
        // M002 rather than a cinema's.
        assertEquals("4DX", booking.getStringExtra("selected_audi"));

        tap(detail, R.id.iv_action_right);
        Intent share = shadowOf(main).getNextStartedActivity();
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share chooser wraps the real intent, whose text is the movie's link ending in its
        // id.
        assertEquals("https://www.cinema.example/movies/M002", shared.getStringExtra(Intent.EXTRA_TEXT));

        tap(detail, R.id.btn_book);
        Intent book = shadowOf(main).getNextStartedActivity();
        assertEquals(BookingActivity.class.getName(), book.getComponent().getClassName());
        // The book button passes the movie's id without an auditorium.
        assertEquals("M002", book.getStringExtra("selected_index"));
    }
}
