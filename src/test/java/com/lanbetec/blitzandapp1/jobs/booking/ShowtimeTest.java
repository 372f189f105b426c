/*
 * Picks show times three ways and checks that each choice narrows the schedule. In the by-cinema
 * case, the menu entry opens the booking screen. Choosing Jakarta picks the nearest cinema, the
 * cinema selector changes it, and the calendar's second day lists only that cinema's movies. The
 * booking-link case starts the screen from a view intent and shows only the linked movie at the
 * linked cinema. In the by-movie case, the screen switches to by movie and walks the movie strip
 * to one title, and tomorrow's rows are then the Jakarta cinemas that show it. Tapping a first
 * show time opens the seat preview, whose movie, cinema and time are checked.
 */
package com.lanbetec.blitzandapp1.jobs.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.BookingActivity;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.dialog.CinemaSelectorDialogFragment;
import com.lanbetec.blitzandapp1.dialog.MenuDialogFragment;
import com.lanbetec.blitzandapp1.dialog.SeatPreviewDialogFragment;
import com.lanbetec.blitzandapp1.fragment.HomeFragment;

import org.junit.Test;

/** Picking a show time by cinema and by movie. */
public class ShowtimeTest extends BookingHost {
    /**
     * Starts the main screen, waits for the home tab and taps the given floating-menu entry. It
     * then follows to the booking screen and applies the host's inJakarta setup to it before
     * returning.
     */
    private BookingActivity fromMenu(int entry) {
        grantPermissions();
        MainActivity main = start(MainActivity.class, new Intent(app(), MainActivity.class));
        waitFor("the home tab", () -> fragment(main, HomeFragment.class) != null);
        click(main, R.id.iv_menu_floating);
        tap(waitForDialog(main, MenuDialogFragment.class), entry);
        BookingActivity screen = follow(main, BookingActivity.class);
        inJakarta(screen);
        return screen;
    }

    /**
     * A movie's or cinema's show times sit in the row after its group row. If "Orbit Runners" is
     * at row 2, its time grid is in row 3, and grid position 0 is its first time. The tap must
     * open the seat preview dialog.
     */
    private SeatPreviewDialogFragment tapFirstTime(BookingActivity screen, int groupRow) {
        RecyclerView schedule = screen.findViewById(R.id.rv_booking);
        tapRow(row(schedule, groupRow + 1).findViewById(R.id.tv_timeGrid), 0);
        return waitForDialog(screen, SeatPreviewDialogFragment.class);
    }

    /**
     * Reads a text from the preview dialog's view, beside the host's text for activities.
     */
    private String text(SeatPreviewDialogFragment preview, int id) {
        return ((TextView) preview.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void byCinemaTheCityTheCinemaAndTheDayGiveThatCinemasShowTimes() {
        BookingActivity screen = fromMenu(R.id.tv_booking_cinema);
        chooseCity(screen, "Jakarta");
        // After Jakarta is chosen, the screen itself picks Harbour City Cinema as the nearest.
        waitFor("the nearest cinema", () -> "Harbour City Cinema".equals(text(screen, R.id.tv_cinema_name)));
        RecyclerView schedule = screen.findViewById(R.id.rv_booking);

        // The first schedule must be loaded before the selector opens, so `chosen` below detects
        // the reload for the new cinema.
        waitFor("the schedule", () -> rows(schedule) > 0);
        click(screen, R.id.btn_change);
        RecyclerView cinemas = waitForDialog(screen, CinemaSelectorDialogFragment.class).getView().findViewById(R.id.rv_selector);
        // Captured before the tap, so `chosen` becomes true only after the schedule is refilled
        // for Sunset Plaza.
        BooleanSupplier chosen = refilled(schedule);
        tapRow(cinemas, rowWithText(cinemas, R.id.tv_name, "Sunset Plaza Cinema"));
        waitFor("the chosen cinema", () -> "Sunset Plaza Cinema".equals(text(screen, R.id.tv_cinema_name)));

        waitFor("the schedule", chosen);
        BooleanSupplier tomorrow = refilled(schedule);
        // Calendar row 1 is the day after today.
        tapRow(screen.findViewById(R.id.rv_calendar), 1);
        waitFor("tomorrow's schedule", () -> tomorrow.getAsBoolean() && rowWithText(schedule, R.id.tv_title, "Orbit Runners") >= 0);
        assertTrue(rowWithText(schedule, R.id.tv_title, "Night Market Ghosts") >= 0);
        assertEquals("Coral Kingdom is not shown at Sunset Plaza", -1, rowWithText(schedule, R.id.tv_title, "Coral Kingdom"));

        SeatPreviewDialogFragment preview = tapFirstTime(screen, rowWithText(schedule, R.id.tv_title, "Orbit Runners"));
        assertEquals("Orbit Runners", text(preview, R.id.tv_name));
        assertEquals("Sunset Plaza Cinema", text(preview, R.id.tv_cinema));
        // The schedule text is the failure message; Orbit Runners' first time there must contain
        // 11:00.
        assertTrue(text(preview, R.id.tv_schedule), text(preview, R.id.tv_schedule).contains("11:00"));
    }

    @Test
    public void aBookingLinkOpensThatCinemaWithThatMoviesShowTimes() {
        grantPermissions();
        // Opened straight from a view intent with a booking URI, not through the menu.
        BookingActivity screen = start(BookingActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("cgv://booking/001/M003")));
        waitFor("the linked cinema", () -> "Sunset Plaza Cinema".equals(text(screen, R.id.tv_cinema_name)));
        // The switch to booking by movie is hidden when the link fixes the cinema.
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.tv_booking_by).getVisibility());
        RecyclerView schedule = screen.findViewById(R.id.rv_booking);
        waitFor("the schedule", () -> rows(schedule) > 0);
        BooleanSupplier tomorrow = refilled(schedule);
        tapRow(screen.findViewById(R.id.rv_calendar), 1);
        waitFor("tomorrow's schedule", () -> tomorrow.getAsBoolean() && rowWithText(schedule, R.id.tv_title, "Little Lantern") >= 0);
        assertEquals("only the linked movie", -1, rowWithText(schedule, R.id.tv_title, "Orbit Runners"));
    }

    @Test
    public void byMovieTheMovieGivesTheCinemasThatShowIt() {
        BookingActivity byCinema = fromMenu(R.id.tv_booking_cinema);
        // Switching mode opens a second booking screen, which gets the same Jakarta setup and city
        // choice.
        click(byCinema, R.id.tv_booking_by);
        BookingActivity screen = follow(byCinema, BookingActivity.class);
        inJakarta(screen);
        chooseCity(screen, "Jakarta");
        RecyclerView schedule = screen.findViewById(R.id.rv_booking);
        // Waits for a movie title longer than one character and a non-empty schedule.
        waitFor("the movies", () -> text(screen, R.id.tv_movie_title).length() > 1 && rows(schedule) > 0);
        RecyclerView movies = screen.findViewById(R.id.rv_movie);
        // Taps the movie strip row by row until The Last Monsoon is shown, at most once per row;
        // `reloaded` is taken before each tap.
        for (int i = 0; i < rows(movies) && !"The Last Monsoon".equals(text(screen, R.id.tv_movie_title)); i++) {
            String shown = text(screen, R.id.tv_movie_title);
            BooleanSupplier reloaded = refilled(schedule);
            tapRow(movies, i);
            // Tapping the movie already shown changes nothing, so there is no reload to wait for.
            if (!shown.equals(text(screen, R.id.tv_movie_title))) { // another movie: its schedule loads
                waitFor("the schedule", reloaded);
            }
        }
        assertEquals("The Last Monsoon", text(screen, R.id.tv_movie_title));

        BooleanSupplier tomorrow = refilled(schedule);
        tapRow(screen.findViewById(R.id.rv_calendar), 1);
        // In by-movie mode the schedule's rows are cinemas, so they are matched by tv_name.
        waitFor("tomorrow's cinemas", () -> tomorrow.getAsBoolean() && rowWithText(schedule, R.id.tv_name, "Harbour City Cinema") >= 0);
        assertTrue(rowWithText(schedule, R.id.tv_name, "Sunset Plaza Cinema") >= 0);
        // Bandung's cinema must not be listed for Jakarta.
        assertEquals("Lembang Hill is in Bandung", -1, rowWithText(schedule, R.id.tv_name, "Lembang Hill Cinema"));

        SeatPreviewDialogFragment preview = tapFirstTime(screen, rowWithText(schedule, R.id.tv_name, "Sunset Plaza Cinema"));
        assertEquals("The Last Monsoon", text(preview, R.id.tv_name));
        assertEquals("Sunset Plaza Cinema", text(preview, R.id.tv_cinema));
        // The Last Monsoon's first time at Sunset Plaza must contain 10:30.
        assertTrue(text(preview, R.id.tv_schedule), text(preview, R.id.tv_schedule).contains("10:30"));
    }
}
