/*
 * Lists a member's point history, passed in through the fragment arguments, shows its item count
 * and lets the user open a filter-and-sort dialog. The history travels as a Parcelable list under
 * the "parcelable" key; initViews copies it into historyItems and builds the adapter on that list.
 * When FilterCGVPointFragment reports a filter through onFilterApplied, the full list is saved
 * once in allItems and historyItems is refilled with the filtered, sorted result. The dialog reads
 * the current filter back through getFilter.
 */
package com.lanbetec.blitzandapp1.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.PointHistoryListAdapter;
import com.lanbetec.blitzandapp1.base.BaseFragment;
import com.lanbetec.blitzandapp1.dialog.FilterCGVPointFragment;
import com.lanbetec.blitzandapp1.model.CgvPointHistory;
import com.lanbetec.blitzandapp1.model.FilterSortCGVPointModel;
import com.lanbetec.blitzandapp1.model.SortModel;

import java.util.ArrayList;
import java.util.List;

public class PointHistoryFragment extends BaseFragment implements FilterCGVPointFragment.FilterCGVPointListener {

    @BindView(R.id.rv_history)
    RecyclerView rvHistory;

    @BindView(R.id.tv_total)
    TextView tvTotal;

    /**
     * The adapter is built on this list object, so later changes are made in place with clear and
     * addAll, followed by notifyDataSetChanged.
     */
    private List<CgvPointHistory> historyItems = new ArrayList<>();
    private PointHistoryListAdapter historyAdapter;
    private FilterSortCGVPointModel filterModel;
    /** Every history item, kept once a filter is applied (historyItems then holds the ones it keeps). */
    private List<CgvPointHistory> allItems;

    private void setupList() {
        // Each call resets the filter to an empty filter list with SortModel(0, 1), builds a new
        // adapter on the current historyItems and sets the total from its size.
        filterModel = new FilterSortCGVPointModel(new ArrayList<>(), new SortModel(0, 1));
        historyAdapter = new PointHistoryListAdapter(historyItems);
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
        rvHistory.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvHistory.setAdapter(historyAdapter);
        rvHistory.setNestedScrollingEnabled(false);
        historyAdapter.notifyDataSetChanged();
        tvTotal.setText(getString(R.string.total_n, historyItems.size()));
    }

    public static PointHistoryFragment newInstance (ArrayList<CgvPointHistory> histories) {
        PointHistoryFragment fragment = new PointHistoryFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("parcelable", histories);
        fragment.setArguments(arguments);
        return fragment;
    }

    public void loadHistoryFromArguments() {
        // Replaces historyItems with a copy of the stored list, or with null when the key holds no
        // list; with no arguments at all, the initial empty list stays.
        Bundle arguments = getArguments();
        if (arguments != null) {
            ArrayList<CgvPointHistory> stored = arguments.getParcelableArrayList("parcelable");
            historyItems = stored != null ? new ArrayList<>(stored) : null;
        }

        if (historyItems != null && historyItems.size() > 0) {
            setupList();
        }
    }

    @Override
    public void onFilterApplied(FilterSortCGVPointModel filter) {
        // The filter is stored, and the list shows the items it keeps, in its order.
        filterModel = filter;
        // allItems is captured only on the first filter, so each later filter starts from the full
        // list rather than the previous result. For example, 10 items narrowed to 4 can return to
        // all 10 under a wider filter.
        if (allItems == null) {
            allItems = new ArrayList<>(historyItems);
        }
        historyItems.clear();
        historyItems.addAll(filter.doFilterAndSort(allItems));
        historyAdapter.notifyDataSetChanged();
        tvTotal.setText(getString(R.string.total_n, historyItems.size()));
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_point_history;
    }

    @Override
    public void initViews() {
        loadHistoryFromArguments();
        setupList();
    }

    @Override
    public FilterSortCGVPointModel getFilter() {
        return filterModel;
    }

    @OnClick
    void onFilterSort() {
        FilterCGVPointFragment.newInstance().show(getChildFragmentManager(), FilterCGVPointFragment.class.getCanonicalName());
    }
}
