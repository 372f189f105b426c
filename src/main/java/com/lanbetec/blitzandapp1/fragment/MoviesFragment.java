/*
 * Shows two two-column movie grids for one chosen location: a playing grid filled by showMovie and
 * narrowed by an optional type filter, and an upcoming grid filled by showNowShowing or
 * showComingSoon. initViews gives the injected presenter this view, reads the arguments and builds
 * both adapters, and only then resolves the saved location, so the adapters exist before any load
 * is requested. A location can come from the presenter's stored list, from a LocationListHolder
 * event or from a LocationHolder event. Each of these routes ends in applySelectedLocation, which
 * shows the loader and asks the presenter for both lists. The list, message and error callbacks
 * hide the loader again.
 */
package com.lanbetec.blitzandapp1.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.BookingActivity;
import com.lanbetec.blitzandapp1.activity.LoginActivity;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.adapter.MovieListAdapter;
import com.lanbetec.blitzandapp1.base.BaseActivity;
import com.lanbetec.blitzandapp1.base.BasePresenterFragment;
import com.lanbetec.blitzandapp1.contract.CinemaListView;
import com.lanbetec.blitzandapp1.data.network.response.LocationResponse;
import com.lanbetec.blitzandapp1.data.network.response.MovieResponse;
import com.lanbetec.blitzandapp1.dialog.LocationDialogFragment;
import com.lanbetec.blitzandapp1.dialog.SuccessPopupDialogFragment;
import com.lanbetec.blitzandapp1.event.LocationHolder;
import com.lanbetec.blitzandapp1.event.LocationListHolder;
import com.lanbetec.blitzandapp1.model.SettingsManager;
import com.lanbetec.blitzandapp1.presenter.MemberPresenter;

import com.jaeger.library.StatusBarUtil;

import dagger.android.support.AndroidSupportInjection;

import kotlin.collections.CollectionsKt;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MoviesFragment extends BasePresenterFragment<MemberPresenter> implements CinemaListView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_action)
    TextView btnAction;
    @BindView(R.id.rv_playing)
    RecyclerView rvPlaying;
    @BindView(R.id.rv_upcoming)
    RecyclerView rvUpcoming;
    @BindView(R.id.tv_playing_title)
    TextView tvPlayingTitle;
    @BindView(R.id.v_playing_title)
    View vPlayingTitle;
    @BindView(R.id.tv_upcoming_title)
    TextView tvUpcomingTitle;
    @BindView(R.id.v_upcoming)
    View vUpcoming;
    @BindView(R.id.layout_filter)
    View layoutFilter;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.tv_set_city)
    TextView tvSetCity;
    @BindView(R.id.loader)
    RelativeLayout loader;

    /**
     * Only filterOn has an explicit initializer; the other two flags start false by default and
     * are set by readArguments.
     */
    private boolean playingStatus, backButtonVisible, filterOn = false;
    private MovieListAdapter playingAdapter, upcomingAdapter;
    /**
     * These lists are the same instances the adapters hold, so they are cleared and refilled in
     * place; allMovies keeps the unfiltered playing set so the filter can be toggled without a
     * reload.
     */
    private List<MovieResponse.MovieData> playingMovies = new ArrayList<>();
    private List<MovieResponse.MovieData> upcomingMovies = new ArrayList<>();
    private List<MovieResponse.MovieData> allMovies = new ArrayList<>();
    /**
     * Null until a location whose id equals the saved id is found, or until a LocationHolder event
     * delivers one; while it is null, applySelectedLocation only hides the loader.
     */
    private LocationResponse.LocationData selectedLocation;

    //data
    @Inject
    SettingsManager settingsManager;
    @Inject
    MemberPresenter presenter;

    /**
     * Missing arguments leave both flags false, which hides the back button and skips the switch
     * to the upcoming tab.
     */
    private void readArguments() {
        final Bundle bundle = getArguments();
        if (bundle != null) {
            playingStatus = bundle.getBoolean("playing_status", false);
            backButtonVisible = bundle.getBoolean("back_btn", false);
        }
    }

    private void setupRecyclerViews() {
        // Light status-bar mode is applied only when the fragment is visible and attached to an
        // activity.
        if (isVisible() && getActivity() != null) {
            StatusBarUtil.setLightMode(getActivity());
        }

        // btn_back is reached through the root view because the fragment has no bound field for
        // it.
        if (getView() != null)
            getView().findViewById(R.id.btn_back).setVisibility(backButtonVisible ? View.VISIBLE : View.GONE);

        tvTitle.setVisibility(View.GONE);
        btnAction.setVisibility(View.GONE);

        // When the playing_status argument is true, the upcoming tab is selected at start-up.
        if (playingStatus)
            onUpcomingList();

        //now showing
        playingAdapter = new MovieListAdapter(R.layout.item_film_list, playingMovies, 0, isTokenValid());
        playingAdapter.setChildClickIds(R.id.btn_action, R.id.layout_root);
        playingAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Ignores clicks whose position is past the end of the current list, for example
            // position 5 after a reload left four movies.
            if (playingMovies != null && playingMovies.size() > position && getActivity() != null) {
                switch (view.getId()) {
                    case R.id.btn_action:
                        startActivity(BookingActivity.createIntentWithTag(getContext(), true, playingMovies.get(position).getId(), null, null));
                        break;
                    // The cast requires the host activity to be MainActivity; the detail fragment
                    // is handed to showFragmentAt with index 1.
                    case R.id.layout_root:
                        ((MainActivity) getActivity())
                                .showFragmentAt(MovieDetailFragment.newInstance(playingMovies.get(position).getId()), 1);
                        break;
                }
            }
        });

        rvPlaying.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvPlaying.setAdapter(playingAdapter);

        //coming soon
        upcomingAdapter = new MovieListAdapter(R.layout.item_film_list, upcomingMovies, 1, isTokenValid());
        upcomingAdapter.setChildClickIds(R.id.btn_action, R.id.layout_root);
        upcomingAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (upcomingMovies != null && upcomingMovies.size() > position && getActivity() != null) {
                switch (view.getId()) {
                    case R.id.btn_action:
                        // Toggling a favourite requires both checkLogin(true) and checkLoggedIn();
                        // the latter opens LoginActivity with request code 4 when the token is
                        // invalid.
                        if (checkLogin(true)) {
                            showLoading();
                            if(checkLoggedIn()) {
                                // The current is_favorite flag chooses the call: a favourite is
                                // removed, anything else is added. The success callbacks below
                                // then reload the upcoming list through loadNowShowing.
                                boolean is_favorite = upcomingMovies.get(position).isIs_favorite();
                                showLoading();
                                if (is_favorite)
                                    presenter.removeFavoriteMovie(upcomingMovies.get(position).getId());
                                else
                                    presenter.addFavoriteMovie(upcomingMovies.get(position).getId());
                            }
                        }
                        break;
                    // Upcoming movies open their detail with the booking flag set to true, unlike
                    // the playing grid.
                    case R.id.layout_root:
                        ((MainActivity) getActivity())
                                .showFragmentAt(MovieDetailFragment.newInstanceWithBookingFlag(upcomingMovies.get(position).getId(), true), 1);
                        break;
                }
            }
        });

        rvUpcoming.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvUpcoming.setAdapter(upcomingAdapter);
    }

    /**
     * Matches the presenter's stored locations against the saved id. With ids A, B and C and B
     * saved, B is selected; with D saved nothing matches, selectedLocation stays null, and
     * applySelectedLocation hides the loader again.
     */
    private void loadSelectedLocation() {
        loader.setVisibility(View.VISIBLE);
        //retrieve previously set location
        List<LocationResponse.LocationData> locations = presenter.getLocations();
        if (locations != null && locations.size() > 0) {
            for (LocationResponse.LocationData data : locations) {
                if (data.getId().equals(settingsManager.getSelectedLocationId())) {
                    selectedLocation = data;
                    break;
                }
            }

            applySelectedLocation();
        }
    }

    /**
     * Both flags travel in the argument bundle, so readArguments can restore them when Android
     * recreates the fragment.
     */
    public static MoviesFragment newInstance(boolean backButtonVisible, boolean playingMovies) {
        MoviesFragment filmsFragment = new MoviesFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("back_btn", backButtonVisible);
        bundle.putBoolean("playing_status", playingMovies);
        filmsFragment.setArguments(bundle);
        return filmsFragment;
    }

    private void refreshPlayingList() {
        playingMovies.clear();
        // With the filter on, only entries whose getType() equals 1 are kept. For types [1, 2, 1]
        // two movies remain, and turning the filter off restores all three from allMovies.
        playingMovies.addAll(filterOn ? CollectionsKt.filter(allMovies, data -> data.getType() == 1) : allMovies);
        playingAdapter.notifyDataSetChanged();
    }

    private void applySelectedLocation() {
        if (selectedLocation == null) { loader.setVisibility(View.GONE); return; }
        tvSetCity.setText(selectedLocation.getName());
        loader.setVisibility(View.VISIBLE);
        // Both loads are requested together; showMovie and showNowShowing each hide the loader
        // when their result arrives.
        presenter.loadMovie(selectedLocation.getId());
        presenter.loadNowShowing();
    }

    @Override
    public void onHiddenChanged(boolean visible) {
        super.onHiddenChanged(visible);
        if (!visible && getActivity() != null)
            StatusBarUtil.setLightMode(getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_movies;
    }

    @Override
    public void showMessage(String message) {
        // loader is null once the bindings are cleared, so it is checked before it is hidden.
        if (loader != null)
            loader.setVisibility(View.GONE);

        super.showMessage(message);
    }

    @Override
    public void showError(String message, int errorCode) {
        if (loader != null)
            loader.setVisibility(View.GONE);

        super.showError(message, errorCode);
    }

    @Override
    protected MemberPresenter createPresenter() {
        // Returns the injected field, which stays null until preAttach has run the injection.
        return presenter;
    }

    @Override
    public void preAttach() {
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void initViews() {
        // The presenter gets this view first, and the adapters are built before
        // loadSelectedLocation can request the data that showMovie and showNowShowing push into
        // them.
        attachPresenter();
        readArguments();
        setupRecyclerViews();

        loadSelectedLocation();
    }

    public void attachPresenter() {
        presenter.setView(this);
    }

    @Override
    public void showNearbyCinemas(ArrayList<LocationResponse.LocationData> locations, boolean open) {
        // The dialog opens only while the views are bound; when loader is null the call does
        // nothing.
        if (loader != null) {
            loader.setVisibility(View.GONE);
            LocationDialogFragment.newInstance(locations, open).show(getChildFragmentManager(), LocationDialogFragment.class.getCanonicalName());
        }
    }

    @Override
    public void showTokenExpired() {
        hideLoading();

        if (getActivity() != null && getActivity() instanceof BaseActivity)
            ((BaseActivity)getActivity()).clearLoginState();

        // Login state is cleared before LoginActivity opens with request code 1, while
        // checkLoggedIn uses code 4.
        startActivityForResult(LoginActivity.newIntent(getContext(), true), 1);
    }

    public boolean checkLoggedIn() {
        boolean isLoggedIn = isTokenValid();

        if (!isLoggedIn)
            startActivityForResult(LoginActivity.newIntent(getContext(), true), 4);

        return isLoggedIn;
    }

    @Override
    public void showCancelSuccess() {
        hideLoading();

        //refresh movie list
        loader.setVisibility(View.VISIBLE);
        // Reloads the upcoming list so its favourite flags match the server, then shows a success
        // popup.
        presenter.loadNowShowing();

        SuccessPopupDialogFragment.newInstance(getString(R.string.success), getString(R.string.success_add_favorite))
                .show(getChildFragmentManager(), SuccessPopupDialogFragment.class.getCanonicalName());
    }

    @Override
    public void showUpdateSuccess() {
        hideLoading();

        presenter.loadNowShowing();
    }

    @Override
    public void showMovie(List<MovieResponse.MovieData> movies) {
        // A null list hides the loader but keeps the current movies; an empty list clears the
        // grid.
        loader.setVisibility(View.GONE);
        if (movies != null) {
            allMovies.clear();
            allMovies.addAll(movies);
            refreshPlayingList();
        }
    }

    @Override
    public void showNowShowing(List<MovieResponse.MovieData> movies) {
        loader.setVisibility(View.GONE);
        if (movies != null) {
            upcomingMovies.clear();
            upcomingMovies.addAll(movies);
            upcomingAdapter.notifyDataSetChanged();
        }
    }

    //action
    @OnClick
    void onBtnBack() {
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    @OnClick
    void onFilter() {
        // Each click flips the filter and rebuilds the playing grid from allMovies, so no network
        // reload is needed.
        filterOn = !filterOn;
        ivFilter.setImageResource(filterOn ? R.drawable.ic_check_on : R.drawable.ic_check_off);
        refreshPlayingList();
    }

    @Subscribe
    public void onLocationChanged(LocationListHolder event) {
        if (!isDetached()) {
            // Acts only while no location is selected, so a later list broadcast never replaces an
            // existing selection.
            if (selectedLocation == null && event.getLocations() != null && event.getLocations().size() > 0 && settingsManager != null) {
                for (LocationResponse.LocationData data : event.getLocations()) {
                    if (data.getId().equals(settingsManager.getSelectedLocationId())) {
                        selectedLocation = data;
                        break;
                    }
                }

                applySelectedLocation();
            }
        }
    }

    @Subscribe
    public void onLocationRefresh(LocationHolder event) {
        // Unlike the list event, this always replaces the current selection and then reloads both
        // lists.
        if (event.getLocation() != null) {
            selectedLocation = event.getLocation();
            applySelectedLocation();
        }
    }

    @OnClick
    void onPlayingList() {
        // The playing tab makes the other list GONE, while onUpcomingList makes this one
        // INVISIBLE; only the playing tab shows the filter.
        vPlayingTitle.setVisibility(View.VISIBLE);
        vUpcoming.setVisibility(View.INVISIBLE);
        rvPlaying.setVisibility(View.VISIBLE);
        rvUpcoming.setVisibility(View.GONE);
        tvPlayingTitle.setTextColor(getResources().getColor(R.color.dark_charcoal));
        tvUpcomingTitle.setTextColor(getResources().getColor(R.color.dark_inactive));
        layoutFilter.setVisibility(View.VISIBLE);
    }

    @OnClick
    void onSetCity() {
        // The loader stays up until showLocations, through showNearbyCinemas, or an error callback
        // hides it.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            loader.setVisibility(View.VISIBLE);
            presenter.getLocation(getBaseActivity());
        }
    }

    @OnClick
    void onUpcomingList() {
        vPlayingTitle.setVisibility(View.INVISIBLE);
        vUpcoming.setVisibility(View.VISIBLE);
        rvPlaying.setVisibility(View.INVISIBLE);
        rvUpcoming.setVisibility(View.VISIBLE);
        tvPlayingTitle.setTextColor(getResources().getColor(R.color.dark_inactive));
        tvUpcomingTitle.setTextColor(getResources().getColor(R.color.dark_charcoal));
        layoutFilter.setVisibility(View.GONE);
    }

    @Override
    public void showLocations(ArrayList<LocationResponse.LocationData> locationList, boolean clear) {
        // The clear flag is passed on as the dialog's open argument.
        showNearbyCinemas(locationList, clear);
    }

    @Override
    public void showEmpty() {
        hideLoading();
    }

    /**
     * The coming-soon movies are the row showNowShowing fills (the upcoming list).
     */
    @Override
    public void showComingSoon(List<MovieResponse.MovieData> comingSoonResponse) {
        showNowShowing(comingSoonResponse);
    }
}
