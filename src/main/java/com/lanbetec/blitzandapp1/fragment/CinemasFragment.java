/*
 * Lists the cinemas of the selected city in sticky-header sections and lets the user pick a city,
 * search, open a cinema's detail or go straight to booking. The selected location is found in
 * three ways: the presenter's cached locations matched against the id saved in settings at
 * startup, the first LocationListHolder event while none is selected, or a LocationHolder event.
 * Each of these calls loadCinemas, which sends the location id and the user's coordinates to the
 * presenter. The presenter answers through showCinemaLists, which rebuilds the shared items list,
 * or through showLocations, which opens the city dialog.
 */
package com.lanbetec.blitzandapp1.fragment;

import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.BookingActivity;
import com.lanbetec.blitzandapp1.activity.CinemaSearchActivity;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.adapter.CinemaListAdapter;
import com.lanbetec.blitzandapp1.base.BaseActivity;
import com.lanbetec.blitzandapp1.base.BasePresenterFragment;
import com.lanbetec.blitzandapp1.contract.CinemaListView2;
import com.lanbetec.blitzandapp1.data.network.response.LocationResponse;
import com.lanbetec.blitzandapp1.dialog.LocationDialogFragment;
import com.lanbetec.blitzandapp1.event.LocationHolder;
import com.lanbetec.blitzandapp1.event.LocationListHolder;
import com.lanbetec.blitzandapp1.event.NameHolder;
import com.lanbetec.blitzandapp1.model.CinemaModel;
import com.lanbetec.blitzandapp1.model.CinemaSection;
import com.lanbetec.blitzandapp1.model.SettingsManager;
import com.lanbetec.blitzandapp1.presenter.NearbyCinemasPresenter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jay.widget.StickyHeadersLinearLayoutManager;

import com.jaeger.library.StatusBarUtil;

import dagger.android.support.AndroidSupportInjection;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class CinemasFragment extends BasePresenterFragment<NearbyCinemasPresenter>
        implements CinemaListView2 {

    @BindView(R.id.iv_action_right)
    ImageView ivActionRight;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_set_city)
    TextView tvSetCity;
    @BindView(R.id.rv_cinema)
    RecyclerView rvCinema;
    @BindView(R.id.btn_action)
    TextView btnAction;
    @BindView(R.id.loader)
    RelativeLayout loader;

    NearbyCinemasPresenter presenter;
    /**
     * Read when matching the saved location id; onLocationChanged checks it for null,
     * restoreSelectedLocation does not.
     */
    SettingsManager settings;
    CinemaListAdapter cinemaAdapter;

    /**
     * Null until a location is matched. Once it is set, onLocationChanged ignores later location
     * lists.
     */
    private LocationResponse.LocationData selectedLocation;
    /**
     * The adapter is built over this list once, so updates mutate it in place and then notify.
     */
    private ArrayList<MultiItemEntity> items = new ArrayList<>();

    public static CinemasFragment newInstance() {
        return new CinemasFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cinemas;
    }

    @Override
    public void initViews() {
        // restoreSelectedLocation may call loadCinemas, whose results rebuild items and notify
        // cinemaAdapter, so the adapter is set up first.
        attachPresenter();
        showSearchMode();
        setupAdapter();
        restoreSelectedLocation();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Runs StatusBarUtil.setLightMode on the host each time the fragment is shown again, not only on first setup.
        if (!hidden && getActivity() != null) {
            StatusBarUtil.setLightMode(getActivity());
        }
    }

    @OnClick
    void onAction() {
        Intent intent = new Intent(getContext(), CinemaSearchActivity.class);
        startActivity(intent);
    }

    @OnClick
    void onSetCity() {
        // Only with a BaseActivity host: shows the loader and asks for nearby locations, passing
        // the current location even when it is null.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {

            loader.setVisibility(View.VISIBLE);
            presenter.loadNearby(getLocation());
        }
    }

    @Override
    public void showNearbyCinemas(ArrayList<LocationResponse.LocationData> locationList, boolean success) {
        // loader is null after unbind, so a late response neither touches views nor shows the
        // dialog.
        if (loader != null) {
            loader.setVisibility(View.GONE);
            LocationDialogFragment.newInstance(locationList, success).show(getChildFragmentManager(), LocationDialogFragment.class.getCanonicalName());
        }
    }

    @Override
    public void showCinemas(List<CinemaModel> all, List<CinemaModel> nearby, List<CinemaModel> favorites) {
        loader.setVisibility(View.GONE);
        items.clear();

        // Sections are added in a fixed order: favorites, then nearby, then all; null or empty
        // lists add no header. For example 2 favorites, 0 nearby and 5 others give two sections.
        if (favorites != null && favorites.size() > 0) {
            CinemaSection section = new CinemaSection(getResources().getString(R.string.favorite_cinemas));
            for (CinemaModel model : favorites) {
                section.addSubItem(model);
            }

            items.add(section);
        }

        if (nearby != null && nearby.size() > 0) {
            CinemaSection section = new CinemaSection(getResources().getString(R.string.nearby));
            for (CinemaModel model : nearby) {
                section.addSubItem(model);
            }

            items.add(section);
        }

        if (all != null && all.size() > 0) {
            CinemaSection section = new CinemaSection(getResources().getString(R.string.all_cinemas));
            for (CinemaModel model : all) {
                section.addSubItem(model);
            }
            items.add(section);
        }

        cinemaAdapter.notifyDataSetChanged();
        // Expanding after notifying lays each section's cinemas out under its header.
        cinemaAdapter.expandAll();
    }

    @Override
    public void showMessage(String msg) {
        loader.setVisibility(View.GONE);
        ((MainActivity) getActivity()).showMessage(msg);
    }

    @Override
    public void showError(String type, int code) {
        loader.setVisibility(View.GONE);
        ((MainActivity) getActivity()).showError(type, code);
    }

    private void setupAdapter() {
        cinemaAdapter = new CinemaListAdapter(items);
        cinemaAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // view type 1 is a cinema row, section headers are ignored
            if (baseQuickAdapter.getItemViewType(i) == 1) {
                if (getActivity() != null && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).showFragment(CinemaDetailFragment.newInstance(((CinemaModel) items.get(i)).getId()));
                }
            }
        });

        cinemaAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            if (view.getId() == R.id.tv_showtime) {
                // Only taps on tv_showtime inside a row open booking; other child clicks do
                // nothing.
                openBooking(((CinemaModel) items.get(i)).getId());
            }
        });

        // Sticky headers keep the current section title pinned while scrolling.
        rvCinema.setLayoutManager(new StickyHeadersLinearLayoutManager<>(getActivity(), StickyHeadersLinearLayoutManager.VERTICAL, false));

        rvCinema.setAdapter(cinemaAdapter);
        cinemaAdapter.notifyDataSetChanged();
    }

    private void openBooking(String cinemaId) {
        startActivity(BookingActivity.createIntentWithTag(getContext(), false, cinemaId, null, null));
    }

    private void showSearchMode() {
        // The light status bar is applied here only if the fragment is already visible;
        // onHiddenChanged handles later reveals.
        if (isVisible()) {
            if (getActivity() != null) {
                StatusBarUtil.setLightMode(getActivity());
            }
        }

        // Back and action buttons are hidden, and the right icon becomes the search button wired
        // to onAction.
        btnBack.setVisibility(View.GONE);
        btnAction.setVisibility(View.GONE);

        ivActionRight.setVisibility(View.VISIBLE);
        ivActionRight.setImageDrawable(getResources().getDrawable(R.drawable.ic_search));
    }

    private void restoreSelectedLocation() {
        List<LocationResponse.LocationData> locations = presenter.getLocations();
        // With no cached locations the screen stays empty until a location event arrives.
        if (locations == null || locations.size() <= 0) {
            return;
        }

        for (LocationResponse.LocationData location : locations) {
            // Takes the first entry whose id equals the saved id; if none matches,
            // selectedLocation stays null and nothing loads.
            if (location.getId().equals(settings.getSelectedLocationId())) {
                selectedLocation = location;
                break;
            }
        }

        if (selectedLocation != null) {
            loadCinemas();
        }
    }

    private void loadCinemas() {
        // Shows the city name before the request, and falls back to "0" coordinates without a
        // location.
        tvSetCity.setText(selectedLocation.getName());
        loader.setVisibility(View.VISIBLE);

        String userLongitudeText = "0";
        String userLatitudeText = "0";

        Location currentLocation = getLocation();
        if (currentLocation != null) {
            userLongitudeText = String.valueOf(currentLocation.getLongitude());
            userLatitudeText = String.valueOf(currentLocation.getLatitude());
        }

        presenter.loadCinemas(selectedLocation.getId(), userLongitudeText, userLatitudeText);
    }

    @Subscribe
    public void openCinema(NameHolder nameHolder) {
        // The NameHolder carries a cinema id, as posted by CinemaDetailFragment.onShowtime.
        openBooking(nameHolder.getName());
    }

    @Subscribe
    public void onLocationRefresh(LocationHolder locationHolder) {
        // An event without a location is ignored. Otherwise it replaces the current selection and
        // reloads.
        if (locationHolder.getLocation() != null) {
            selectedLocation = locationHolder.getLocation();
            loadCinemas();
        }
    }

    @Subscribe
    public void onLocationChanged(LocationListHolder locationListHolder) {
        // This only fills a missing selection; after any location is chosen, later lists are
        // ignored.
        if (isDetached() || selectedLocation != null) {
            return;
        }

        if (locationListHolder.getLocations() == null
                || locationListHolder.getLocations().size() <= 0
                || settings == null) {
            return;
        }

        for (LocationResponse.LocationData location : locationListHolder.getLocations()) {
            if (location.getId().equals(settings.getSelectedLocationId())) {
                selectedLocation = location;
                break;
            }
        }

        if (selectedLocation != null) {
            loadCinemas();
        }
    }

    @Override
    protected NearbyCinemasPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void preAttach() {
        AndroidSupportInjection.inject(this);
    }

    public void attachPresenter() {
        presenter.setView(this);
    }

    @Override
    public void showLocations(ArrayList<LocationResponse.LocationData> locations, boolean defaultSelectFirst) {
        // The defaultSelectFirst flag is passed to the dialog in the success position.
        showNearbyCinemas(locations, defaultSelectFirst);
    }

    /**
     * The presenter's name for showCinemas.
     */
    @Override
    public void showCinemaLists(List<CinemaModel> allCinemaList, List<CinemaModel> nearbyCinemaList, List<CinemaModel> favoriteCinemaList) {
        showCinemas(allCinemaList, nearbyCinemaList, favoriteCinemaList);
    }
}
