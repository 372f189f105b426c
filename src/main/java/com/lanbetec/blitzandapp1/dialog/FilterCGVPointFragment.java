/*
 * Full-screen dialog for picking point-history categories and a sort order, which returns the
 * choice to its owner. initData builds a fixed category list. initViews then creates the adapter
 * from that list, reads the owner's FilterSortCGVPointModel through FilterCGVPointListener, and
 * preselects its categories and sort radio button. On apply, the chosen categories and sort are
 * written into that same model object, which goes back through onFilterApplied before the dialog
 * dismisses.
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
import com.lanbetec.blitzandapp1.model.FilterSortCGVPointModel;
import com.lanbetec.blitzandapp1.model.SortModel;

import java.util.ArrayList;
import java.util.List;

public class FilterCGVPointFragment extends BaseDialogFragment {

    /**
     * Holds the object the owner's getFilter returned; onApply changes it in place before handing
     * it back.
     */
    private FilterSortCGVPointModel filter;

    private FilterAdapter<String> adapter;
    /**
     * Must be filled before setupList runs, because the adapter is built from it.
     */
    private List<FilterItem<String>> items;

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

    // The current filter comes from the host activity or the parent fragment.
    private void loadFilter() {
        // The context is checked first, so when both the activity and the parent fragment
        // implement the listener, the activity's filter is used.
        if (getContext() != null && getContext() instanceof FilterCGVPointListener) {
            filter = ((FilterCGVPointListener) getContext()).getFilter();
        } else if (getParentFragment() != null && getParentFragment() instanceof FilterCGVPointListener) {
            filter = ((FilterCGVPointListener) getParentFragment()).getFilter();
        }

        // Relies on one of the branches above having set filter; the adapter and radio buttons
        // then mirror the model's current state.
        adapter.selectFilters(filter.getFilters());
        selectSortOption();
    }

    // Sort key: 1 = amount, 0 = date; order: 0 = ascending, 1 = descending.
    private SortModel buildSortModel(){
        // Buttons are tested in the order amount ascending, amount descending, date ascending; any
        // other state, including none checked, gives SortModel(0, 1), date descending.
        if (rbAmountAsc.isChecked()) {
            return new SortModel(1, 0);
        } else if (rbAmountDesc.isChecked()) {
            return new SortModel(1, 1);
        } else if (rbDateAsc.isChecked()) {
            return new SortModel(0, 0);
        } else {
            return new SortModel(0, 1);
        }
    }

    private void setupList() {
        adapter = new FilterAdapter<>(items);
        // loadFilter calls adapter.selectFilters, so the adapter must be created first.
        loadFilter();

        rvFilter.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFilter.setAdapter(adapter);
    }

    public static FilterCGVPointFragment newInstance() {
        return new FilterCGVPointFragment();
    }

    private void selectSortOption() {
        RadioButton rb;
        // Reverse of buildSortModel: key 1 picks an amount button and any other key a date button;
        // order 0 picks ascending and any other order descending. For example, key 1 with order 1
        // checks rbAmountDesc.
        if (filter.getSort().getKey() == 1) {
            rb = filter.getSort().getOrder() == 0 ? rbAmountAsc : rbAmountDesc;
        } else {
            rb = filter.getSort().getOrder() == 0 ? rbDateAsc : rbDateDesc;
        }
        rb.setChecked(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_filter_point;
    }

    @Override
    public void initData() {
        // Style 0 is DialogFragment.STYLE_NORMAL, and the theme only takes effect if set before
        // the dialog is created.
        setStyle(0, R.style.DefaultDialog_Fullscreen);

        items = new ArrayList<>();

        // Each item pairs a display label with the parameter codes it selects; a label may carry
        // several codes, as "Adjustment" does with two.
        List<String> paramList1 = new ArrayList<>();
        paramList1.add("01");
        items.add(new FilterItem<>("Spent", paramList1));

        List<String> paramList2 = new ArrayList<>();
        paramList2.add("02");
        items.add(new FilterItem<>("Earn", paramList2));

        List<String> paramList3 = new ArrayList<>();
        paramList3.add("03");
        items.add(new FilterItem<>("Expired", paramList3));

        List<String> paramList4 = new ArrayList<>();
        paramList4.add("04");
        paramList4.add("05");
        items.add(new FilterItem<>("Adjustment", paramList4));

        List<String> paramList6 = new ArrayList<>();
        paramList6.add("07");
        items.add(new FilterItem<>("Transferred", paramList6));

        List<String> paramList7 = new ArrayList<>();
        paramList7.add("08");
        items.add(new FilterItem<>("Exchange Gifts", paramList7));
    }

    @Override
    public void initViews() {
        setupList();
    }

    @Override
    public void setupDialog(Dialog dialog) {
        // The window or its attributes can be null, so the slide animation is set only when both
        // exist.
        if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.SlideAnimation;
        }
    }

    @OnClick
    void onApply() {
        // Writes into the same model object obtained in loadFilter, so the owner's instance holds
        // the new values before onFilterApplied is even called.
        filter.setFilters(adapter.getSelectedFilters());
        filter.setSort(buildSortModel());

        // The lookup order matches loadFilter; if neither the context nor the parent fragment
        // implements the listener, no one is notified, but the dialog still dismisses.
        if (getContext() != null && getContext() instanceof FilterCGVPointListener) {
            ((FilterCGVPointListener) getContext()).onFilterApplied(filter);
        } else if (getParentFragment() != null && getParentFragment() instanceof FilterCGVPointListener) {
            ((FilterCGVPointListener) getParentFragment()).onFilterApplied(filter);
        }

        dismiss();
    }

    @OnClick
    void onClose() {
        // Dismisses without writing anything into the model.
        dismiss();
    }

    /**
     * Contract the owner implements: it supplies the model to edit and receives that model back on
     * apply.
     */
    public interface FilterCGVPointListener {

        FilterSortCGVPointModel getFilter();

        void onFilterApplied(FilterSortCGVPointModel filter);

    }

}
