/*
 * Binds snack items for the completed-order screen, showing only the image, name in capital form
 * and quantity. It shows no price, and it registers no child clicks. The quantity is shown only
 * when it is above zero.
 */
package com.lanbetec.blitzandapp1.adapter;

import android.widget.ImageView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.data.network.response.booking.SnackCnxItem;
import com.lanbetec.blitzandapp1.utils.GlideRequestsHelper;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.lanbetec.blitzandapp1.view.BaseMultiClickQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SnackCompleteListAdapter extends BaseMultiClickQuickAdapter<SnackCnxItem, BaseViewHolder> {
    public SnackCompleteListAdapter(List<SnackCnxItem> data) {
        super(R.layout.item_conce_complete, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SnackCnxItem item) {
        // The base class binding runs before the row-specific binding below.
        super.convert(helper, item);
        ImageView imgButton = (ImageView) helper.getView(R.id.iv_snack_complete);

        GlideRequestsHelper.getGlideRequests(mContext)
                .load(item.getImg_url())
                .into(imgButton);

        String snackTitle = Utils.capsFormat(item.getName());
        String snackQty = String.valueOf(item.getNum());
        int actualQty = item.getNum();

        helper.setText(R.id.title_snack_complete, snackTitle)
                .setText(R.id.qty_snack_complete, snackQty)
                .setVisible(R.id.qty_snack_complete, actualQty > 0);
    }
}
