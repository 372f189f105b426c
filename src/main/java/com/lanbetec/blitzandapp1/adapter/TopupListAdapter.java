/*
 * Shows top-up amounts as a single-selection list. Clicks, selectNext and selectPrevious all go
 * through select, which ignores out-of-range positions, stores the index, informs the listener and
 * rebinds every row so convert can restyle selected and unselected rows. Range checks and
 * getSelectedItem use the separate items list, so it should match the displayed data in size and
 * order.
 */
package com.lanbetec.blitzandapp1.adapter;

import android.view.View;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.callback.ValueCallback;
import com.lanbetec.blitzandapp1.model.TopupModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TopupListAdapter extends BaseQuickAdapter<TopupModel, BaseViewHolder> {

    private List<TopupModel> items;
    /**
     * -1 means nothing is selected; selectNext from this state picks position 0.
     */
    private int selectedPosition = -1;
    private ValueCallback listener;

    public TopupListAdapter(List<TopupModel> data, List<TopupModel> items) {
        super(R.layout.item_topup_amount, data);
        this.items = items;

        setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> select(position));
    }

    public void selectNext() {
        select(selectedPosition + 1);
    }

    public void selectPrevious() {
        select(selectedPosition - 1);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopupModel item) {
        // The amount is divided by 1000, so 50000 displays as 50. The selected row gets white text
        // on a red rounded background.
        boolean isSelected = helper.getLayoutPosition() == selectedPosition;
        int amountTextColor = isSelected ? R.color.white : R.color.dark_charcoal_30;
        int labelTextColor = isSelected ? R.color.white_60 : R.color.dark_charcoal_30;
        helper.setText(R.id.tv_amount, String.valueOf(item.getAmount() / 1000))
                .setTextColor(R.id.tv_amount, mContext.getResources().getColor(amountTextColor))
                .setTextColor(R.id.tv_label, mContext.getResources().getColor(labelTextColor))
                .setBackgroundRes(R.id.rl_container, isSelected ? R.drawable.bg_rounded_red : R.drawable.bg_rounded_white_outlined);
    }

    public TopupModel getSelectedItem() {
        return selectedPosition >= 0 && selectedPosition < items.size() ?
                items.get(selectedPosition) : null;
    }

    public void setSelectionListener(ValueCallback listener) {
        this.listener = listener;
    }

    public void select(int position) {
        // Past either end, selectNext or selectPrevious falls outside this range, so nothing
        // changes and the listener is not called.
        if (position >= 0 && position < items.size()) {
            selectedPosition = position;
            if (listener != null) listener.onValue(position);
            notifyDataSetChanged();
        }
    }
}
