package com.lanbetec.blitzandapp1.jobs.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;
import android.view.View;

import java.util.function.BooleanSupplier;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.AppHost;
import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.BookingActivity;
import com.lanbetec.blitzandapp1.activity.ChooseSeatActivity;
import com.lanbetec.blitzandapp1.activity.PaymentActivity;
import com.lanbetec.blitzandapp1.dialog.LocationDialogFragment;
import com.lanbetec.blitzandapp1.dialog.SeatPreviewDialogFragment;
import com.lanbetec.blitzandapp1.view.CGVSeat;

/**
 * Helpers of the booking jobs' tests: the booking flow through the app's own screens (show time, seats, payment
 * screen), the device's location fix, rows of lists, views of dialogs, another member's hold on a seat.
 */
public abstract class BookingHost extends AppHost {
    /** The screens the last {@link #toSeats} / {@link #toPayment} passed. */
    protected BookingActivity booking;
    protected ChooseSeatActivity seats;

    /**
     * For the payment jobs' tests: signs in, books the first {@code count} seats (1 to 6) of row A of tomorrow's
     * first "The Last Monsoon" show at Harbour City Cinema ({@link #regularPrice()} each) and returns the open payment
     * screen.
     */
    protected PaymentActivity bookSeats(String email, String password, int count) {
        grantPermissions();
        signIn(email, password);
        int[][] cells = new int[count][];
        for (int i = 0; i < count; i++) {
            cells[i] = new int[]{0, i < 4 ? i : i + 1}; // column 4 is the aisle
        }
        return toPayment("The Last Monsoon", cells);
    }

    /** The stand-in's price of a Regular 2D seat tomorrow (its catalogue: Mon-Thu, Friday, weekend prices). */
    protected long regularPrice() {
        switch (server.today().plusDays(1).getDayOfWeek()) {
            case SATURDAY:
            case SUNDAY:
                return 50000;
            case FRIDAY:
                return 40000;
            default:
                return 35000;
        }
    }

    /** An amount as the app shows it, e.g. "Rp 70.000". */
    protected String rupiah(long amount) {
        return "Rp " + String.format(java.util.Locale.GERMANY, "%,d", amount);
    }

    /** The device's place in these tests: central Jakarta. */
    protected void inJakarta(android.app.Activity screen) {
        locationFix(screen, -6.2088, 106.8456);
    }

    /** Taps "set city" on the screen and picks the city in the city dialog. */
    protected void chooseCity(FragmentActivity screen, String city) {
        click(screen, R.id.tv_set_city);
        RecyclerView cities = waitForDialog(screen, LocationDialogFragment.class).getView().findViewById(R.id.rv_location);
        tapRow(cities, rowWithText(cities, R.id.tv_city, city));
    }

    /**
     * Books by cinema as the menu's entry does (BookingActivity.createIntent), the device in central Jakarta:
     * picks the city in the city dialog (its nearest cinema is chosen), tomorrow in the calendar, the first show
     * time of the schedule rows whose movie title is given, and goes on from the seat preview to the seat map.
     * Tomorrow is tapped once today's schedule is shown (today's answer coming after tomorrow's would show today's
     * rows), and its rows are the ones shown after that tap.
     */
    protected ChooseSeatActivity toSeats(String city, String movie) {
        booking = start(BookingActivity.class, BookingActivity.createIntent(app(), false, null, null));
        inJakarta(booking);
        chooseCity(booking, city);
        RecyclerView schedule = booking.findViewById(R.id.rv_booking);
        waitFor("the nearest cinema's show times", () -> text(booking, R.id.tv_cinema_name).length() > 0 && rows(schedule) > 0);
        BooleanSupplier tomorrow = refilled(schedule);
        tapRow(booking.findViewById(R.id.rv_calendar), 1);
        waitFor("tomorrow's schedule", () -> tomorrow.getAsBoolean() && rowWithText(schedule, R.id.tv_title, movie) >= 0);
        RecyclerView times = row(schedule, rowWithText(schedule, R.id.tv_title, movie) + 1).findViewById(R.id.tv_timeGrid);
        tapRow(times, 0);
        SeatPreviewDialogFragment preview = waitForDialog(booking, SeatPreviewDialogFragment.class);
        tap(preview, R.id.btn_next);
        seats = follow(booking, ChooseSeatActivity.class);
        return seats;
    }

    /** {@link #toSeats} in Jakarta, then the seats (row, column of the map) and Next: the order is held, the payment screen opens. */
    protected PaymentActivity toPayment(String movie, int[]... cells) {
        toSeats("Jakarta", movie);
        CGVSeat map = seats.findViewById(R.id.rx_seat);
        for (int[] cell : cells) {
            map.toggleSeat(cell[0], cell[1]);
        }
        click(seats, R.id.btn_next);
        PaymentActivity payment = follow(seats, PaymentActivity.class);
        waitFor("the payment summary", () -> summaryShown(payment));
        return payment;
    }

    /** Waits until the activity shows a dialog of the type, and returns it. */
    protected <T extends DialogFragment> T waitForDialog(FragmentActivity activity, Class<T> type) {
        waitFor(type.getSimpleName(), () -> {
            T d = dialog(activity, type);
            return d != null && d.getView() != null;
        });
        return dialog(activity, type);
    }

    /**
     * Another member, on another phone, holds the seat (e.g. "A1") of the show time on the seat map, through the
     * stand-in's own endpoints (POST login, POST seats/book) as that member's app would.
     */
    protected void heldElsewhere(String seatLabel) throws java.io.IOException {
        com.lanbetec.blitzandapp1.booking.BookingCache cache =
                new com.lanbetec.blitzandapp1.booking.BookingCache(app(), new com.google.gson.Gson());
        String seatId = null;
        for (com.lanbetec.blitzandapp1.data.network.response.seat.SeatsItem row : cache.getAllSeats().getRows()) {
            for (com.lanbetec.blitzandapp1.model.Seat seat : row.getSeats()) {
                if (seat.isIs_seat() && seatLabel.equals(seat.getRow_name() + seat.getNumber())) {
                    seatId = seat.getId();
                }
            }
        }
        String phone = "0813" + (System.nanoTime() % 100000000L);
        String memberNo = server.seedMember("other" + phone + "@example.com", "secret123", phone).memberNo();
        com.google.gson.JsonObject login = post("login", null, null,
                "{\"email\":\"other" + phone + "@example.com\",\"password\":\"secret123\"}");
        String token = login.has("token") ? login.get("token").getAsString()
                : login.getAsJsonObject("data").get("token").getAsString();
        post("seats/book", token, memberNo, "{\"movie_schedule_id\":" + cache.getTime().getId()
                + ",\"movie_id\":\"" + cache.getMovie().getId() + "\",\"seats\":[{\"id\":\"" + seatId + "\"}]}");
    }

    private com.google.gson.JsonObject post(String path, String token, String memberNo, String json) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
            c.setRequestProperty("memberid", memberNo);
        }
        c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        assertEquals(path, 200, c.getResponseCode());
        try (java.io.Reader in = new java.io.InputStreamReader(c.getInputStream(), java.nio.charset.StandardCharsets.UTF_8)) {
            return com.google.gson.JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Waits until the fragment shows the city dialog, and returns it. */
    protected LocationDialogFragment waitForChildDialog(androidx.fragment.app.Fragment host) {
        waitFor("the city dialog", () -> host.getChildFragmentManager().findFragmentByTag(
                LocationDialogFragment.class.getCanonicalName()) != null);
        LocationDialogFragment d = (LocationDialogFragment) host.getChildFragmentManager()
                .findFragmentByTag(LocationDialogFragment.class.getCanonicalName());
        waitFor("the city dialog's list", () -> d.getView() != null);
        return d;
    }

    /** The text of the last toast the app showed (its messages and errors). */
    protected String shownMessage() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The number of rows the list holds. */
    protected int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out and returns the row view at the adapter position (scrolling to it). */
    protected View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Taps the row at the adapter position. */
    protected void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's location fix (the host's part): the last known GPS location the screen's context reads. */
    protected void locationFix(Context screen, double latitude, double longitude) {
        LocationManager manager = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** The adapter position of the first row that shows the text in the view with the id, or -1. */
    protected int rowWithText(RecyclerView list, int id, String text) {
        for (int i = 0; i < rows(list); i++) {
            TextView t = row(list, i).findViewById(id);
            if (t != null && text.contentEquals(t.getText())) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the view with the id in the dialog. */
    protected void tap(DialogFragment dialog, int id) {
        View v = dialog.getView().findViewById(id);
        assertNotNull(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Turns true once the list's adapter tells of changed rows after this call: the rows the screen shows for the
     * answer to what the test does next (e.g. the schedule of the day tapped), not those of an earlier answer.
     */
    protected BooleanSupplier refilled(RecyclerView list) {
        boolean[] changed = {false};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                changed[0] = true;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                changed[0] = true;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                changed[0] = true;
            }
        });
        return () -> changed[0];
    }

    /** Whether the payment screen shows the member's points (no longer the layout's label): its summary is loaded. */
    protected boolean summaryShown(PaymentActivity payment) {
        return !text(payment, R.id.tv_cgv_point).equals(payment.getString(R.string.member_points));
    }

    /** The number of toasts the app has shown in this test: a message shown after a tap makes it grow. */
    protected int toastsShown() {
        return org.robolectric.shadows.ShadowToast.shownToastCount();
    }
}
