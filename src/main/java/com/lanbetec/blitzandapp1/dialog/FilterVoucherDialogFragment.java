/*
 * Lets the user pick voucher filters, from items supplied by a FilterVoucherHost, and one of four
 * sort options, then passes the edited model back to that host. The host is looked up in
 * getContext() first and then in getParentFragment(). setupList fetches the items and builds the
 * adapter, and restoreFilter takes the host's current model to tick the saved filters and sort
 * button. onApply copies the adapter selection and the chosen sort into that same model, hands it
 * to the host and dismisses. Unlike the transaction dialog, the filter items come from the host
 * rather than being counted here.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.FilterAdapter;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;
import com.lanbetec.blitzandapp1.model.FilterItem;
import com.lanbetec.blitzandapp1.model.FilterSortVoucherModel;
import com.lanbetec.blitzandapp1.model.SortModel;

import java.util.ArrayList;
import java.util.List;

public class FilterVoucherDialogFragment extends BaseDialogFragment {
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
     * Built in setupList before restoreFilter, which selects filters on it.
     */
    private FilterAdapter<String> adapter;
    /**
     * Set only by restoreFilter from the host; onApply edits and returns this same instance.
     */
    private FilterSortVoucherModel filterModel;

    public FilterVoucherDialogFragment() { }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_filter_ecoupon;
    }

    @Override
    public void initData() {
        setStyle(0, R.style.DefaultDialog_Fullscreen);
    }

    @Override
    public void initViews() {
        setupList();
    }

    @Override
    public void setupDialog(Dialog dialog) {
        if (dialog.getWindow()!=null && dialog.getWindow().getAttributes()!=null){
            dialog.getWindow().getAttributes().windowAnimations = R.style.SlideAnimation;
        }
    }

    /**
     * The adapter must already be built. getContext() is tried before getParentFragment().
     */
    private void restoreFilter() {
        if (getContext()!=null && getContext() instanceof FilterVoucherHost){
            filterModel = ((FilterVoucherHost) getContext()).getFilter();
        }else if (getParentFragment()!=null && getParentFragment() instanceof FilterVoucherHost){
            filterModel = ((FilterVoucherHost) getParentFragment()).getFilter();
        }
        adapter.selectFilters(filterModel.getFilters());
        checkSortOption();
    }

    /**
     * Returns an empty list when neither getContext() nor getParentFragment() implements VoucherFilterListener.
     */
    private List<FilterItem<String>> fetchFilterItems(){
        if (getContext()!=null && getContext() instanceof FilterVoucherHost){
            return ((FilterVoucherHost) getContext()).getFilterItems();
        }else if (getParentFragment()!=null && getParentFragment() instanceof FilterVoucherHost){
            return ((FilterVoucherHost) getParentFragment()).getFilterItems();
        }else {
            return new ArrayList<>();
        }
    }

    // key: 1 = amount, 0 = date; order: 0 = ascending, 1 = descending
    private SortModel buildSortModel() {
        // Amount buttons are tested first, then date ascending. When none of those three is
        // checked, the fallback is date descending, SortModel(0,1).
        if (rbAmountAsc.isChecked()){
            return new SortModel(1,0);
        }else if (rbAmountDesc.isChecked()){
            return new SortModel(1,1);
        }else if (rbDateAsc.isChecked()){
            return new SortModel(0,0);
        }else {
            return new SortModel(0,1);
        }
    }

    /**
     * Reverses buildSortModel. Key 1 picks an amount button and anything else a date button; order
     * 0 picks ascending and anything else descending. For example, SortModel(1,1) checks
     * rbAmountDesc.
     */
    private void checkSortOption(){
        RadioButton rb ;
        if (filterModel.getSort().getKey() == 1){
            if (filterModel.getSort().getOrder() == 0)
                rb = rbAmountAsc;
            else
                rb = rbAmountDesc;
        }else {
            if (filterModel.getSort().getOrder() == 0)
                rb = rbDateAsc;
            else
                rb = rbDateDesc;
        }
        rb.setChecked(true);
    }

    private void setupList(){
        // With no host, the adapter gets an empty list, so the dialog shows no filter rows.
        adapter = new FilterAdapter<>(fetchFilterItems());
        restoreFilter();
        rvFilter.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFilter.setAdapter(adapter);
    }

    /**
     * Both the filters and the sort are overwritten on the host's own model before applyFilter is
     * called.
     */
    @OnClick void onApply(){
        filterModel.setFilters(adapter.getSelectedFilters());
        filterModel.setSort(buildSortModel());
        if (getContext()!=null && getContext() instanceof FilterVoucherHost){
            ((FilterVoucherHost) getContext()).applyFilter(filterModel);
        }else if (getParentFragment()!=null && getParentFragment() instanceof FilterVoucherHost){
            ((FilterVoucherHost) getParentFragment()).applyFilter(filterModel);
        }
        dismiss();
    }

    @OnClick void onClose(){
        dismiss();
    }

    public static FilterVoucherDialogFragment newInstance() {
        return new FilterVoucherDialogFragment();
    }

    /**
     * getFilter must return a non-null model with a non-null sort, because restoreFilter and
     * checkSortOption dereference both.
     */
    public interface FilterVoucherHost {
        List<FilterItem<String>> getFilterItems();
        FilterSortVoucherModel getFilter();
        void applyFilter(FilterSortVoucherModel filter);
    }
}
