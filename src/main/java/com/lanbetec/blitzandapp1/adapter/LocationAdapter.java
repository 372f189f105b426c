/*
 * Lists cities with their cinema counts, and can mark the first row as the nearby location.
 */
package com.lanbetec.blitzandapp1.adapter;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.data.network.response.LocationResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LocationAdapter extends BaseQuickAdapter<LocationResponse.LocationData, BaseViewHolder> {
    private boolean nearbyEnabled = false;

    public LocationAdapter(List<LocationResponse.LocationData> data, boolean nearbyEnabled) {
        super(R.layout.item_location, data);
        this.nearbyEnabled = nearbyEnabled;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationResponse.LocationData item) {
        // The nearby label shows only on layout position 0, and only when enabled. Otherwise it is
        // made invisible, so the row keeps its space.
        helper.setText(R.id.tv_city, item.getName())
                .setText(R.id.tv_num, mContext.getString(R.string.x_cinemas, item.getCinemaCount()))
                .setVisible(R.id.tv_nearby, helper.getLayoutPosition() == 0 && nearbyEnabled);
    }
}
