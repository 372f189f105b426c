/*
 * Shows snack categories as vertical rows, each holding its own horizontal RecyclerView of that
 * category's SnackCnxItem list, shown by SnackItemCnxListAdapter. When a category row is recycled,
 * its inner adapter is reused and given the new category's list, rather than being rebuilt.
 */
package com.lanbetec.blitzandapp1.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.data.network.response.booking.SnackCategoryCnxItem;
import com.lanbetec.blitzandapp1.data.network.response.booking.SnackCnxItem;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.lanbetec.blitzandapp1.view.BaseMultiClickQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SnackCategoryCnxListAdapter extends BaseMultiClickQuickAdapter<SnackCategoryCnxItem, BaseViewHolder> {
    public SnackCategoryCnxListAdapter(List<SnackCategoryCnxItem> data) {
        super(R.layout.item_category_conce_cnx, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SnackCategoryCnxItem item) {
        super.convert(helper, item);
        String title = Utils.capsFormat(item.getName());
        helper.setText(R.id.tv_category_title, title);

        RecyclerView rvDetails = (RecyclerView) helper.getView(R.id.rv_snack_cnx);
        // A null adapter means this view holder is being bound for the first time, so the inner
        // list is set up once here.
        if (rvDetails.getAdapter() == null) {
            List<SnackCnxItem> mData = item.getData();
            SnackItemCnxListAdapter mAdapter = new SnackItemCnxListAdapter(mData);
            // Nested scrolling is turned off so the inner list's scrolling is not passed on to the
            // scrolling parent.
            rvDetails.setNestedScrollingEnabled(false);
            rvDetails.setLayoutManager(new LinearLayoutManager(mContext,
                    LinearLayoutManager.HORIZONTAL, false));
            rvDetails.setAdapter(mAdapter);
        } else {
            List<SnackCnxItem> mData = item.getData();
            // This cast holds because the only adapter this class sets on rv_snack_cnx is a
            // SnackItemCnxListAdapter.
            SnackItemCnxListAdapter mAdapter = (SnackItemCnxListAdapter) rvDetails.getAdapter();
            // The recycled inner adapter gets the list of the category now being bound. Without
            // this swap, the row would keep showing the snacks of the category it held before.
            mAdapter.setNewData(mData);
            mAdapter.notifyDataSetChanged();
        }
    }
}
