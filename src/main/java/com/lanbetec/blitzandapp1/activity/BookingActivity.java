/*
 * Lets the user pick a show time, either by cinema (a cinema plus the dates and movies it shows)
 * or by movie (a movie carousel plus the cinemas showing it in a chosen city). Intent extras or a
 * link path set the mode and an optional cinema id; initViews attaches the presenter, builds the
 * calendar, carousel, auditorium-type filter and show-time grid, then restores the saved city,
 * which starts the first load. Presenter callbacks such as showMovies, showCinemas,
 * showCinemaDetail, showSchedule and showSeats fill the views and chain further loads through
 * refreshSchedule. Methods marked @Subscribe take location, cinema, payment and cancel events. A
 * tapped show time is stored in the injected BookingCache before seats are requested, and the
 * returned seats are cached there before the seat preview dialog opens.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.AuditoriumTypeSelectorAdapter;
import com.lanbetec.blitzandapp1.adapter.BookingAdapter;
import com.lanbetec.blitzandapp1.adapter.CalendarAdapter;
import com.lanbetec.blitzandapp1.adapter.MovieBookingAdapter;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.CinemaDetailView;
import com.lanbetec.blitzandapp1.data.network.response.LocationResponse;
import com.lanbetec.blitzandapp1.data.network.response.MovieResponse;
import com.lanbetec.blitzandapp1.data.network.response.schedule.AuditoriumType;
import com.lanbetec.blitzandapp1.data.network.response.schedule.Schedule;
import com.lanbetec.blitzandapp1.data.network.response.schedule.ScheduleCinemaData;
import com.lanbetec.blitzandapp1.data.network.response.schedule.ScheduleData;
import com.lanbetec.blitzandapp1.data.network.response.schedule.ScheduleMovieData;
import com.lanbetec.blitzandapp1.data.network.response.schedule.ScheduleRoot;
import com.lanbetec.blitzandapp1.data.network.response.schedule.ScheduleType;
import com.lanbetec.blitzandapp1.data.network.response.seat.SeatData;
import com.lanbetec.blitzandapp1.dialog.CinemaSelectorDialogFragment;
import com.lanbetec.blitzandapp1.dialog.LocationDialogFragment;
import com.lanbetec.blitzandapp1.dialog.SeatPreviewDialogFragment;
import com.lanbetec.blitzandapp1.event.CinemaHolder;
import com.lanbetec.blitzandapp1.event.FinishPaymentEvent;
import com.lanbetec.blitzandapp1.event.FlagState;
import com.lanbetec.blitzandapp1.event.LocationHolder;
import com.lanbetec.blitzandapp1.model.CalendarItem;
import com.lanbetec.blitzandapp1.model.CinemaDetail;
import com.lanbetec.blitzandapp1.model.CinemaModel;
import com.lanbetec.blitzandapp1.model.SettingsManager;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.presenter.CinemaPresenter2;
import com.lanbetec.blitzandapp1.utils.CinemaSorter;
import com.lanbetec.blitzandapp1.utils.DateFormatUtils;
import com.lanbetec.blitzandapp1.utils.LocaleHelper;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.jay.widget.StickyHeadersLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import com.jaeger.library.StatusBarUtil;
import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Serves as its own presenter's view: bookingPresenter is attached in initPresenter and returned
 * from createPresenter, so both paths use the same injected instance.
 */
public class BookingActivity extends BasePresenterActivity<CinemaPresenter2> implements
        HasAndroidInjector,
        CinemaDetailView {

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;
    /**
     * Injected instance used for every load on this screen; the view callbacks below receive its
     * results.
     */
    @Inject
    CinemaPresenter2 bookingPresenter;
    @Inject
    SettingsManager settingsManager;

    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.tv_calendar_info)
    TextView tvCalendarInfo;
    @BindView(R.id.rv_calendar)
    RecyclerView rvCalendar;
    @BindView(R.id.v_booking_cinema)
    View vBookingCinema;
    @BindView(R.id.tv_cinema_name)
    TextView tvCinemaName;
    @BindView(R.id.tv_booking_by)
    TextView tvBookingBy;
    @BindView(R.id.tv_cinema_address)
    TextView tvCinemaAddress;
    @BindView(R.id.rv_experience)
    RecyclerView rvExperience;
    @BindView(R.id.rv_booking)
    RecyclerView rvBooking;
    @BindView(R.id.v_booking_movie)
    View vBookingMovie;
    @BindView(R.id.tv_movie_title)
    TextView tvMovieTitle;
    @BindView(R.id.rv_movie)
    RecyclerView rvMovie;
    @BindView(R.id.tv_set_city)
    TextView tvSetCity;
    @BindView(R.id.tv_movie_desc)
    TextView tvMovieDesc;
    @BindView(R.id.v_booking_main)
    View vBookingMain;
    @BindView(R.id.btn_change)
    TextView btn_change;


    /**
     * Read from the "delayed" extra; chooses the exit animation in setupViews and is true only
     * when onBookingBy restarts the screen.
     */
    private boolean isDelayed;
    /**
     * Mode switch read from the "boolean" extra: true shows the movie carousel, false shows the
     * cinema header.
     */
    private boolean byMovie;
    /**
     * Set from a FlagState event in onCancelBookEvent and read in onBookSuccess to pick which path
     * runs after the cancel request returns.
     */
    private boolean bookingCancelled = false;

    /**
     * One list shared by both adapters: auditoriumAdapter shows it as choices and bookingAdapter
     * receives the same instance. Index 0 always holds a null placeholder once showSchedule or
     * showMovies rebuilds it.
     */
    private List<AuditoriumType> auditoriumTypes;
    private AuditoriumTypeSelectorAdapter auditoriumAdapter;
    /**
     * Backing list for bookingAdapter, holding ScheduleRoot rows from the last showSchedule; it is
     * cleared and refilled in place, so the adapter keeps the same reference.
     */
    private List<MultiItemEntity> bookingItems;
    private BookingAdapter bookingAdapter;
    private CalendarAdapter calendarAdapter;
    private MovieBookingAdapter movieAdapter;
    /**
     * Backing list handed to MovieBookingAdapter in movie mode; showMovies refills it in place.
     */
    private List<MovieResponse.MovieData> movies = new ArrayList<>();
    /**
     * Cinema that schedules are loaded for in cinema mode. It also supplies the cinema for
     * movie-grouped rows when a show time is tapped.
     */
    private CinemaModel cinema = null;
    /**
     * Holds the id of the movie or cinema to reselect after a list reloads, not a position. The
     * carousel and onCinemaChangeEvent update it, and showMovies and showCinemas look it up.
     */
    private String selectedIndex = null;
    /**
     * Auditorium type id from the intent, used by showSchedule to preselect a type until the user
     * taps one.
     */
    private String selectedAudi = null;
    private String selectedAuditoriumTypeId = null;
    /**
     * Non-null when the screen is opened for one cinema: refreshSchedule then goes through
     * loadCinemaDetail, restoreSelectedLocation does nothing, and the city, mode and change
     * controls are hidden.
     */
    private String entityId = null;
    /**
     * Passed unchanged to loadSchedules when the schedule is reached through showCinemaDetail.
     */
    private String tag = null;
    private LocationResponse.LocationData selectedLocation = null;

    /**
     * Cache shared with the seat and payment screens; it holds the chosen cinema, movie, type, day
     * and show time, the seat data, and the order used for cancelling.
     */
    @Inject
    BookingCache bookingNavigator;

    /**
     * Same as createIntentWithDelay with delayed false, so the screen uses the fade_out exit
     * animation.
     */
    public static Intent createIntent(Context context, boolean byMovie,
                                      @Nullable String activeId, @Nullable String tag) {
        return createIntentWithDelay(context, false, byMovie, activeId, tag);
    }

    public static Intent createIntentWithDelay(Context context, boolean delayed,
                                               boolean byMovie, @Nullable String activeId,
                                               @Nullable String tag) {
        // These keys must match the ones read in readIntentExtras; a renamed key silently falls
        // back to the defaults there.
        Bundle bdl = new Bundle();
        bdl.putBoolean("delayed", delayed);
        bdl.putBoolean("boolean", byMovie);
        bdl.putString("id", activeId);
        bdl.putString("tag", tag);
        Intent intent = new Intent(context, BookingActivity.class);
        intent.putExtras(bdl);
        return intent;
    }

    public static Intent createIntentWithTag(Context context, boolean byMovie,
                                             @Nullable String selectedIndex,
                                             @Nullable String activeId, @Nullable String tag) {
        // Adds "selected_index", the id of the movie or cinema to preselect once the lists arrive.
        Bundle bdl = new Bundle();
        bdl.putBoolean("delayed", false);
        bdl.putBoolean("boolean", byMovie);
        bdl.putString("selected_index", selectedIndex);
        bdl.putString("id", activeId);
        bdl.putString("tag", tag);
        Intent intent = new Intent(context, BookingActivity.class);
        intent.putExtras(bdl);
        return intent;
    }

    public static Intent createIntentWithAuditorium(Context context, boolean byMovie,
                                                    @Nullable String index,
                                                    @Nullable String audi,
                                                    @Nullable String activeId,
                                                    @Nullable String tag) {
        // Like createIntentWithTag, but also adds "selected_audi", the auditorium type id that
        // showSchedule preselects.
        Bundle bdl = new Bundle();
        bdl.putBoolean("delayed", false);
        bdl.putBoolean("boolean", byMovie);
        bdl.putString("selected_index", index);
        bdl.putString("selected_audi", audi);
        bdl.putString("id", activeId);
        bdl.putString("tag", tag);
        Intent intent = new Intent(context, BookingActivity.class);
        intent.putExtras(bdl);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_booking;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    /**
     * Injection has to run before initViews, because initViews uses the injected presenter,
     * settings and cache right away.
     */
    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    /**
     * Order matters: the presenter is attached before any load, extras are read before setupViews
     * branches on byMovie and isDelayed, and adapters exist before restoreSelectedLocation starts
     * loads whose callbacks fill them.
     */
    @Override
    public void initViews() {
        initPresenter();
        readIntentExtras();
        setupViews();
        restoreSelectedLocation();
        updateViewVisibility();
    }

    private void initPresenter() {
        bookingPresenter.attachView(this);
    }

    /**
     * Extras take precedence; only when there are none is a link's path parsed for the id and tag.
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isDelayed = bundle.getBoolean("delayed", false);
            byMovie = bundle.getBoolean("boolean", false);
            selectedIndex = bundle.getString("selected_index");
            selectedAudi = bundle.getString("selected_audi");
            entityId = bundle.getString("id");
            tag = bundle.getString("tag");
        } else {
            Intent intent = getIntent();
            Uri data = intent.getData();
            if (data != null) {
                // link path is "/<id>/<tag>"
                String loc = data.getPath().replaceFirst("/", "");
                String[] info = loc.split("/");
                try {
                    entityId = info[0];
                    tag = info[1];
                } catch (Exception e) {
                    showMessage("Data not valid");
                }
            }
        }
    }

    private void setupViews() {

        // The enter animation is always slide_up; the exit is slide_down only for the restart from
        // onBookingBy.
        overridePendingTransition(R.anim.slide_up,
                isDelayed ? R.anim.slide_down : R.anim.fade_out);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setDarkMode(this);

        // The calendar runs from now to 45 days later, so position 0 is today;
        // applyScheduleAvailability relies on that.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DAY_OF_MONTH, 45);
        calendarAdapter = new CalendarAdapter(this, startDate, endDate);
        // Date taps are ignored while a load is showing, so the day cannot change under a request
        // that is still running.
        calendarAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!isLoadingShowing()) {
                calendarAdapter.selectPosition(position);
            }
        });
        // Each date change updates the header in the "EEEE dd MMM yyyy" pattern and reloads
        // schedules for the new day.
        calendarAdapter.setDateSelectListener(position -> {
            tvCalendarInfo.setText(DateFormatUtils.formatMillis(
                    calendarAdapter.getSelectedItem().getMillis(), "EEEE dd MMM yyyy"));
            refreshSchedule();
        });
        rvCalendar.setLayoutManager(new StickyHeadersLinearLayoutManager<>(this,
                LinearLayoutManager.HORIZONTAL, false));
        rvCalendar.setAdapter(calendarAdapter);
        // Starts on today; schedules for any other day are reached through the date listener
        // above.
        calendarAdapter.selectPosition(0);

        // The carousel exists only in movie mode; otherwise movieAdapter stays null, and the
        // schedule click handler and refreshSchedule check for that.
        if (byMovie) {
            movieAdapter = new MovieBookingAdapter(movies);
            movieAdapter.setOnPositionChangeListener(position -> {
                // Guards against a position that no longer fits the data, for example one reported
                // while the list is being refilled.
                if (movieAdapter.getData() == null)
                    return;

                if (movieAdapter.getData().size() <= position)
                    return;

                MovieResponse.MovieData current = movieAdapter.getItem(position);
                if (current != null) {
                    tvMovieDesc.setText(
                            getString(R.string.ticket_desc,
                                    current.getGenre(),
                                    current.getDuration(),
                                    current.getCensor_rating()));
                    tvMovieTitle.setText(current.getName());
                    // Keeps the shown movie's id so a later showMovies reselects the same movie.
                    selectedIndex = current.getId();
                    Glide.with(this)
                            .load(current.getImage_url())
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                            .into(ivBackground);
                }
                // Runs even when the item is null; refreshSchedule then re-reads the adapter's
                // selected movie itself.
                refreshSchedule();
            });
            rvMovie.setLayoutManager(new LinearLayoutManager(this,
                    LinearLayoutManager.HORIZONTAL, false));
            movieAdapter.bindToRecyclerView(rvMovie);
        }

        auditoriumTypes = new ArrayList<>();
        auditoriumAdapter = new AuditoriumTypeSelectorAdapter(auditoriumTypes);
        auditoriumAdapter.setOnTypeSelectedListener(position -> {
            // Position 0 yields the null placeholder, so bookingAdapter receives null when the
            // first entry is chosen.
            bookingAdapter.setSelectedAuditoriumType(auditoriumAdapter.getItem(position));
        });
        auditoriumAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Position 0 is the placeholder, which has no id, so the remembered type is cleared
            // instead of read.
            if (position > 0) {
                selectedAuditoriumTypeId =
                        auditoriumAdapter.getData().get(position).getId();
            } else {
                selectedAuditoriumTypeId = null;
            }
            // A choice made on this screen replaces the type passed in the intent.
            selectedAudi = null;
            auditoriumAdapter.selectPosition(position);
        });
        rvExperience.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        rvExperience.setAdapter(auditoriumAdapter);

        bookingItems = new ArrayList<>();
        bookingAdapter = new BookingAdapter(bookingItems, auditoriumTypes);
        bookingAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
        // Only movie-grouped rows (view type 1) react to child clicks; tapping their root opens
        // the detail of that row's movie.
        bookingAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // view type 1: schedule grouped by movie
            if (bookingAdapter.getItemViewType(position) == 1) {
                ScheduleRoot item = (ScheduleRoot) bookingAdapter.getItem(position);
                if (view.getId() == R.id.item_root && item != null) {
                    startActivity(MovieDetailActivity.createIntent(this,
                            ((ScheduleRoot.ScheduleMovie) item).getMovieData().getId()));
                }
            }
        });
        // Turns a tapped show time into a seat request, or reports that the time has passed.
        bookingAdapter.setOnScheduleClickListener((position, type, schedule) -> {
            // Ignores taps while a load is running or the seat preview is open, so one tap cannot
            // stack a second seat request or dialog.
            if (isLoadingShowing() || isSeatPreviewShowing()) return;

            ScheduleRoot item = (ScheduleRoot) bookingAdapter.getItem(position);
            if (item != null) {
                MovieResponse.MovieData movie = null;
                CinemaModel cinemaModel = null;
                // Cinema-grouped rows (0) supply the cinema, and the movie comes from the
                // carousel, which is null in cinema mode. Movie-grouped rows (1) supply the movie,
                // and the cinema is the screen's cinema field.
                switch (bookingAdapter.getItemViewType(position)) {
                    case 0: // schedule grouped by cinema
                        cinemaModel = ((ScheduleRoot.ScheduleCinema) item).getCinemaData();
                        movie = movieAdapter != null ? movieAdapter.getSelectedMovie() : null;
                        break;
                    case 1: // schedule grouped by movie
                        movie = ((ScheduleRoot.ScheduleMovie) item).getMovieData();
                        cinemaModel = cinema;
                        break;
                }

                // Rebuilds local midnight of the chosen day from its yyyyMMdd form: year from
                // chars 0–4, month from chars 4–6 minus one because Calendar months start at zero,
                // and day from chars 6–8.
                String date = DateFormatUtils.formatMillis(
                        calendarAdapter.getSelectedItem().getMillis(), "yyyyMMdd");
                Calendar calendar = Calendar.getInstance(LocaleHelper.getLocale());
                calendar.set(Integer.parseInt(date.substring(0, 4)),
                        Integer.parseInt(date.substring(4, 6)) - 1,
                        Integer.parseInt(date.substring(6, 8)), 0, 0, 0);
                long millis = calendar.getTimeInMillis();
                // A start time of "19:30" adds 19·3,600,000 + 30·60,000 = 70,200,000 ms to
                // midnight; a time that does not split into exactly two parts adds nothing and
                // counts as midnight.
                Long timeMillis = 0L;
                String timeStr = schedule.getStartTime();
                String[] timeArr = timeStr.split(":");
                if (timeArr.length == 2) {
                    timeMillis += Long.parseLong(timeArr[0]) * 3600 * 1000;
                    timeMillis += Long.parseLong(timeArr[1]) * 60 * 1000;
                }
                millis += timeMillis;
                if (millis > System.currentTimeMillis()) {
                    // The selection is cached only when both cinema and movie are known, but seats
                    // are still requested when either is missing.
                    if (cinemaModel != null && movie != null) {
                        bookingNavigator.setSelection(
                                cinemaModel,
                                movie,
                                type,
                                calendarAdapter.getSelectedItem().getMillis(),
                                schedule);
                    }
                    showLoading();
                    bookingPresenter.loadSeats(schedule.getId());
                } else {
                    // A past time also reloads the schedule, so the list and its availability
                    // flags are refreshed.
                    showMessage("The schedule has passed");
                    refreshSchedule();
                }
            }
        });

        // Five columns: each single show time (view type 4) takes one cell, so they wrap five per
        // row, while every other row type fills the full width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view type 4 (single show time) takes one column, the rest the full row
                return bookingAdapter.getItemViewType(position) == 4
                        ? 1 : gridLayoutManager.getSpanCount();
            }
        });
        rvBooking.setNestedScrollingEnabled(false);
        rvBooking.setAdapter(bookingAdapter);
        rvBooking.setLayoutManager(gridLayoutManager);
    }

    @OnClick(R.id.tv_title_movie)
    void onTitleMovie() {

    }

    @OnClick(R.id.btn_back)
    void onBtnBack() {
        onBackPressed();
    }

    /**
     * Opens a new screen in the other mode with no id or tag, so it is not tied to a cinema, and
     * passes delayed true so it uses the slide_down exit; then this screen closes.
     */
    @OnClick(R.id.tv_booking_by)
    void onBookingBy() {
        startActivity(BookingActivity.createIntentWithDelay(
                this, true, !byMovie, null, null));
        finish();
    }

    @OnClick(R.id.tv_set_city)
    void onSetCity() {
        // Loading stays shown until a presenter callback dismisses it; showLocations and
        // showNearbyCinemas both do.
        showLoading();
        bookingPresenter.loadLocations(getLocation());
    }

    @OnClick(R.id.btn_change)
    void onCinemaChange() {
        // Does nothing until a city is chosen. Longitude and latitude stay empty strings when
        // there is no fix. This call passes true where updateLocationDisplay passes false;
        // showCinemas opens the selector dialog only when its isMap is true.
        if (selectedLocation != null) {
            showLoading();
            android.location.Location location = getLocation();
            String lon = "";
            String lat = "";
            if (location != null) {
                lon = String.valueOf(location.getLongitude());
                lat = String.valueOf(location.getLatitude());
            }
            bookingPresenter.loadCinemas(
                    selectedLocation.getId(),
                    lon,
                    lat,
                    true);
        }
    }

    /**
     * In linked mode, tied to one cinema, the city picker, mode switch and change button are
     * hidden, so the user cannot leave that cinema from here.
     */
    private void updateViewVisibility() {
        vBookingCinema.setVisibility(byMovie ? View.GONE : View.VISIBLE);
        vBookingMovie.setVisibility(byMovie ? View.VISIBLE : View.GONE);
        tvBookingBy.setText(byMovie ? R.string.by_movie : R.string.by_cinema);
        if (entityId != null) {
            tvSetCity.setVisibility(entityId != null ? View.GONE : View.VISIBLE);
            tvBookingBy.setVisibility(entityId != null ? View.GONE : View.VISIBLE);
            btn_change.setVisibility(entityId != null ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Reached in linked mode from refreshSchedule. It stores the detail as the current cinema,
     * with an empty second constructor field, and then asks for that cinema's schedule.
     */
    @Override
    public void showCinemaDetail(CinemaDetail cinema) {
        dismissLoading();
        if (cinema != null) {
            this.cinema = new CinemaModel(
                    cinema.getId(),
                    "",
                    cinema.getName(),
                    cinema.getImageUrl(),
                    cinema.getAddress(),
                    cinema.getLongitude(),
                    cinema.getLatitude(),
                    cinema.getDistance());

            tvCinemaName.setText(cinema.getName());
            tvCinemaAddress.setText(cinema.getAddress());
            // The address line becomes the address plus a "km away" text built from the formatted
            // distance.
            tvCinemaAddress.setText(
                    getString(R.string.address_distance_2, cinema.getAddress(),
                            getString(R.string.km_away, Utils.formatNum(cinema.getDistance()))));

            Glide.with(this)
                    .load(cinema.getImageUrl())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                    .into(ivBackground);

            showLoading();
            // Uses entityId and the tag from the intent, unlike the cinema branch of
            // refreshSchedule, which sends a null tag.
            bookingPresenter.loadSchedules(entityId,
                    DateFormatUtils.formatMillis(calendarAdapter.getSelectedItem().getMillis(), "yyyyMMdd"),
                    tag);
        }
    }

    /**
     * Picks the saved city from the presenter's cached location list by id. Linked screens skip
     * it, and if nothing matches, selectedLocation stays null and updateLocationDisplay does
     * nothing.
     */
    private void restoreSelectedLocation() {
        if (entityId != null) return;

        List<LocationResponse.LocationData> locations = bookingPresenter.getLocations();
        if (locations != null && locations.size() > 0) {
            for (LocationResponse.LocationData item : locations) {
                if (item.getId().equals(settingsManager.getSelectedLocationId())) {
                    selectedLocation = item;
                    break;
                }
            }
            updateLocationDisplay();
        }
    }

    /**
     * In movie mode it loads the city's movies, which reach showMovies. In cinema mode it asks for
     * cinemas both by city id and by coordinates with the city name, with empty coordinates when
     * there is no fix.
     */
    private void updateLocationDisplay() {
        if (selectedLocation != null) {
            tvSetCity.setText(selectedLocation.getName());
            showLoading();
            if (byMovie) {
                bookingPresenter.loadMovies(selectedLocation.getId());
            } else {
                android.location.Location location = getLocation();
                String lon = "";
                String lat = "";
                if (location != null) {
                    lon = String.valueOf(location.getLongitude());
                    lat = String.valueOf(location.getLatitude());
                }
                bookingPresenter.loadCinemas(selectedLocation.getId(), lon, lat, false);
                bookingPresenter.loadCinemasByCoordinates(lon, lat, false, selectedLocation.getName());
            }
        }
    }

    /**
     * Only calendar position 0, today, is checked; on later days each schedule's available flag is
     * left as it was delivered.
     */
    private void applyScheduleAvailability(List<? extends ScheduleRoot> items,
                                           String currentDate) {
        int selectedCalendar = calendarAdapter.getSelectedPosition();
        // only the first calendar day (today) can contain show times that already passed
        if (selectedCalendar == 0) {
            long midnightMillis = 0;
            // If the date is not eight characters, midnight stays 0, so every time is measured
            // from the epoch and marked unavailable.
            if (currentDate.length() == 8) {
                Calendar calendar = Calendar.getInstance(LocaleHelper.getLocale());
                calendar.set(Integer.parseInt(currentDate.substring(0, 4)),
                        Integer.parseInt(currentDate.substring(4, 6)) - 1,
                        Integer.parseInt(currentDate.substring(6, 8)), 0, 0, 0);
                midnightMillis = calendar.getTimeInMillis();
            }
            long currentMillis = System.currentTimeMillis();
            for (ScheduleRoot root : items) {
                for (ScheduleType type : root.getSubItems()) {
                    for (Schedule schedule : type.getSchedules()) {
                        Long timeMillis = 0L;
                        String timeStr = schedule.getStartTime();
                        String[] times = timeStr.split(":");
                        if (times.length == 2) {
                            timeMillis += Long.parseLong(times[0]) * 3600 * 1000;
                            timeMillis += Long.parseLong(times[1]) * 60 * 1000;
                        }
                        // At 14:00, a "13:30" show gives midnight + 48,600,000 ms, which is
                        // earlier than now, so it is marked unavailable, while "14:30" stays
                        // available.
                        schedule.setAvailable(timeMillis + midnightMillis > currentMillis);
                    }
                }
            }
        }
    }

    /**
     * A null data, as sent by refreshSchedule when no movie is selected, only dismisses the
     * loading and leaves the current lists as they are.
     */
    @Override
    public void showSchedule(ScheduleData data, String date) {
        dismissLoading();
        if (data != null) {
            // Rebuilds the type list with the null placeholder first, so server type i sits at
            // adapter position i + 1.
            auditoriumTypes.clear();
            auditoriumTypes.add(null);
            int index = 0;
            if (data != null) {
                for (int i = 0; i < data.getAuditoriumTypes().size(); i++) {
                    auditoriumTypes.add(data.getAuditoriumTypes().get(i));
                    // Preselects a type matching either the user's last choice or the type from
                    // the intent; if several match, the last one wins, and if none matches,
                    // position 0 is kept.
                    if ((selectedAuditoriumTypeId != null &&
                            selectedAuditoriumTypeId.equals(data.getAuditoriumTypes().get(i).getId()))
                            || (selectedAudi != null && selectedAudi.equals(data.getAuditoriumTypes().get(i).getId()))) {
                        index = i + 1;
                    }
                }
            }
            auditoriumAdapter.setSelectedPosition(index);
            bookingItems.clear();
            List<? extends ScheduleRoot> roots = null;
            // The concrete data class decides the grouping: by cinema in movie mode, or by movie
            // for one cinema. Availability is applied before the rows reach the adapter.
            if (data instanceof ScheduleCinemaData) {
                roots = ((ScheduleCinemaData) data).getCinemas();
                if (roots != null) applyScheduleAvailability(roots, date);
                if (roots != null) bookingItems.addAll(roots);
            } else if (data instanceof ScheduleMovieData) {
                roots = ((ScheduleMovieData) data).getMovies();
                if (roots != null) applyScheduleAvailability(roots, date);
                if (roots != null) bookingItems.addAll(roots);
            }
            bookingAdapter.notifyDataSetChanged();
            // Expands every row so its show-time children appear in the grid without a tap.
            bookingAdapter.expandAll();
        }
    }

    /**
     * Runs after the presenter's booking call returns. With the cancel flag set it opens the seat
     * screen; otherwise it clears the cached selection.
     */
    @Override
    public void onBookSuccess() {
        dismissLoading();
        if (bookingCancelled) {
            Intent intent = new Intent(this, ChooseSeatActivity.class);
            startActivity(intent);
        } else {
            bookingNavigator.clearSelection();
        }
    }

    @Override
    public void showSeats(SeatData seatData) {
        dismissLoading();
        if (seatData != null) {
            // Replaces any seats cached from an earlier show time before the preview dialog reads
            // them; the dialog's tag is the one isSeatPreviewShowing looks up.
            bookingNavigator.clearAllSeats();
            bookingNavigator.setAllSeats(seatData);
            SeatPreviewDialogFragment fragment = SeatPreviewDialogFragment.newInstance();
            fragment.show(getSupportFragmentManager(), SeatPreviewDialogFragment.class.getCanonicalName());
        }
    }

    /**
     * Returns the same injected instance that initPresenter attached.
     */
    @Override
    protected CinemaPresenter2 createPresenter() {
        return bookingPresenter;
    }

    @Subscribe
    public void onLocationRefresh(LocationHolder holder) {
        // A null location in the event is ignored; otherwise the city changes and its movies or
        // cinemas reload.
        if (holder.getLocation() != null) {
            selectedLocation = holder.getLocation();
            updateLocationDisplay();
        }
    }

    /**
     * Also called directly by showCinemas. Storing the id in selectedIndex keeps this cinema
     * chosen across later cinema reloads.
     */
    @Subscribe
    public void onCinemaChangeEvent(CinemaHolder holder) {
        if (holder.getCinema() != null) {
            cinema = holder.getCinema();
            selectedIndex = cinema.getId();
            tvCinemaName.setText(cinema.getName());
            tvCinemaAddress.setText(cinema.getAddress());
            tvCinemaAddress.setText(
                    getString(R.string.address_distance_2, cinema.getAddress(),
                            getString(R.string.km_away, Utils.formatNum(cinema.getDistance()))));

            Glide.with(this)
                    .load(cinema.getImage_url())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                    .into(ivBackground);
            refreshSchedule();
        }
    }

    /**
     * A finished payment closes this screen through the normal back path.
     */
    @Subscribe
    public void finishPayment(FinishPaymentEvent event) {
        onBackPressed();
    }

    /**
     * An empty or null nearby list only dismisses the loading.
     */
    @Override
    public void showCinemas(List<CinemaModel> nearby,
                                List<CinemaModel> lastTickets,
                                List<CinemaModel> markers, boolean isMap, boolean isLocation) {
        dismissLoading();
        if (nearby != null && nearby.size() > 0) {
            if (isMap) {
                // Map mode hands copies of the three lists to the selector dialog, and the user
                // picks from there.
                CinemaSelectorDialogFragment fragment =
                        CinemaSelectorDialogFragment.newInstance(
                                new ArrayList<>(nearby),
                                new ArrayList<>(lastTickets),
                                new ArrayList<>(markers), isLocation);
                fragment.show(getSupportFragmentManager(),
                        CinemaSelectorDialogFragment.class.getCanonicalName());
            } else {
                // Otherwise the three lists are merged and sorted, and the cinema whose id equals
                // selectedIndex is chosen. With sorted ids [3, 7, 9] and selectedIndex "7",
                // selected is 1; with no match, the first cinema is used.
                List<CinemaModel> all = new ArrayList<>();
                all.addAll(nearby);
                if (lastTickets != null && lastTickets.size() > 0)
                    all.addAll(lastTickets);
                if (markers != null && markers.size() > 0)
                    all.addAll(markers);
                all = CinemaSorter.Companion.sortCinemas(all);
                int selected = 0;
                if (selectedIndex != null) {
                    for (int i = 0; i < all.size(); i++) {
                        if (selectedIndex.equals(all.get(i).getId())) {
                            selected = i;
                            break;
                        }
                    }
                }
                onCinemaChangeEvent(new CinemaHolder("change", all.get(selected)));
            }
        }
    }

    @Override
    public void showNearbyCinemas(ArrayList<LocationResponse.LocationData> locations, boolean isMap) {
        dismissLoading();
        if (locations != null) {
            LocationDialogFragment fragment =
                    LocationDialogFragment.newInstance(locations, isMap);
            fragment.show(getSupportFragmentManager(),
                    LocationDialogFragment.class.getCanonicalName());
        }
    }

    /**
     * CinemaDetailView's name for the same city list; shown like showNearbyCinemas.
     */
    @Override
    public void showLocations(ArrayList<LocationResponse.LocationData> locationList, boolean clear) {
        showNearbyCinemas(locationList, clear);
    }

    /**
     * Fills the carousel's list and finds the movie to reselect by id; if several match, the last
     * one wins, and with no match it uses the first.
     */
    @Override
    public void showMovies(List<MovieResponse.MovieData> data) {
        dismissLoading();
        if (data != null && data.size() > 0) {
            movies.clear();
            int selected = 0;
            for (int i = 0, size = data.size(); i < size; i++) {
                movies.add(data.get(i));
                if (selectedIndex != null && selectedIndex.equals(data.get(i).getId())) {
                    selected = i;
                }
            }

            // type 2: movie not yet released, jump to its opening date
            if (data.get(selected).getType() == 2) {
                String opening_date = data.get(selected).getOpening_date();
                for (int i = 0; i < calendarAdapter.getData().size(); i++) {
                    if (String.valueOf(DateFormatUtils.formatMillis(
                            ((CalendarItem) calendarAdapter.getData().get(i)).getMillis(), "yyyy-MM-dd"))
                            .equalsIgnoreCase(opening_date)) {
                        calendarAdapter.selectPosition(i);
                    }
                }
            }

            // Selecting the carousel position is what reaches the position listener in setupViews,
            // which shows the movie and reloads its schedule.
            movieAdapter.selectPosition(selected);
        }

        // With no movies, the type filter returns to just the placeholder, the grid empties, and
        // the header shows the empty text, a dash and no background.
        if (data == null || data.size() <= 0) {
            auditoriumTypes.clear();
            auditoriumTypes.add(null);
            auditoriumAdapter.notifyDataSetChanged();
            bookingItems.clear();
            bookingAdapter.notifyDataSetChanged();
            tvMovieDesc.setText(getString(R.string.ticket_desc_empty));
            tvMovieTitle.setText("-");
            ivBackground.setImageResource(0);
        }
    }

    public void refreshSchedule() {
        // A linked screen reloads by its cinema id through the cinema detail instead of requesting schedules
        // directly.
        if (entityId != null) {
            showLoading();
            bookingPresenter.loadCinemaDetail(entityId);
        } else {
            // Movie mode needs both a selected movie and a city. With no movie, showSchedule(null)
            // only dismisses the loading; with no city, no request is sent.
            if (byMovie && movieAdapter != null) {
                MovieResponse.MovieData movie = movieAdapter.getSelectedMovie();
                if (movie != null) {
                    showLoading();
                    Location location = getLocation();
                    String lon = "";
                    String lat = "";
                    if (location != null) {
                        lon = String.valueOf(location.getLongitude());
                        lat = String.valueOf(location.getLatitude());
                    }
                    if (selectedLocation != null)
                        bookingPresenter.loadMovieSchedules(movie.getId(),
                                selectedLocation.getId(),
                                DateFormatUtils.formatMillis(calendarAdapter.getSelectedItem().getMillis(), "yyyyMMdd"),
                                lon, lat);
                } else {
                    showSchedule(null, "");
                }
            } else if (cinema != null) {
                showLoading();
                bookingPresenter.loadSchedules(cinema.getId(),
                        DateFormatUtils.formatMillis(calendarAdapter.getSelectedItem().getMillis(), "yyyyMMdd"),
                        null);
            }
        }
    }

    /**
     * Acts only when the cache holds an order. The event's flag is stored first, because
     * onBookSuccess reads it once the cancel returns.
     */
    @Subscribe
    public void onCancelBookEvent(FlagState flag) {
        if (bookingNavigator.getOrderData() != null) {
            showLoading();
            bookingCancelled = flag.isEnabled();
            bookingPresenter.cancelOrder(bookingNavigator.getOrderData().getId());
        }
    }

    /**
     * Drops the cached selection before leaving, so the next booking starts empty.
     */
    public void onBookingCancelled() {
        bookingNavigator.clearSelection();
        logoutToMain();
    }

    /**
     * The closing animation is set after super.finish so it applies to this exit.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
    }

    /**
     * Tests for the dialog by the tag showSeats uses, so a changed tag in either place breaks the
     * duplicate-tap guard.
     */
    public boolean isSeatPreviewShowing() {
        return getSupportFragmentManager().findFragmentByTag(
                SeatPreviewDialogFragment.class.getCanonicalName()) != null;
    }
}
