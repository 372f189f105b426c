/*
 * View callbacks beyond BaseView for showing and hiding loading, an empty state, and a refreshed
 * login or profile.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;

public interface LoadingView extends BaseView {

    void showLoading();

    void hideLoading();

    void showEmptyState();

    void onLoginRefreshed();

    void onProfileRefreshed();
}
