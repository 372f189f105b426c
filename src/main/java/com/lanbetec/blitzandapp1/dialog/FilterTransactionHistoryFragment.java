/*
 * Lets the user pick transaction-status filters and one of four sort options, then hands the
 * result to a FilterTransactionHost, which may be the hosting context or the parent fragment.
 * initData fetches the host's transactions and builds two filter items, each with a count. If
 * there are no transactions, it dismisses and leaves filterItems null, so setupList builds
 * nothing. setupList creates the adapter, and restoreFilter then replaces the working model with
 * the host's current one, ticking its filters and its sort radio button. onApply writes the
 * adapter selection and the chosen sort back into that model, passes it to the host and dismisses.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.FilterTransactionAdapter;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;
import com.lanbetec.blitzandapp1.model.FilterItem;
import com.lanbetec.blitzandapp1.model.FilterSortTransactionModel;
import com.lanbetec.blitzandapp1.model.SortModel;
import com.lanbetec.blitzandapp1.model.TransactionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen filter and sort dialog for the transaction history. Every lookup checks getContext() before
 * getParentFragment() for a TransactionFilterListener.
 */
public class FilterTransactionHistoryFragment extends BaseDialogFragment {
    /**
     * FilterTransactionHistoryFragment_ViewBinding assigns these view fields and sets them back to
     * null in unbind.
     */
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
     * Created only in setupList, and only when filterItems is non-null; restoreFilter and onApply
     * both call into it.
     */
    private FilterTransactionAdapter adapter;
    /**
     * Starts as the scratch model from initData, which is used to compute counts, and is replaced
     * by the host's model in restoreFilter; onApply edits and returns whichever instance it holds.
     */
    private FilterSortTransactionModel filterModel;
    /**
     * Null until initData finds at least one transaction, and still null after the dismiss on an
     * empty list.
     */
    private List<FilterItem<String>> filterItems;

    public FilterTransactionHistoryFragment() { }

    /**
     * Must run after the adapter is created, because it ticks the adapter's items from the model's
     * filters before checking the matching sort radio button.
     */
    private void restoreFilter() {
        if (getContext()!=null && getContext() instanceof FilterTransactionHost){
            filterModel = ((FilterTransactionHost) getContext()).getFilter();
        }else if (getParentFragment()!=null && getParentFragment() instanceof FilterTransactionHost){
            filterModel = ((FilterTransactionHost) getParentFragment()).getFilter();
        }
        adapter.selectFilters(filterModel.getFilters());
        checkSortOption();
    }

    /**
     * Returns an empty list when neither getContext() nor getParentFragment() is a listener, which makes initData close
     * the dialog.
     */
    private List<TransactionModel> fetchTransactions(){
        if (getContext()!=null && getContext() instanceof FilterTransactionHost){
            return ((FilterTransactionHost) getContext()).getTransactions();
        }else if (getParentFragment()!=null && getParentFragment() instanceof FilterTransactionHost){
            return ((FilterTransactionHost) getParentFragment()).getTransactions();
        }else {
            return new ArrayList<>();
        }
    }

    // key: 1 = amount, 0 = date; order: 0 = ascending, 1 = descending
    private SortModel buildSortModel() {
        // The radio buttons are tested in a fixed order. When none of the first three is checked,
        // the result is date descending, so no checked button at all gives SortModel(0,1).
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_filter_transaction_history;
    }

    @Override
    public void initData() {
        setStyle(0, R.style.DefaultDialog_Fullscreen);
        List<TransactionModel> transactions =  fetchTransactions();
        // An empty history, which includes the case where no host is found, closes the dialog
        // before any filter item is built.
        if (transactions.size() == 0){
            dismiss();
        }else {
            // Scratch model used only to compute the per-status counts below.
            filterModel = new FilterSortTransactionModel(null,null);
            filterItems = new ArrayList<>();

            // Each status list is set on the model before countFilter runs. The count given to the
            // Movie item is therefore what countFilter returns while the model holds only status
            // "1".
            List<String> movieStatus = new ArrayList<>();
            movieStatus.add("1");
            filterModel.setFilters(movieStatus);
            filterItems.add(new FilterItem<>("Movie", movieStatus, filterModel.countFilter(transactions)));

            List<String> conceStatus = new ArrayList<>();
            conceStatus.add("2");
            filterModel.setFilters(conceStatus);
            filterModel.countFilter(transactions);
            // The concession item gets its count the same way, while the model holds only status
            // "2".
            filterItems.add(new FilterItem<>(getString(R.string.conce), conceStatus,filterModel.countFilter(transactions)));
        }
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
     * Reverses buildSortModel. Key 1 picks an amount button and any other key a date button; order
     * 0 picks ascending and any other order descending. For example, SortModel(0,1) checks
     * rbDateDesc.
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

    /**
     * The null check skips the list when initData dismissed on an empty history. The adapter is
     * created before restoreFilter because restoreFilter selects filters on it.
     */
    private void setupList(){
        if (filterItems!=null){
            adapter = new FilterTransactionAdapter(filterItems);
            restoreFilter();
            rvFilter.setLayoutManager(new LinearLayoutManager(getContext()));
            rvFilter.setAdapter(adapter);
        }
    }

    /**
     * Overwrites the filters and sort of the model taken from the host, then notifies the first
     * host found, trying the context before the parent fragment. With no host, only the dismiss
     * happens.
     */
    @OnClick void onApply(){
        filterModel.setFilters(adapter.getSelectedFilters());
        filterModel.setSort(buildSortModel());
        if (getContext()!=null && getContext() instanceof FilterTransactionHost){
            ((FilterTransactionHost) getContext()).applyFilter(filterModel);
        }else if (getParentFragment()!=null && getParentFragment() instanceof FilterTransactionHost){
            ((FilterTransactionHost) getParentFragment()).applyFilter(filterModel);
        }
        dismiss();
    }

    @OnClick void onClose(){
        dismiss();
    }

    public static FilterTransactionHistoryFragment newInstance() {
        return new FilterTransactionHistoryFragment();
    }

    /**
     * Implemented by the hosting context or the parent fragment. getFilter must return a model
     * with a non-null sort, because checkSortOption reads its key and order.
     */
    public interface FilterTransactionHost {
        void applyFilter(FilterSortTransactionModel filter);
        List<TransactionModel> getTransactions();
        FilterSortTransactionModel getFilter();
    }
}
