package com.lanbetec.blitzandapp1.base;

public interface UpdateView extends BaseView {
    /**
     * In BaseActivity, updateForced false shows no dialog but still stops update checks.
     */
    void showUpdateDialog(boolean updateForced);
}
