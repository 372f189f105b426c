/*
 * Shows the snacks of one category as selectable cards, each with add and remove buttons that
 * change the item's quantity in place. When a change succeeds, the card is redrawn and a
 * SnackHolder carrying the changed item is posted on the default EventBus, so other parts of the
 * app can follow the selection. convert registers the two buttons for child clicks, and the
 * constructor's listener handles them.
 */
package com.lanbetec.blitzandapp1.adapter;

import android.widget.ImageView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.data.network.response.booking.SnackCnxItem;
import com.lanbetec.blitzandapp1.event.SnackHolder;
import com.lanbetec.blitzandapp1.utils.GlideRequestsHelper;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.lanbetec.blitzandapp1.view.BaseMultiClickQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SnackItemCnxListAdapter extends BaseMultiClickQuickAdapter<SnackCnxItem, BaseViewHolder> {
    public SnackItemCnxListAdapter(List<SnackCnxItem> data) {
        super(R.layout.item_conce_cnx, data);
        // The listener is set once in the constructor and covers every row. The clicked view's id
        // tells add from remove.
        setOnItemChildClickListener((adapter, view, position) -> {
            // getItem returns null for a position outside the list, which the null checks below
            // guard against.
            SnackCnxItem snackItem = getItem(position);
            switch (view.getId()) {
                case R.id.add_snack:
                    if (snackItem != null) {
                        // addNum returns whether the quantity changed. Only then is the row
                        // redrawn and an event posted, so a refused add causes neither.
                        if (snackItem.addNum(10)) {
                            notifyItemChanged(position);
                            EventBus.getDefault().post(new SnackHolder(snackItem));
                        }
                    }
                    break;
                case R.id.remove_snack:
                    if (snackItem != null) {
                        // decNum likewise reports whether it lowered the quantity, so a refused
                        // remove causes no redraw and no event.
                        if (snackItem.decNum()) {
                            notifyItemChanged(position);
                            EventBus.getDefault().post(new SnackHolder(snackItem));
                        }
                    }
                    break;
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, SnackCnxItem item) {
        super.convert(helper, item);
        ImageView imgButton = (ImageView) helper.getView(R.id.iv_snack_cnx);

        GlideRequestsHelper.getGlideRequests(mContext)
                .load(item.getImg_url())
                .into(imgButton);

        String snackTitle = Utils.capsFormat(item.getName());
        String snackPrice = Utils.formatDecimalCurrency(item.getPrice());
        String snackQty = String.valueOf(item.getNum());
        // Once the quantity reaches zero, the remove button is hidden, so a remove tap can only
        // come from a row with a quantity above zero.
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
