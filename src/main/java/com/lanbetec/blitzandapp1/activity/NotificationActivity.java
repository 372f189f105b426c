/*
 * Lists the user's notifications and offers an edit mode for deleting several at once. The
 * presenter loads the list into NotificationAdapter. Tapping a row marks it read and then follows
 * its URL, and a per-row delete button removes a single item. In edit mode, taps toggle selection
 * and the delete button shows the selected count. selectedPosition records which row the last
 * child click came from, because the read and single-delete callbacks carry no position. Every
 * back exit posts a NotificationRefreshEvent.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.NotificationAdapter;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.NotificationView;
import com.lanbetec.blitzandapp1.model.Notification;
import com.lanbetec.blitzandapp1.presenter.NotificationPresenter;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import com.jaeger.library.StatusBarUtil;
import org.greenrobot.eventbus.EventBus;

public class NotificationActivity extends BasePresenterActivity<NotificationPresenter>
        implements NotificationView {
    @Inject
    NotificationPresenter presenter;

    @BindView(R.id.btn_action)
    TextView btnAction;
    @BindView(R.id.layout_action)
    ViewGroup layoutAction;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_notification)
    RecyclerView rvNotification;

    /**
     * notifications is still null when the adapter is built. Each showNotifications replaces it
     * with a fresh copy that is handed to the adapter.
     */
    private NotificationAdapter adapter;
    private List<Notification> notifications;
    /**
     * This is the row index of the most recent child click. onNotificationDeleted and
     * onNotificationRead rely on it, so it must still point at the same row when they arrive.
     */
    private int selectedPosition;
    /**
     * This mirrors the select-all toggle, and onAction resets it whenever edit mode is entered.
     */
    private boolean allSelected = false;
    private boolean isEditing;

    public static Intent createIntent(Context context) {
        return new Intent(context, NotificationActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    protected NotificationPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void initViews() {
        attachPresenter();

        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        setupList();
        loadNotifications();
    }

    public void attachPresenter() {
        presenter.setView(this);
    }

    private void setupList() {
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText(R.string.edit);
        btnAction.setTextColor(getResources().getColor(R.color.dark_charcoal));
        // The delete label starts at 0. Every selection change rewrites it using getSelectedCount.
        btnDelete.setText(getString(R.string.delete_x, 0));
        layoutAction.setVisibility(View.GONE);
        isEditing = false;

        adapter = new NotificationAdapter(notifications);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                selectedPosition = position;
                switch (view.getId()) {
                    // Outside edit mode, a content tap marks the item read and handling continues
                    // in onNotificationRead. In edit mode the tap behaves like the checkbox.
                    case R.id.layout_content:
                        if (!isEditing) {
                            showLoading();
                            presenter.markNotificationRead(adapter.getData().get(position).getId());
                        } else {
                            adapter.toggleSelection(position);
                            btnDelete.setText(getString(R.string.delete_x,
                                    adapter.getSelectedCount()));
                        }
                        break;
                    case R.id.checkbox:
                        adapter.toggleSelection(position);
                        btnDelete.setText(getString(R.string.delete_x,
                                adapter.getSelectedCount()));
                        break;
                    // The row's own delete button removes that single item straight away, without
                    // edit mode. The row itself leaves the list in onNotificationDeleted.
                    case R.id.btn_delete:
                        showLoading();
                        presenter.deleteNotification(adapter.getData().get(position).getId());
                        break;
                }
            }
        });
        rvNotification.setLayoutManager(new LinearLayoutManager(this));
        rvNotification.setAdapter(adapter);
        // The adapter shows this view whenever its data is empty, including before the first load
        // returns.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.empty_notification,
                rvNotification, false));
    }

    private void loadNotifications() {
        showLoading();
        presenter.loadNotifications();
    }

    @Override
    public void onSessionExpired() {
        dismissLoading();

        clearLoginState();
        Intent intent = LoginActivity.newIntent(this, true);
        startActivityForResult(intent, 1);
    }

    @Override
    public void showNotifications(List<Notification> notifications) {
        dismissLoading();

        // A null list keeps the current data. Otherwise the items are copied into a new list so
        // the adapter never holds the presenter's list.
        if(notifications != null) {
            this.notifications = new ArrayList<>();
            this.notifications.clear();
            this.notifications.addAll(notifications);
            adapter.setNewData(this.notifications);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick
    void onBtnBack() {
        onBackPressed();
    }

    @OnClick
    void onSelect() {
        // Each tap flips between selecting all and none. For example, the first tap selects every
        // row and the label becomes deselect_all.
        allSelected = !allSelected;
        adapter.selectAll(true, allSelected);
        tvSelect.setText(allSelected ? R.string.deselect_all : R.string.select_all);
        btnDelete.setText(getString(R.string.delete_x, adapter.getSelectedCount()));
    }

    @OnClick
    void onAction() {
        isEditing = !isEditing;
        // Entering edit mode clears any earlier selection and resets both the select-all label and
        // the count. Leaving it only restores the Edit label and hides the action bar.
        if (isEditing) {
            btnAction.setText(R.string.cancel);
            layoutAction.setVisibility(View.VISIBLE);
            adapter.selectAll(false, false);
            allSelected = false;
            tvSelect.setText(R.string.select_all);
            btnDelete.setText(getString(R.string.delete_x, adapter.getSelectedCount()));
        } else {
            btnAction.setText(R.string.edit);
            layoutAction.setVisibility(View.GONE);
        }
        adapter.setSelectionMode(isEditing);
    }

    @OnClick
    void onDelete() {
        // The selected ids are read before onAction switches edit mode off.
        presenter.deleteNotifications(adapter.getSelectedIds());
        onAction();
    }

    @Override
    public void onNotificationsDeleted() {
        dismissLoading();

        // The count read here feeds the success message. The whole list is then reloaded, since
        // several rows may have gone.
        int count = adapter.getSelectedCount();

        com.lanbetec.blitzandapp1.dialog.SuccessPopupDialogFragment
                .newInstance(getString(R.string.delete_success),
                        getString(R.string.x_notif_deleted, count))
                .show(getSupportFragmentManager(), com.lanbetec.blitzandapp1.dialog.SuccessPopupDialogFragment
                        .class.getCanonicalName());

        showLoading();
        presenter.loadNotifications();
    }

    @Override
    public void onNotificationDeleted() {
        dismissLoading();

        // A single deletion removes the row at selectedPosition locally instead of reloading the
        // list.
        adapter.remove(selectedPosition);
        com.lanbetec.blitzandapp1.dialog.SuccessPopupDialogFragment
                .newInstance(getString(R.string.delete_success),
                        getString(R.string.x_notif_deleted, 1))
                .show(getSupportFragmentManager(), com.lanbetec.blitzandapp1.dialog.SuccessPopupDialogFragment
                        .class.getCanonicalName());
    }

    @Override
    public void onNotificationRead() {
        dismissLoading();

        // A URL that matches WEB_URL opens in the browser. Any other non-empty value is posted as
        // a TextHolder event and the screen closes. An empty URL does nothing.
        if (adapter.getData().get(selectedPosition) != null) {
            if (!TextUtils.isEmpty(adapter.getData().get(selectedPosition).getUrl())) {
                if (android.util.Patterns.WEB_URL.matcher(
                        adapter.getData().get(selectedPosition).getUrl()).matches()) {
                    Utils.openWeb(this, adapter.getData().get(selectedPosition).getUrl());
                } else {
                    EventBus.getDefault().post(new
                            com.lanbetec.blitzandapp1.event.TextHolder(
                            adapter.getData().get(selectedPosition).getUrl()));
                    onBackPressed();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // This is posted on every back exit, including the one from onNotificationRead, so the
        // previous screen can refresh its notification state.
        EventBus.getDefault().post(new com.lanbetec.blitzandapp1.event.NotificationRefreshEvent());
        super.onBackPressed();
    }

    /**
     * Declared by the contract; no presenter calls it.
     */
    @Override
    public void showError() {
        showError(getString(R.string.error), 0);
    }

    /**
     * Declared by the contract; no presenter calls it.
     */
    @Override
    public void showEmpty() {
        dismissLoading();
    }
}
