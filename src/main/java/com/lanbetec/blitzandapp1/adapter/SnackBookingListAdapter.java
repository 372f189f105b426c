/*
 * Binds snack items for the booking screen: image, name in capital form, price and quantity, with
 * remove and add buttons. The quantity and the remove button are shown only when the quantity is
 * above zero. Clicks on remove and add go to whatever OnItemChildClickListener is set on this
 * adapter.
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

public class SnackBookingListAdapter extends BaseMultiClickQuickAdapter<SnackCnxItem, BaseViewHolder> {
    public SnackBookingListAdapter(List<SnackCnxItem> data) {
        super(R.layout.item_conce_booking, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SnackCnxItem item) {
        // The base class's convert runs first, so its binding comes before the row-specific
        // binding below.
        super.convert(helper, item);
        ImageView imgButton = (ImageView) helper.getView(R.id.iv_snack_cnx);

        GlideRequestsHelper.getGlideRequests(mContext)
                .load(item.getImg_url())
                .into(imgButton);

        String snackTitle = Utils.capsFormat(item.getName());
        String snackPrice = Utils.formatDecimalCurrency(item.getPrice());
        String snackQty = String.valueOf(item.getNum());
        int actualQty = item.getNum();

        helper.setText(R.id.title_snack_cnx, snackTitle)
                .setText(R.id.tv_snack_cnx_price, snackPrice)
                .setText(R.id.qty_snack, snackQty)
                .setVisible(R.id.qty_snack, actualQty > 0)
                .setVisible(R.id.remove_snack, actualQty > 0)
                .addOnClickListener(R.id.remove_snack)
                .addOnClickListener(R.id.add_snack);
    }
}
