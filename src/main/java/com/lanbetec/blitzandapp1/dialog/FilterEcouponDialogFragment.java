/*
 * Full-screen dialog for filtering coupons by category and ordering them by date, which hands the
 * result back to its owner. FilterEcouponListener supplies the categories and a
 * FilterSortCouponModel, and receives that model again on apply. setupList hides the amount sort
 * controls the layout also contains, then builds the adapter. loadFilter fetches the model and
 * preselects categories and the date button. onApply then copies the selection and the sort into
 * that model and notifies the owner before dismissing.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.FilterAdapter;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;
import com.lanbetec.blitzandapp1.model.FilterItem;
import com.lanbetec.blitzandapp1.model.FilterSortCouponModel;
import com.lanbetec.blitzandapp1.model.SortModel;

import java.util.ArrayList;
import java.util.List;

public class FilterEcouponDialogFragment extends BaseDialogFragment {

    /**
     * The owner's model instance; onApply mutates it directly.
     */
    private FilterSortCouponModel filter;
    private FilterAdapter<String> adapter;

    @BindView(R.id.rv_filter)
    RecyclerView rvFilter;

    @BindView(R.id.rb_date_asc)
    RadioButton rbDateAsc;

    @BindView(R.id.rb_date_desc)
    RadioButton rbDateDesc;

    @BindView(R.id.rb_amount_asc)
    RadioButton rbAmountAsc;

    @BindView(R.id.rb_amount_desc)
    RadioButton rbAmountDesc;

    /**
     * Bound only so they can be hidden along with the amount buttons.
     */
    @BindView(R.id.tv_amount_asc)
    TextView tvAmountAsc;

    @BindView(R.id.tv_amount_dsc)
    TextView tvAmountDsc;

    // The current filter comes from the host activity or the parent fragment.
    private void loadFilter() {
        // When both the activity and the parent fragment implement the listener, the activity is
        // used.
        if (getContext() != null && getContext() instanceof FilterEcouponListener) {
            filter = ((FilterEcouponListener) getContext()).getFilter();
        } else if (getParentFragment() != null && getParentFragment() instanceof FilterEcouponListener) {
            filter = ((FilterEcouponListener) getParentFragment()).getFilter();
        }

        // Relies on filter having been set above; the adapter and date buttons are synced to it.
        adapter.selectFilters(filter.getFilters());
        selectSortOption();
    }

    private List<FilterItem<String>> resolveFilterItems() {
        if (getContext() != null && getContext() instanceof FilterEcouponListener) {
            return ((FilterEcouponListener) getContext()).getFilterItems();
        } else if (getParentFragment() != null && getParentFragment() instanceof FilterEcouponListener) {
            return ((FilterEcouponListener) getParentFragment()).getFilterItems();
        } else {
            // No listener means an empty adapter, so the list shows no categories.
            return new ArrayList<>();
        }
    }

    // Coupons sort by date only (key 0); order: 0 = ascending, 1 = descending.
    private SortModel buildSortModel() {
        // Key is always 0 since only date buttons show; any state but rbDateAsc checked yields
        // order 1, descending.
        if (rbDateAsc.isChecked()) {
            return new SortModel(0, 0);
        } else {
            return new SortModel(0, 1);
        }
    }

    private void setupList() {

        // Leaves only the two date buttons selectable in the shared layout.
        rbAmountAsc.setVisibility(View.GONE);
        rbAmountDesc.setVisibility(View.GONE);
        tvAmountAsc.setVisibility(View.GONE);
        tvAmountDsc.setVisibility(View.GONE);

        // Created before loadFilter, which calls selectFilters on it.
        adapter = new FilterAdapter<>(resolveFilterItems());
        loadFilter();

        rvFilter.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFilter.setAdapter(adapter);
    }

    public static FilterEcouponDialogFragment newInstance() {
        return new FilterEcouponDialogFragment();
    }

    private void selectSortOption() {
        // The sort key is not consulted; order 0 checks ascending and any other order checks
        // descending.
        RadioButton rb = filter.getSort().getOrder() == 0 ? rbDateAsc : rbDateDesc;
        rb.setChecked(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_filter_ecoupon;
    }

    @Override
    public void initData() {
        // Style 0 is DialogFragment.STYLE_NORMAL; it must be set before the dialog is built.
        setStyle(0, R.style.DefaultDialog_Fullscreen);
    }

    @Override
    public void initViews() {
        setupList();
    }

    @Override
    public void setupDialog(Dialog dialog) {
        // Guards against a null window or attributes before setting the slide animation.
        if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.SlideAnimation;
        }
    }

    @OnClick
    void onApply() {
        // The selection lands in the owner's own instance before onFilterApplied runs.
        filter.setFilters(adapter.getSelectedFilters());
        filter.setSort(buildSortModel());

        // Mirrors loadFilter's lookup; without a listener the change is not reported, yet the
        // dialog dismisses.
        if (getContext() != null && getContext() instanceof FilterEcouponListener) {
            ((FilterEcouponListener) getContext()).onFilterApplied(filter);
        } else if (getParentFragment() != null && getParentFragment() instanceof FilterEcouponListener) {
            ((FilterEcouponListener) getParentFragment()).onFilterApplied(filter);
        }

        dismiss();
    }

    @OnClick
    void onClose() {
        // Dismisses and leaves the model as it was.
        dismiss();
    }

    /**
     * The owner provides the model and the category list and receives the edited model back.
     */
    public interface FilterEcouponListener {

        FilterSortCouponModel getFilter();

        List<FilterItem<String>> getFilterItems();

        void onFilterApplied(FilterSortCouponModel filter);

    }

}
