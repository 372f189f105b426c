/*
 * Lists the user's transactions and lets the user filter and sort them, open a ticket or a
 * pending-order screen, and claim insurance. initViews attaches the presenter, builds the list and
 * the filter, then asks the presenter for the history. The presenter answers through
 * showTransactionHistory, showTicketDetail, openClaimUrl or onSessionExpired, and each of these
 * dismisses the loading indicator that the request showed. The full list stays in allTransactions,
 * and every filter change recomputes the shown list from it, so filters never stack.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.TransactionHistoryListAdapter;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.TransactionView;
import com.lanbetec.blitzandapp1.dialog.FilterTransactionHistoryFragment;
import com.lanbetec.blitzandapp1.dialog.FilterTransactionHistoryFragment.FilterTransactionHost;
import com.lanbetec.blitzandapp1.dialog.TicketDialogFragment;
import com.lanbetec.blitzandapp1.event.BackToMainEvent;
import com.lanbetec.blitzandapp1.model.FilterSortTransactionModel;
import com.lanbetec.blitzandapp1.model.SortModel;
import com.lanbetec.blitzandapp1.model.TicketItem;
import com.lanbetec.blitzandapp1.model.TransactionModel;
import com.lanbetec.blitzandapp1.presenter.InsurancePresenter;
import com.lanbetec.blitzandapp1.utils.DateFormatUtils;
import com.lanbetec.blitzandapp1.utils.LocaleHelper;
import com.lanbetec.blitzandapp1.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import com.jaeger.library.StatusBarUtil;
import dagger.android.AndroidInjection;

public class TransactionHistoryActivity extends BasePresenterActivity<InsurancePresenter>
        implements TransactionView, FilterTransactionHost {

    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    @Inject
    InsurancePresenter presenter;
    /**
     * Current filter and sort state; the host callback applyFilter(filter) replaces it as a whole,
     * and getFilter reads it back.
     */
    private FilterSortTransactionModel filter;

    /**
     * Filtered, sorted rows for display; this same instance is handed to the adapter and is always
     * refilled in place, never reassigned.
     */
    private List<TransactionModel> transactions = new ArrayList<>();
    private List<TransactionModel> allTransactions = new ArrayList<>();
    private TransactionHistoryListAdapter adapter;

    private void setupRecyclerView() {
        // Starts with an empty filter list and SortModel(0, 1). It must exist before the first
        // applyFilter call, which runs when the history arrives.
        filter = new FilterSortTransactionModel(new ArrayList<>(), new SortModel(0, 1));
        tvTotal.setText(getString(R.string.total_x, 0));
        adapter = new TransactionHistoryListAdapter(transactions);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // A transaction whose completion flag is the string "0" is still pending, so it opens
            // the pending-info screen instead of fetching a ticket.
            if (((TransactionModel) adapter.getData().get(position)).getIscomplete().equals("0")) {
                startActivity(PendingInfoActivity.createIntent(TransactionHistoryActivity.this, transactions.get(position).getSalesId()));
            } else {
                showLoading();
                presenter.loadTicketDetail(transactions.get(position).getSalesId());
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.bt_claim) {
                // Joins the movie date and start time into one "yyyy-MM-dd HH:mm" string, for
                // example a date followed by " 19:30", and parses it in the app's locale.
                Date dateHH = DateFormatUtils.parseDate(transactions.get(position).getMovieDate() + " " + transactions.get(position).getMovieStartTime(), "yyyy-MM-dd HH:mm", LocaleHelper.getLocale());
                long i = System.currentTimeMillis();
                // A claim is requested only while the current time is still before the movie
                // start. At or after the start, the user gets an info alert and no request is
                // sent.
                if (i < dateHH.getTime()) {
                    showLoading();
                    presenter.requestClaim(transactions.get(position).getInsurance_id());
                } else {
                    Utils.showAlert(TransactionHistoryActivity.this, getString(R.string.info), getString(R.string.one_day_claim), getString(R.string.ok));
                }
            }
        });
        rvHistory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvHistory.setAdapter(adapter);
        rvHistory.setNestedScrollingEnabled(false);
    }


    private void loadTransactions() {
        showLoading();
        presenter.loadTransactionHistory();
    }

    @Override
    public void showTransactionHistory(List<TransactionModel> transactions) {
        dismissLoading();
        // Keeps the presenter's list by reference as the unfiltered source, then reapplies the
        // current filter so the screen reflects the new data under the existing filter.
        allTransactions = transactions;
        applyFilter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_history;
    }

    @Override
    public void applyFilter(FilterSortTransactionModel filter) {
        this.filter = filter;
        applyFilter();
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    public void initViews() {
        // The presenter is attached before loadTransactions. setupRecyclerView runs first so that
        // filter, adapter and the total label exist when the answer arrives.
        attachPresenter();
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        setupRecyclerView();
        loadTransactions();
    }

    @Override
    public List<TransactionModel> getTransactions() {
        // Exposes the unfiltered list to users of the host interface, not the filtered subset.
        return allTransactions;
    }

    @Override
    protected InsurancePresenter createPresenter() {
        return presenter;
    }

    public void attachPresenter() {
        presenter.attachView(this);
    }

    @Override
    public void showTicketDetail(TicketItem ticketItem) {
        dismissLoading();
        TicketDialogFragment.newInstanceWithTicket(ticketItem)
                .show(getSupportFragmentManager(),
                        TicketDialogFragment.class.getCanonicalName());
    }


    private void applyFilter() {
        // Clears and refills the list the adapter was built with, then notifies the adapter. The
        // total gets the filtered count, so 3 matches out of 10 transactions passes 3 into
        // total_x.
        transactions.clear();
        transactions.addAll(filter.doFilterAndSort(allTransactions));
        tvTotal.setText(getString(R.string.total_x, transactions.size()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public FilterSortTransactionModel getFilter() {
        return filter;
    }

    @OnClick
    void onBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // The on-screen back button only finishes. The system back action also posts
        // BackToMainEvent and explicitly starts MainActivity before finishing.
        EventBus.getDefault().post(new BackToMainEvent());
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @OnClick
    void onFilter() {
        FilterTransactionHistoryFragment.newInstance().show(getSupportFragmentManager(), FilterTransactionHistoryFragment.class.getCanonicalName());
    }

    @Override
    public void openClaimUrl(String insuranceId) {
        dismissLoading();
        startActivity(ClaimInsuranceActivity.createIntent(this, insuranceId));
    }

    @Override
    public void onSessionExpired() {
        // Drops the stored login state, then opens the login screen with request code 1.
        dismissLoading(); clearLoginState();
        startActivityForResult(LoginActivity.newIntent(this, true), 1);
    }

    /**
     * Declared by the contract; the first-commit name of showTicketDetail.
     */
    @Override
    public void showTicket(TicketItem ticket) {
        showTicketDetail(ticket);
    }

    /**
     * Declared by the contract; the first-commit name of showTransactionHistory.
     */
    @Override
    public void showTransactions(List<TransactionModel> ticket) {
        showTransactionHistory(ticket);
    }
}
