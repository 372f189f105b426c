/*
 * Shows the user's favorite cinemas grouped under their location names in an expandable list, and
 * offers an edit mode for selecting and removing some of them. initViews attaches the presenter,
 * builds the list and its click handlers, then asks the presenter for cinemas near the device
 * position. The presenter answers through showCinemas, which rebuilds the shared cinemas list and
 * expands every group. In edit mode, taps toggle selection and the delete label shows the selected
 * count. onCinemaIdsSelected, the selection callback registered on the adapter, forwards ids to
 * the presenter for removal, and onAllRequestsCompleted reloads the list.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.CinemaFavoriteListAdapter;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.CinemaView;
import com.lanbetec.blitzandapp1.dialog.SuccessPopupDialogFragment;
import com.lanbetec.blitzandapp1.event.NameHolder;
import com.lanbetec.blitzandapp1.presenter.CinemaPresenter;
import com.lanbetec.blitzandapp1.model.CinemaGroup;
import com.lanbetec.blitzandapp1.model.CinemaModel;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.jaeger.library.StatusBarUtil;
import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FavoriteCinemasActivity extends BasePresenterActivity<CinemaPresenter>
        implements CinemaView, CinemaFavoriteListAdapter.CinemaSelectionListener {
    @BindView(R.id.btn_action)
    TextView btnAction;
    @BindView(R.id.rv_cinema)
    RecyclerView rvCinema;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @BindView(R.id.layout_action)
    ViewGroup layoutAction;

    private CinemaFavoriteListAdapter adapter;
    /**
     * Given to the adapter at setup; showCinemas clears and refills it with CinemaGroup entries
     * before notifying the adapter.
     */
    private ArrayList<MultiItemEntity> cinemas = new ArrayList<>();

    /**
     * True while the delete bar is shown. It decides whether a row tap toggles selection or opens
     * the cinema detail. It starts false in initCinemaList and only onEdit flips it.
     */
    private boolean isEditMode;

    /**
     * Has no initializer here, yet attachPresenter dereferences it and createPresenter returns it,
     * so it must be non-null before initViews runs.
     */
    CinemaPresenter presenter;

    /**
     * Resets the header and delete bar to the non-edit state (Edit label, count 0, bar hidden)
     * before building the adapter over cinemas.
     */
    private void initCinemaList() {
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText(R.string.edit);
        btnAction.setTextColor(getResources().getColor(R.color.dark_charcoal));

        btnDelete.setText(getString(R.string.delete_x, 0));
        layoutAction.setVisibility(View.GONE);
        isEditMode = false;

        adapter = new CinemaFavoriteListAdapter(cinemas);
        adapter.setSelectionListener(this);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Only rows of view type 1 react; taps on any other view type are ignored.
            if (adapter1.getItemViewType(position) == 1) {
                if (isEditMode) {
                    adapter.toggleSelection(position);
                    // The label is refreshed after every toggle so it shows the current count; for
                    // example, two selected rows format delete_x with 2.
                    btnDelete.setText(getString(R.string.delete_x, adapter.getSelectedCount()));
                } else {
                    CinemaModel cinemaModel = adapter.getCinemaAt(position);
                    Intent intent = CinemaDetailActivity.getStartIntent(
                            FavoriteCinemasActivity.this, cinemaModel.getId());
                    startActivity(intent);
                }
            }
        });
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()) {
                // The checkbox toggles selection without checking isEditMode.
                case R.id.iv_checkbox:
                    adapter.toggleSelection(position);
                    btnDelete.setText(getString(R.string.delete_x, adapter.getSelectedCount()));
                    break;
                case R.id.tv_showtime:
                    CinemaModel cinemaModel = adapter.getCinemaAt(position);
                    // No event is posted when there is no cinema at the tapped position.
                    if (cinemaModel != null) {
                        // Publishes the cinema id on the default EventBus wrapped in a NameHolder
                        // for whichever subscriber handles showtimes.
                        EventBus.getDefault().post(new NameHolder(cinemaModel.getId()));
                    }
                    break;
            }
        });
        rvCinema.setLayoutManager(new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false));
        rvCinema.setAdapter(adapter);

        // The adapter shows this view when cinemas is empty, for example after showCinemas
        // receives null or an empty list. attachToRoot is false, so rvCinema only supplies layout
        // params.
        View emptyView = getLayoutInflater()
                .inflate(R.layout.empty_favorite_cinema, rvCinema, false);
        adapter.setEmptyView(emptyView);
    }

    private void attachPresenter() {
        presenter.setView(this);
    }

    /**
     * Coordinates are sent as strings; when getLocation returns null, the presenter receives the
     * initial blank values instead.
     */
    private void loadCinemas() {
        String lon = "", lat = "";
        Location location = getLocation();
        if (location != null) {
            lon = String.valueOf(location.getLongitude());
            lat = String.valueOf(location.getLatitude());
        }

        // Loading is shown before the request; showCinemas and onTokenExpired dismiss it.
        showLoading();
        presenter.loadCinemas(lon, lat);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_favorite_cinemas;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    public void onCinemaIdsSelected(List<String> cinemaIds) {
        presenter.removeFavoriteCinemas(cinemaIds);
    }

    @Override
    public void showCinemas(List<CinemaModel> data) {
        dismissLoading();

        // Cleared first, so null or empty data leaves the list empty and the empty view appears.
        cinemas.clear();

        if (data != null && data.size() != 0) {
            // Group cinemas by their location name
            Map<String, List<CinemaModel>> files = new HashMap<>();
            for (CinemaModel cinemaModel : data) {
                // Cinemas that share a location name land in one list; for example, names A, B, A
                // give A with 2 cinemas and B with 1.
                List<CinemaModel> cinemaModels = files.get(cinemaModel.getLocation_name());
                if (cinemaModels == null) {
                    cinemaModels = new ArrayList<>();
                    files.put(cinemaModel.getLocation_name(), cinemaModels);
                }
                cinemaModels.add(cinemaModel);
            }

            // HashMap iteration order is unspecified, so group order need not follow the order of
            // data.
            for (Map.Entry<String, List<CinemaModel>> entry : files.entrySet()) {
                // One group per location name, holding its cinemas as sub-items in their input
                // order.
                CinemaGroup companyGroup = new CinemaGroup(entry.getKey());

                for (CinemaModel cinema : entry.getValue()) {
                    companyGroup.addSubItem(cinema);
                }

                cinemas.add(companyGroup);
            }
        }

        adapter.notifyDataSetChanged();
        // Expanding after the notify shows every group's cinemas without a tap.
        adapter.expandAll();
    }

    @Override
    public void initViews() {
        // The presenter must have its view before loadCinemas, because results come back through
        // this activity.
        attachPresenter();
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        initCinemaList();
        loadCinemas();
    }

    @Override
    public void onTokenExpired() {
        dismissLoading();
        clearLoginState();
        // Clears the stored login, then opens the login screen with request code 1.
        startActivityForResult(LoginActivity.newIntent(this, true), 1);
    }

    @Override
    protected CinemaPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onAllRequestsCompleted() {
        // Refetches once the presenter reports that all its requests have finished, such as after
        // removals.
        loadCinemas();
    }

    @OnClick
    void onBack() {
        finish();
    }

    @OnClick
    void onDelete() {
        // Captured before submitSelection, so the popup reports how many were selected when delete
        // was tapped.
        int selectedCount = adapter.getSelectedCount();
        adapter.submitSelection();

        SuccessPopupDialogFragment.newInstance(
                getString(R.string.delete_success),
                getString(R.string.x_favorite_cinema_deleted, selectedCount))
                .show(getSupportFragmentManager(), SuccessPopupDialogFragment.class.getCanonicalName());

        // isEditMode is true whenever the delete bar is visible, so this toggle always leaves edit
        // mode.
        onEdit();
    }

    @OnClick
    void onEdit() {
        // Entering edit mode clears every selection and resets the count label; leaving it only
        // hides the bar. setSelectionMode runs last in both cases so the adapter follows the new
        // state.
        isEditMode = !isEditMode;
        if (isEditMode) {
            btnAction.setText(R.string.cancel);
            layoutAction.setVisibility(View.VISIBLE);

            adapter.setAllSelected(false, false);
            btnDelete.setText(getString(R.string.delete_x, adapter.getSelectedCount()));
        } else {
            btnAction.setText(R.string.edit);
            layoutAction.setVisibility(View.GONE);
        }

        adapter.setSelectionMode(isEditMode);
    }

    @OnClick
    void onSelect() {
        // Selects every cinema and refreshes the count on the delete label.
        adapter.setAllSelected(true, true);
        btnDelete.setText(getString(R.string.delete_x, adapter.getSelectedCount()));
    }
}
