/*
 * Lists available coupons as check rows with a single, toggleable selection. A tap on the selected
 * row clears the selection and a tap elsewhere moves it; either way the listener hears whether a
 * coupon is now checked. While nothing is selected every row is fully opaque; otherwise unselected
 * rows are dimmed to half.
 */
package com.lanbetec.blitzandapp1.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.model.CouponAvailable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BookingEcouponAdapter extends BaseQuickAdapter<CouponAvailable, BaseViewHolder> {
    private int selectedPosition = RecyclerView.NO_POSITION;
    private OnCouponCheckedListener listener;
    /**
     * When false, onItemSelected ignores taps entirely.
     */
    private boolean selectable = true;

    public BookingEcouponAdapter(List<CouponAvailable> data) {
        super(R.layout.item_check_linear, data);

        setOnItemClickListener((adapter, view, position) -> onItemSelected(position));
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponAvailable item) {
        boolean isSelected = selectedPosition == helper.getLayoutPosition();
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price, item.getExpired_date())
                .setImageResource(R.id.iv_check, isSelected ? R.drawable.ic_check_on : R.drawable.ic_check_off)
                .setAlpha(R.id.layout_root, isSelected || selectedPosition == RecyclerView.NO_POSITION ? 1f : 0.5f);
    }

    public CouponAvailable getSelectedCoupon(){
        // Guards against a stale index after the list shrinks; returns null when nothing or an
        // out-of-range row is selected.
        if(selectedPosition > RecyclerView.NO_POSITION && selectedPosition < mData.size()){
            return mData.get(selectedPosition);
        }
        return null;
    }

    public void onItemSelected(int pos) {
        if (selectable) {
            // Tapping the selected row again deselects it; e.g. with row 2 selected, tapping 2
            // gives NO_POSITION and reports false, while tapping 3 selects 3 and reports true.
            boolean toggle = selectedPosition == pos;

            selectedPosition = toggle ? RecyclerView.NO_POSITION : pos;
            notifyDataSetChanged();

            // A position of NO_POSITION or less still updates the selection above but is not
            // reported to the listener.
            if (pos > RecyclerView.NO_POSITION) {
                if (listener != null) {
                    listener.onCouponChecked(!toggle);
                }
            }
        }
    }

    public void setOnSelectionChangedListener(OnCouponCheckedListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the selection without telling the listener, e.g. to restore it after the list was
     * rebuilt. A position below NO_POSITION selects no row and dims them all.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public interface OnCouponCheckedListener {
        void onCouponChecked(boolean checked);
    }
}
