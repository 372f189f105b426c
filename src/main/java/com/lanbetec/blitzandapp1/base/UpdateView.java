package com.lanbetec.blitzandapp1.base;

public interface UpdateView extends BaseView {
    /**
     * In BaseActivity, canDismiss false shows no dialog but still stops update checks.
     */
    void showUpdateDialog(boolean canDismiss);
}
