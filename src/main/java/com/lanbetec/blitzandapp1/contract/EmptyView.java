/*
 * View callbacks beyond BaseView for an empty state and a navigation event.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;

public interface EmptyView extends BaseView {

    void showEmpty();
    void onNavigate();
}
