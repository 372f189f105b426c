/*
 * Callbacks through which a presenter shows a loader and a list of point-history entries.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.model.CgvPointHistory;

import java.util.List;

public interface PointHistoryView extends BaseView {

    void showLoading();

    void showPointHistory(List<CgvPointHistory> pointList);

}
