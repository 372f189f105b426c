/*
 * View callbacks beyond BaseView for a location list: display the locations, end loading, show an
 * empty state, and signal that a location was saved.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.data.network.response.LocationResponse;

import java.util.List;

public interface LocationListView extends BaseView {

    void showLocations(List<LocationResponse.LocationData> locationDataList);

    void hideLoading();

    void showEmpty();

    void onLocationSaved();
}
