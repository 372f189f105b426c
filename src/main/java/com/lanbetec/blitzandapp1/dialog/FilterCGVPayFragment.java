/*
 * A full-screen dialog for choosing which record types to show and how to sort them. initData
 * builds five fixed filter items. initViews creates the FilterAdapter and fills it from the
 * FilterSortCGVPayModel that a FilterListener returns from getFilter. The radio buttons are set to
 * match the current sort. onApply writes the selections back into that same model and hands it to
 * onFilterApplied. The listener is looked up as the hosting context first and the parent fragment
 * second.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.FilterAdapter;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;
import com.lanbetec.blitzandapp1.model.FilterItem;
import com.lanbetec.blitzandapp1.model.FilterSortCGVPayModel;
import com.lanbetec.blitzandapp1.model.SortModel;

import java.util.ArrayList;
import java.util.List;

public class FilterCGVPayFragment extends BaseDialogFragment {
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

    private FilterAdapter<String> filterAdapter;
    /**
     * Built once in initData and given to the adapter, which shows one row per item.
     */
    private List<FilterItem<String>> filterItems;
    /**
     * Taken from the listener's getFilter and mutated in onApply, not copied.
     */
    private FilterSortCGVPayModel filterModel;

    private void populateFilters(){
        // getContext() is tried before getParentFragment(). filterAdapter must already exist, because the selected
        // filters are pushed into it right after.
        if (getContext() != null && getContext() instanceof FilterListener){
            filterModel = ((FilterListener) getContext()).getFilter();
        } else if (getParentFragment() != null && getParentFragment() instanceof FilterListener){
            filterModel = ((FilterListener)getParentFragment()).getFilter();
        }
        filterAdapter.selectFilters(filterModel.getFilters());
        updateSortChecked();
    }

    /**
     * This is the reverse of buildSortModel. Any key other than 1 picks a date button, and any
     * order other than 0 picks descending. For example, key 1 with order 0 checks rbAmountAsc, and
     * key 0 with order 1 checks rbDateDesc.
     */
    private void updateSortChecked(){
        RadioButton target;
        if (filterModel.getSort().getKey() == 1){
            target = filterModel.getSort().getOrder() == 0 ? rbAmountAsc : rbAmountDesc;
        } else {
            target = filterModel.getSort().getOrder() == 0 ? rbDateAsc : rbDateDesc;
        }
        target.setChecked(true);
    }

    private void setupRecyclerView(){
        // The adapter must exist before populateFilters, which pushes the saved selection into it.
        // The RecyclerView is attached afterwards.
        filterAdapter = new FilterAdapter<>(filterItems);
        populateFilters();
        rvFilter.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFilter.setAdapter(filterAdapter);
    }

    // key 1 = amount, 0 = date; order 0 = ascending, 1 = descending
    private SortModel buildSortModel(){
        // For example, with rbAmountDesc checked the result is key 1, order 1. If no button is
        // checked, the chain falls through to date descending (0, 1).
        int key = 0;
        int order = 0;
        if (rbAmountAsc.isChecked()){
            key = 1;
            order = 0;
        } else if (rbAmountDesc.isChecked()){
            key = 1;
            order = 1;
        } else if (rbDateAsc.isChecked()){
            key = 0;
            order = 0;
        } else {
            key = 0;
            order = 1;
        }

        return new SortModel(key, order);
    }

    public static FilterCGVPayFragment newInstance(){
        return new FilterCGVPayFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_filter_pay;
    }

    @Override
    public void initData() {
        setStyle(STYLE_NORMAL, R.style.DefaultDialog_Fullscreen);
        // Each item pairs a label with its code strings. Adjustment alone carries two codes, "05"
        // and "06".
        filterItems = new ArrayList<>();
        List<String> list = new ArrayList<>();
        list.add("01");
        filterItems.add(new FilterItem<>("TOP UP", list));
        list = new ArrayList<>();
        list.add("02");
        filterItems.add(new FilterItem<>("TOP UP Cancelled", list));
        list = new ArrayList<>();
        list.add("03");
        filterItems.add(new FilterItem<>("Spent", list));
        list = new ArrayList<>();
        list.add("04");
        filterItems.add(new FilterItem<>("Refund", list));
        list = new ArrayList<>();
        list.add("05");
        list.add("06");
        filterItems.add(new FilterItem<>("Adjustment", list));

    }

    @Override
    public void initViews() {
        setupRecyclerView();
    }

    @Override
    public void setupDialog(Dialog dialog) {

        if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null){
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.windowAnimations = R.style.SlideAnimation;
        }
    }

    //region Click Events

    @OnClick
    void onClose(){
        dismiss();
    }

    @OnClick
    void onApply(){
        // The selected filters and the sort are both written into filterModel before the listener
        // sees it.
        filterModel.setFilters(filterAdapter.getSelectedFilters());

        SortModel sort = buildSortModel();
        filterModel.setSort(sort);

        // Only one listener is called: the context if it implements FilterListener, otherwise the
        // parent fragment.
        if (getContext() != null && getContext() instanceof FilterListener){
            ((FilterListener)getContext()).onFilterApplied(filterModel);
        } else if (getParentFragment() != null && getParentFragment() instanceof FilterListener){
            ((FilterListener)getParentFragment()).onFilterApplied(filterModel);
        }
        dismiss();
    }

    //endregion

    public interface FilterListener {
        void onFilterApplied(FilterSortCGVPayModel filter);
        FilterSortCGVPayModel getFilter();
    }
}
