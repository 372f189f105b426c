/*
 * Binds snack items for the payment summary, showing the image, name in capital form, price and
 * quantity. No buttons are bound and no child clicks are registered. The quantity is shown only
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

public class SnackPaymentListAdapter extends BaseMultiClickQuickAdapter<SnackCnxItem, BaseViewHolder> {
    public SnackPaymentListAdapter(List<SnackCnxItem> data) {
        super(R.layout.item_conce_payment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SnackCnxItem item) {
        // The base class binding runs first, as in the other snack adapters.
        super.convert(helper, item);
        ImageView imgButton = (ImageView) helper.getView(R.id.iv_snack_cnx);

        GlideRequestsHelper.getGlideRequests(mContext)
                .load(item.getImg_url())
                .into(imgButton);

        String snackTitle = Utils.capsFormat(item.getName());
        // The price text is the single unit price from getPrice. It is not multiplied by the
        // quantity here.
        String snackPrice = Utils.formatDecimalCurrency(item.getPrice());
        String snackQty = String.valueOf(item.getNum());
        int actualQty = item.getNum();

        helper.setText(R.id.title_snack_cnx, snackTitle)
                .setText(R.id.tv_snack_cnx_price, snackPrice)
                .setText(R.id.qty_snack, snackQty)
                .setVisible(R.id.qty_snack, actualQty > 0);
    }
}
