/*
 * Lists the user's e-coupons with a filter and sort dialog. Each onResume reloads coupons from
 * CouponPresenter2, rebuilds one filter option per distinct discount name, and shows what the
 * current FilterSortCouponModel keeps, with the count in tvTotal. FilterEcouponDialogFragment
 * reads the options and the current filter through getFilterItems and getFilter and returns a new
 * filter through onFilterApplied. Tapping a coupon opens EcouponDetailActivity, and result codes 3
 * or 7 from it are passed up as this screen's result before it closes.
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
import com.lanbetec.blitzandapp1.adapter.EcouponListAdapter;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.dialog.FilterEcouponDialogFragment;
import com.lanbetec.blitzandapp1.model.FilterItem;
import com.lanbetec.blitzandapp1.model.FilterSortCouponModel;
import com.lanbetec.blitzandapp1.model.SortModel;
import com.lanbetec.blitzandapp1.model.profile.CouponData;
import com.lanbetec.blitzandapp1.presenter.CouponPresenter2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;
import com.jaeger.library.StatusBarUtil;
import dagger.android.AndroidInjection;

public class EcouponActivity extends BasePresenterActivity<CouponPresenter2> implements BaseView, FilterEcouponDialogFragment.FilterEcouponListener {

    @BindView(R.id.iv_action_right)
    ImageView ivActionRight;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.rv_ecoupon)
    RecyclerView rvEcoupon;
    private EcouponListAdapter couponAdapter;
    /**
     * visibleCoupons is the list the adapter holds, so it is cleared and refilled in place rather
     * than replaced. allCoupons keeps the unfiltered load.
     */
    private List<CouponData> visibleCoupons = new ArrayList<>();
    private List<CouponData> allCoupons = new ArrayList<>();

    @Inject
    CouponPresenter2 presenter;
    /**
     * The injected filter is replaced by initFilter and later by each dialog result.
     */
    @Inject
    FilterSortCouponModel filter;
    private List<FilterItem<String>> filterItems;


    private void applyFilter() {
        visibleCoupons.clear();
        // Always filters from the full load: with 5 coupons loaded and a filter keeping 2, the
        // list shows 2.
        visibleCoupons.addAll(filter.doFilterAndSort(allCoupons));
        couponAdapter.notifyDataSetChanged();
    }

    private void initFilter() {
        filterItems = new ArrayList<>();
        // Starts with no selected items and SortModel(0, 1). It runs in initViews, before onResume
        // first calls loadCoupons, which needs filterItems to exist.
        filter = new FilterSortCouponModel(new ArrayList<>(), new SortModel(0, 1));
    }

    private void setupRecyclerView() {
        ivActionRight.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_circle));
        ivActionRight.setVisibility(View.VISIBLE);
        couponAdapter = new EcouponListAdapter(visibleCoupons);
        // Reads the coupon from the adapter's data at the tapped position; request code 0 is the
        // code onActivityResult checks.
        couponAdapter.setOnItemClickListener((adapter, view, position) -> startActivityForResult(EcouponDetailActivity.createIntent(this, couponAdapter.getData().get(position)), 0));
        rvEcoupon.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvEcoupon.setAdapter(couponAdapter);
        rvEcoupon.setHasFixedSize(true);
    }

    private void loadCoupons() {
        visibleCoupons.clear();
        allCoupons.clear();
        filterItems.clear();
        List<CouponData> coupons = presenter.getCoupons();
        // A null or empty result leaves all lists empty, and applyFilter still refreshes the list
        // so it shows nothing.
        if (coupons != null && coupons.size() > 0) {
            allCoupons.addAll(coupons);
            // The set keeps each discount name once, so coupons named A, A and B give two options.
            // HashSet order is not defined, so option order can change between loads.
            HashSet<String> tempDiscounts = new HashSet<>();
            for (CouponData coupon : coupons) {
                 tempDiscounts.add(coupon.getDiscountName());
            }
            // Here filter is the discount name and hides the filter field; each option's value
            // list holds just that name.
            for (String filter : tempDiscounts) {
                List<String> t = new ArrayList<>();
                t.add(filter);
                filterItems.add(new FilterItem<>(filter, t));
            }
        }
        applyFilter();
        // The total counts the coupons left after filtering, not all that were loaded.
        tvTotal.setText(getString(R.string.total_n, visibleCoupons.size()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ecoupon;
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
        initFilter();
    }

    @Override
    protected CouponPresenter2 createPresenter() {
        return presenter;
    }

    @Override
    public List<FilterItem<String>> getFilterItems() {
        return filterItems;
    }

    public void attachPresenter() {
        presenter.attachView(this);
    }

    @Override
    public FilterSortCouponModel getFilter() {
        return filter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 3 and 7 from the detail screen both close this list and hand the same code to
        // whoever started it.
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
    void onAddCoupon() {
        // Started without a result; a new coupon appears through the reload in onResume.
        startActivity(new Intent(this, EcouponNewActivity.class));
    }

    @OnClick
    void onBack() {
        finish();
    }

    @OnClick
    void onFilter() {
        FilterEcouponDialogFragment f = FilterEcouponDialogFragment.newInstance();
        f.show(getSupportFragmentManager(), FilterEcouponDialogFragment.class.getCanonicalName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also picks up changes made on screens opened from this one.
        loadCoupons();
    }

    @Override
    public void onFilterApplied(FilterSortCouponModel f) {
        // The dialog's model replaces the current one and is kept across reloads, because
        // loadCoupons does not reset it.
        filter = f;
        applyFilter();
        tvTotal.setText(getString(R.string.total_n, visibleCoupons.size()));
    }
}
