/*
 * Shows the user's vouchers with name filtering and sorting, and opens the voucher detail and
 * new-voucher screens. initViews attaches the presenter and builds the adapter and the filter
 * state. onResume then reloads the vouchers each time the screen comes back to the front, so
 * changes made elsewhere show up. showVouchers rebuilds the full list and the name options, and
 * applyFilter recomputes the shown list from that full list.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.VoucherListAdapter;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.VoucherView;
import com.lanbetec.blitzandapp1.dialog.FilterVoucherDialogFragment;
import com.lanbetec.blitzandapp1.dialog.FilterVoucherDialogFragment.FilterVoucherHost;
import com.lanbetec.blitzandapp1.model.FilterItem;
import com.lanbetec.blitzandapp1.model.FilterSortVoucherModel;
import com.lanbetec.blitzandapp1.model.SortModel;
import com.lanbetec.blitzandapp1.model.VoucherAvailable;
import com.lanbetec.blitzandapp1.presenter.VoucherPresenter3;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;
import com.jaeger.library.StatusBarUtil;
import dagger.android.AndroidInjection;

public class VoucherActivity extends BasePresenterActivity<VoucherPresenter3>
        implements VoucherView, FilterVoucherHost {

    @BindView(R.id.rv_voucher)
    RecyclerView rvVoucher;
    @BindView(R.id.iv_action_right)
    ImageView ivActionRight;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_filter_sort)
    TextView tvFilter;

    @Inject
    VoucherPresenter3 presenter;

    private VoucherListAdapter adapter;
    /**
     * The shown, filtered list; the same instance is given to the adapter and is refilled in
     * place.
     */
    private List<VoucherAvailable> vouchers = new ArrayList<>();
    private List<VoucherAvailable> allVouchers = new ArrayList<>();
    /**
     * One option per distinct voucher name, rebuilt on each load and exposed through
     * getFilterItems.
     */
    private List<FilterItem<String>> filterItems;
    FilterSortVoucherModel filter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_voucher;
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
        initFilterState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadVouchers();
    }

    private void initFilterState() {
        filterItems = new ArrayList<>();
        // showVouchers clears filterItems and uses filter, so both must exist before any load
        // result arrives.
        filter = new FilterSortVoucherModel(new ArrayList<>(), new SortModel(0, 1));
    }

    private void setupRecyclerView() {
        adapter = new VoucherListAdapter(vouchers);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the detail screen for the voucher's number with request code 0, which
            // onActivityResult checks.
            startActivityForResult(VoucherDetailActivity.createIntent(this, ((VoucherAvailable) adapter.getData().get(position)).getNumber()),0);
        });
        rvVoucher.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvVoucher.setAdapter(adapter);
        rvVoucher.setHasFixedSize(true);
        // Inflated with the RecyclerView as parent for its layout params but not attached; the
        // adapter is given it as the view for an empty list.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.empty_voucher, rvVoucher, false));
    }

    private void loadVouchers() {
        showLoading();
        presenter.loadVouchers();
    }

    @Override
    public void onTokenExpired() {
        dismissLoading(); clearLoginState();
        startActivityForResult(LoginActivity.newIntent(this, true), 1);
    }

    @Override
    public List<FilterItem<String>> getFilterItems() {
        return filterItems;
    }

    @Override
    public void showVouchers(List<VoucherAvailable> vouchers) {
        dismissLoading();
        allVouchers.clear();
        filterItems.clear();
        // Null and empty lists are handled the same way: both backing lists stay cleared, and the
        // total and filter controls are hidden.
        if (vouchers != null && vouchers.size() > 0){
            allVouchers.addAll(vouchers);
            // Removes duplicate names: vouchers named A, B, A give two options, A and B, in
            // HashSet order, while the total still counts 3.
            HashSet<String> set = new HashSet<>();
            for (VoucherAvailable voucher : vouchers) {
                set.add(voucher.getName());
            }
            for (String movieName : set) {
                List<String> s = new ArrayList<>();
                s.add(movieName);
                // Passes the name both as the first argument and as the only element of the
                // option's value list.
                filterItems.add(new FilterItem<>(movieName, s));
            }
            tvTotal.setVisibility(View.VISIBLE);
            // The total counts every loaded voucher, not only those that pass the filter.
            tvTotal.setText(getString(R.string.total_n, vouchers.size()));
        } else {
            tvTotal.setVisibility(View.GONE);
        }
        tvFilter.setVisibility(vouchers != null && vouchers.size() > 0 ? View.VISIBLE : View.GONE);
        applyFilter();
    }

    private void applyFilter() {
        // Refills in place, then notifies the adapter. The filter always starts from allVouchers,
        // so successive filters do not stack.
        vouchers.clear();
        vouchers.addAll(filter.doFilterAndSort(allVouchers));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected VoucherPresenter3 createPresenter() {
        return presenter;
    }

    public void attachPresenter() {
        presenter.attachView(this);
    }

    @Override
    public FilterSortVoucherModel getFilter() {
        return filter;
    }

    @Override
    public void applyFilter(FilterSortVoucherModel filter) {
        this.filter = filter;
        applyFilter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 3 and 7 from the detail screen are passed on unchanged to this screen's
        // caller, and this screen then closes.
        if (requestCode == 0 && resultCode == 3) {
            setResult(3);
            finish();
        }
        if (requestCode == 0 && resultCode == 7) {
            setResult(7);
            finish();
        }
    }

    @OnClick
    void onAdd() {
        // Started without a result; a newly added voucher appears through the reload in onResume.
        startActivity(new Intent(this, VoucherNewActivity.class));
    }

    @OnClick
    void onBack() {
        finish();
    }

    @OnClick
    void onFilter() {
        FilterVoucherDialogFragment.newInstance().show(getSupportFragmentManager(),
                FilterVoucherDialogFragment.class.getCanonicalName());
    }
}
