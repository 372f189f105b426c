/*
 * Shows one cinema's detail screen by reading the cinema id from the arguments, asking the
 * presenter for details along with the user's coordinates, and binding the name, the address with
 * distance, the auditorium types and the favorite state when the presenter calls showCinemaDetail.
 * Favorite changes, token expiry and showtime picks go back through the presenter or to other
 * screens. Each successful favorite change reloads the details so the button follows the server
 * state. initViews must attach the presenter before loadDetail, because loading calls it.
 * cinemaDetail stays null until the first non-null result, and clickFavoriteCinema and
 * getAuditoriums check for that.
 */
package com.lanbetec.blitzandapp1.fragment;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.BookingActivity;
import com.lanbetec.blitzandapp1.activity.LoginActivity;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.adapter.CinemaTypeAdapter;
import com.lanbetec.blitzandapp1.base.BaseActivity;
import com.lanbetec.blitzandapp1.base.BasePresenterFragment;
import com.lanbetec.blitzandapp1.contract.CinemaSelectView;
import com.lanbetec.blitzandapp1.dialog.StudioDetailDialogFragment;
import com.lanbetec.blitzandapp1.dialog.SuccessPopupDialogFragment;
import com.lanbetec.blitzandapp1.presenter.CinemaDetailPresenter;
import com.lanbetec.blitzandapp1.event.NameHolder;
import com.lanbetec.blitzandapp1.model.CinemaAuditorium;
import com.lanbetec.blitzandapp1.model.CinemaDetail;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.lanbetec.blitzandapp1.view.BtnFavorite;

import dagger.android.support.AndroidSupportInjection;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CinemaDetailFragment extends BasePresenterFragment<CinemaDetailPresenter>
        implements CinemaSelectView, StudioDetailDialogFragment.StudioDetailHost {

    @BindView(R.id.iv_action_right)
    ImageView ivActionRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv_cinema_type)
    RecyclerView rvCinemaType;
    @BindView(R.id.loader)
    RelativeLayout loader;
    @BindView(R.id.btn_favorite)
    BtnFavorite btnFavorite;

    /**
     * createPresenter returns this field and attachPresenter calls setView on it, so it must be
     * set before initViews runs.
     */
    CinemaDetailPresenter presenter;

    /**
     * Stays "" until loadDetail reads the "id" argument; the empty check there and in
     * clickFavoriteCinema stops requests without an id.
     */
    private String cinemaId = "";
    private String cinemaName = "";
    private String cinemaLink = "";
    private CinemaDetail cinemaDetail = null;

    CinemaTypeAdapter cinemaTypeAdapter;
    List<CinemaAuditorium> auditoriums = new ArrayList<>();

    /**
     * Coordinates are sent as text and stay "0" when no location is available. Reloads after
     * favorite changes reuse whatever loadDetail stored here.
     */
    private String userLongitudeText = "0";
    private String userLatitudeText = "0";

    /**
     * Copied from the detail in bindDetail for onDirection, so a tap before the first load passes
     * 0.0, 0.0.
     */
    double cinemaLatitude = 0.0;
    double cinemaLongitude = 0.0;

    /**
     * The id goes under the key "id", which loadDetail reads back.
     */
    public static CinemaDetailFragment newInstance(String id) {
        Bundle args = new Bundle();
        CinemaDetailFragment fragment = new CinemaDetailFragment();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        // The presenter needs its view set before loadDetail issues the first request.
        attachPresenter();
        loadDetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cinema_detail;
    }

    @Override
    public void onFavoriteRemoved() {
        hideLoading();
        // Reloads so that isFavorite and btnFavorite reflect the removal, using the coordinates
        // saved by loadDetail.
        presenter.loadCinemaDetails(cinemaId, userLongitudeText, userLatitudeText);
    }

    @Override
    public void onTokenExpired() {
        hideLoading();
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).clearLoginState();
        }

        // Clears the stored login on a BaseActivity host first, then opens login with request code
        // 1.
        startActivityForResult(LoginActivity.newIntent(getContext(), true), 1);
    }

    @Override
    public void onPreferenceSaved() {
        hideLoading();
        // Confirms the add with a popup, then reloads the details so the favorite state comes from
        // the server.
        SuccessPopupDialogFragment.newInstance(getString(R.string.success), getString(R.string.success_add_favorite)).show(getChildFragmentManager(), SuccessPopupDialogFragment.class.getCanonicalName());
        presenter.loadCinemaDetails(cinemaId, userLongitudeText, userLatitudeText);
    }

    @Override
    public void showCinemaDetail(CinemaDetail cinemaDetail) {
        loader.setVisibility(View.GONE);
        // A null result only hides the loader and leaves any earlier content on screen.
        if (cinemaDetail != null) {
            this.cinemaDetail = cinemaDetail;
            // Refills the same list in place; bindDetail then builds a new adapter over it on
            // every load.
            auditoriums.clear();
            auditoriums.addAll(this.cinemaDetail.getCinemaAuditoriumTypes());
            btnFavorite.setFavorite(cinemaDetail.isFavorite());
            bindDetail();
        }
    }

    @Override
    public void showMessage(String msg) {
        loader.setVisibility(View.GONE);
        ((BaseActivity) getActivity()).showMessage(msg);
    }

    @Override
    public void showError(String type, int code) {
        loader.setVisibility(View.GONE);
        ((BaseActivity) getActivity()).showError(type, code);
    }

    private void loadDetail() {
        Bundle args = getArguments();
        if (args != null) {
            // If the bundle has no "id", getString returns null, isEmpty treats that as empty, and
            // no request is made.
            cinemaId = args.getString("id");
        }

        if (!TextUtils.isEmpty(cinemaId)) {
            loader.setVisibility(View.VISIBLE);

            // With no location the coordinates keep their "0" defaults.
            Location currentLocation = getLocation();
            if (currentLocation != null) {
                userLongitudeText = String.valueOf(currentLocation.getLongitude());
                userLatitudeText = String.valueOf(currentLocation.getLatitude());
            }

            presenter.loadCinemaDetails(cinemaId, userLongitudeText, userLatitudeText);
        }
    }

    private void bindDetail() {
        ivActionRight.setVisibility(View.VISIBLE);
        // The share icon appears only once a detail has been bound.
        ivActionRight.setImageDrawable(getResources().getDrawable(R.drawable.ic_share));

        cinemaLatitude = cinemaDetail.getLatitude();
        cinemaLongitude = cinemaDetail.getLongitude();
        cinemaName = cinemaDetail.getName();
        cinemaLink = cinemaDetail.getLink();

        tvName.setText(cinemaDetail.getName());

        CharSequence address = cinemaDetail.getAddress();
        double dist = cinemaDetail.getDistance();
        // Positive distances, and NaN because every comparison with NaN is false, add the
        // distance. For example 2.5 is formatted through km_away and merged with the address via
        // address_distance, then parsed as HTML. Zero or negative shows the bare address.
        if (!(dist <= 0.0)) {
            String distString = getString(R.string.km_away, Utils.formatNum(cinemaDetail.getDistance()));
            address = Utils.fromHtml(getString(R.string.address_distance, address, distString));
        }

        tvAddress.setText(address);

        cinemaTypeAdapter = new CinemaTypeAdapter(auditoriums);
        cinemaTypeAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // The clicked position indexes the auditoriums list to find the id the studio dialog
            // shows.
            StudioDetailDialogFragment.newInstance(auditoriums.get(i).getId()).show(getChildFragmentManager(), StudioDetailDialogFragment.class.getCanonicalName());
        });
        cinemaTypeAdapter.notifyDataSetChanged();

        rvCinemaType.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCinemaType.setNestedScrollingEnabled(false);
        rvCinemaType.setAdapter(cinemaTypeAdapter);

        btnFavorite.setFavorite(cinemaDetail.isFavorite());
    }

    @OnClick
    void clickFavoriteCinema() {
        if (cinemaDetail == null) return;
        // Loading is shown before the login check.
        showLoading();
        if (checkLogin(true)) {
            if (!TextUtils.isEmpty(cinemaId)) {
                // Toggle: remove from favorites if already there, add otherwise
                if (cinemaDetail.isFavorite()) {
                    presenter.removeFavoriteCinema(cinemaId);
                } else {
                    presenter.addFavoriteCinema(cinemaId);
                }
            }
        }
    }

    @OnClick
    void onShare() {
        // Before the first load cinemaLink is "", and that is what gets shared.
        Utils.shareContent(getContext(), cinemaLink);
    }

    @OnClick
    void onDirection() {
        Utils.openMap(getContext(), cinemaLatitude, cinemaLongitude, cinemaName);
    }

    @OnClick
    void onContact() {
        Utils.sendEmail(getContext(), "callcenter@cinema.example");
    }

    @OnClick
    void onShowtime() {
        if (getActivity() != null) {
            // Leaves this screen first, then posts the cinema id as a NameHolder.
            // CinemasFragment.openCinema handles NameHolder by opening booking for that id.
            getActivity().onBackPressed();
        }
        EventBus.getDefault().post(new NameHolder(cinemaId));
    }

    @OnClick
    void onBtnBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    protected CinemaDetailPresenter createPresenter() {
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
    public List<CinemaAuditorium> getAuditoriums() {
        // Returns null before the first load. Otherwise it returns the detail's own list, not the
        // auditoriums field.
        if (cinemaDetail == null) {
            return null;
        }

        return cinemaDetail.getCinemaAuditoriumTypes();
    }

    @Override
    public void onShowtimeSelected(String aud) {
        // The chosen auditorium is passed together with this cinema's id; the two trailing
        // arguments are null.
        startActivity(BookingActivity.createIntentWithAuditorium(getContext(), false, cinemaId, aud, null, null));
    }

    @Override
    public void showEmpty() {
        // An empty result only ends the loading state.
        hideLoading();
    }
}
