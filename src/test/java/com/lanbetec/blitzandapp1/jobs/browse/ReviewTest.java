/*
 * Exercises rating and reviewing on a movie's detail fragment. openMovie starts the main screen,
 * picks the movie by title from the home screen's now-playing list, and waits for its detail. send
 * fills the review box and fires the keyboard's done action, which submits the review. The member
 * test posts, edits and deletes a review while the review count goes from two to three and back.
 * The guest test checks that a guest is sent to sign in, and that an empty review shows the
 * server's message.
 */
package com.lanbetec.blitzandapp1.jobs.browse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.LoginActivity;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.fragment.HomeFragment;
import com.lanbetec.blitzandapp1.fragment.MovieDetailFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A member rates and reviews a movie, edits the review and deletes it. */
public class ReviewTest extends BrowseHost {
    private MovieDetailFragment openMovie(String name) {
        MainActivity main = openMain();
        HomeFragment home = shown(main, HomeFragment.class);
        RecyclerView playing = (RecyclerView) find(home, R.id.rv_playing);
        // The wait lets the row be found by title rather than by position; without it, indexOf
        // below could return -1.
        waitFor("the movies", () -> rows(playing, R.id.tv_title).contains(name));
        tapInRow(playing, rows(playing, R.id.tv_title).indexOf(name), R.id.layout_root);
        MovieDetailFragment detail = shown(main, MovieDetailFragment.class);
        waitFor("the movie", () -> text(detail, R.id.tv_title_movie).equals(name));
        return detail;
    }

    private void send(MovieDetailFragment detail, String comment) {
        EditText box = (EditText) find(detail, R.id.et_review);
        box.setText(comment);
        // The keyboard's done action is what submits the text here; no send button is used.
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idleFor(10);
    }

    @Test
    public void memberPostsEditsAndDeletesAReview() {
        signedIn("reviewer@example.com");
        MovieDetailFragment detail = openMovie("The Last Monsoon");
        // For a signed-in member this opens the review section; the guest test shows the same tap
        // starting the sign-in screen instead.
        tap(detail, R.id.tv_review_title);
        RecyclerView reviews = (RecyclerView) find(detail, R.id.rv_review);
        // Two reviews from others exist before posting, so the count of 3 afterwards includes the
        // member's own.
        waitFor("the reviews", () -> count(reviews) == 2);

        // The rating picked here is the one shown as "GOOD" once the review is posted.
        tap(detail, R.id.btn_good);
        send(detail, "The rain scenes are stunning.");
        waitFor("my review", () -> find(detail, R.id.my_review).getVisibility() == View.VISIBLE
                && text(detail, R.id.tv_my_review).equals("The rain scenes are stunning."));
        assertEquals("GOOD", text(detail, R.id.tv_my_rating));
        assertEquals(3, count(reviews));

        // Editing puts the current comment back in the box, which is asserted before it is
        // replaced.
        tap(detail, R.id.tv_edit_rating);
        assertEquals("The rain scenes are stunning.", ((EditText) find(detail, R.id.et_review)).getText().toString());
        send(detail, "Stunning, if a little long.");
        waitFor("the edited review", () -> find(detail, R.id.my_review).getVisibility() == View.VISIBLE
                && text(detail, R.id.tv_my_review).equals("Stunning, if a little long."));

        tap(detail, R.id.tv_delete_rating);
        // Deleting brings the count back to 2 and hides the member's own review panel.
        waitFor("the review deleted", () -> count(reviews) == 2 && find(detail, R.id.my_review).getVisibility() == View.GONE);
    }

    @Test
    public void guestIsSentToSignInAndAnEmptyReviewShowsTheServersMessage() {
        MovieDetailFragment guest = openMovie("Orbit Runners");
        tap(guest, R.id.tv_review_title);
        // The next started activity is read from the Robolectric shadow of the fragment's
        // activity.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(guest.getActivity()).getNextStartedActivity().getComponent().getClassName());

        // The member signs in after the guest's visit, so a second main screen is opened and the
        // movie is found again.
        signedIn("empty.review@example.com");
        MovieDetailFragment detail = openMovie("Orbit Runners");
        tap(detail, R.id.tv_review_title);
        // With no rating and an empty comment, the server refuses the review and its message
        // appears as a toast.
        send(detail, "");
        waitFor("the server's message", () -> "Give a rating or a comment.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
