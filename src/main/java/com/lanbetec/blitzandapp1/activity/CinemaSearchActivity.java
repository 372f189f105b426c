/*
 * Searches cinemas by text. Edits in the search box are debounced by 750 ms, non-empty text goes
 * to the presenter, and results come back through showCinemas, which groups them by location under
 * expandable headers. Empty text clears the list and returns the empty view to its prompt. Tapping
 * a cinema row opens CinemaDetailActivity for that cinema's id. The list shown is the items field,
 * shared with the adapter and changed in place before each notify.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.CinemaSearchAdapter;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.CinemaPickerView;
import com.lanbetec.blitzandapp1.model.CinemaGroup;
import com.lanbetec.blitzandapp1.model.CinemaModel;
import com.lanbetec.blitzandapp1.presenter.CinemasPresenter;
import com.lanbetec.blitzandapp1.utils.Validators;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding3.widget.RxTextView;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CinemaSearchActivity extends BasePresenterActivity<CinemasPresenter> implements CinemaPickerView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.rv_cinema)
    RecyclerView rvCinema;

    CinemaSearchAdapter adapter;

    /**
     * Text of the empty view, switched between the search prompt and the not-found message. It is
     * nulled in onDestroy, so every use checks it first.
     */
    private TextView emptyText = null;
    /**
     * The adapter's backing list. It is cleared and refilled rather than replaced, so the adapter
     * always sees the current content.
     */
    private ArrayList<MultiItemEntity> items = new ArrayList<>();

    @Inject
    CinemasPresenter cinemaPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    public void initViews() {
        attachPresenter();

        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        setupRecyclerView();
        bindSearchInput();
    }

    @Override
    protected CinemasPresenter createPresenter() {
        return cinemaPresenter;
    }

    @Override
    public void showCinemas(List<CinemaModel> cinemas) {
        items.clear();
        // Null and empty results both leave items empty and switch the empty view to not-found.
        if (cinemas != null && cinemas.size() != 0) {
            // Cinemas are bucketed by location name, keeping input order inside each bucket; e.g.
            // locations A, B, A give two groups, with A holding the first and third cinema. The
            // groups come out in HashMap order, which is not fixed.
            Map<String, List<CinemaModel>> cinemaGroups = new HashMap<>();
            List<CinemaModel> cinemaGroup;
            for (CinemaModel cinema : cinemas) {
                cinemaGroup = cinemaGroups.get(cinema.getLocation_name());
                if (cinemaGroup == null) {
                    cinemaGroup = new ArrayList<>();
                    cinemaGroups.put(cinema.getLocation_name(), cinemaGroup);
                }
                cinemaGroup.add(cinema);
            }

            for (Map.Entry<String, List<CinemaModel>> groups : cinemaGroups.entrySet()) {
                CinemaGroup group = new CinemaGroup(groups.getKey());
                for (CinemaModel cinema : groups.getValue()) {
                    group.addSubItem(cinema);
                }
                items.add(group);
            }

        } else {
            if (emptyText != null) {
                emptyText.setText(R.string.search_not_found);
            }
        }
        adapter.notifyDataSetChanged();
        // Expanding after the refresh shows each group's cinemas without a tap.
        adapter.expandAll();
    }

    private void attachPresenter() {
        cinemaPresenter.attachView(this);
    }

    private void setupRecyclerView() {
        ivClear.setVisibility(View.GONE);
        adapter = new CinemaSearchAdapter(items, false);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // view type 1 is a cinema row, not a location header
            if (adapter.getItemViewType(position) == 1) {
                CinemaModel cinema = (CinemaModel) adapter.getItem(position);
                if (cinema != null) {
                    startActivity(CinemaDetailActivity.getStartIntent(
                            CinemaSearchActivity.this, cinema.getId()));
                }
            }
        });

        rvCinema.setLayoutManager(new LinearLayoutManager(this));
        rvCinema.setAdapter(adapter);
        // The empty view is attached once, and its text is swapped as the search state changes.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_search, rvCinema, false);
        emptyText = emptyView.findViewById(R.id.tv_empty);
        emptyText.setText(R.string.search_empty);

        adapter.setEmptyView(emptyView);
    }

    private void bindSearchInput() {
        // textChanges also emits the current text on subscription, so an empty box reaches
        // onSearchTextChanged once at start. Timed debounce delivers on a background scheduler, so
        // values are moved back to the main thread before views are touched. The subscription is
        // handed to addDisposable.
        addDisposable(RxTextView.textChanges(etSearch)
                .debounce(750L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSearchTextChanged));
    }

    private void onSearchTextChanged(CharSequence text) {
        // Non-empty text shows the clear icon and starts a presenter search. Otherwise the list is
        // emptied locally without calling the presenter.
        if (Validators.isNotEmpty(text)) {
            ivClear.setVisibility(View.VISIBLE);
            searchCinemas(text);
        } else {
            ivClear.setVisibility(View.GONE);
            items.clear();
            if (emptyText != null) {
                emptyText.setText(R.string.search_empty);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void searchCinemas(CharSequence text) {
        cinemaPresenter.loadCinemas(text.toString());
    }

    @OnClick
    void onBtnBack() {
        onBackPressed();
    }

    @OnClick
    void onAction() {
        // Clearing the box also produces a text change that empties the list after the debounce;
        // this step only resets the prompt and hides the clear icon right away.
        if (etSearch.getText().length() > 0) {
            etSearch.setText("");
            if (emptyText != null) {
                emptyText.setText(R.string.search_empty);
            }

            ivClear.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        emptyText = null;
        super.onDestroy();
    }
}
