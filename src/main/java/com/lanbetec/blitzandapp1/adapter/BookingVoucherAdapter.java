/*
 * Shows a checkable list of vouchers, each row with name, expiry date and a check icon, and tracks
 * which vouchers are selected. A row tap does not change the selection by itself: it passes the
 * opposite of the current state to the registered listener, and the listener applies it by calling
 * setVoucherChecked. Each selection change rebinds every row, so the check icons follow the
 * selection list.
 */
package com.lanbetec.blitzandapp1.adapter;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.model.VoucherAvailable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BookingVoucherAdapter extends BaseQuickAdapter<VoucherAvailable, BaseViewHolder> {

    public BookingVoucherAdapter(List<VoucherAvailable> data) {
        super(R.layout.item_check_linear, data);
        // The item is read at the tapped position; with no listener set, the tap has no effect.
        setOnItemClickListener((adapter, view, position) -> {
            VoucherAvailable item = (VoucherAvailable) getItem(position);
            toggleVoucher(item);
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherAvailable item) {
        // Membership is decided by the list's contains, so VoucherAvailable equality determines
        // which rows show as checked.
        boolean isSelected = selectedVouchers.contains(item);
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price, item.getExpired_date())
                .setImageResource(R.id.iv_check, isSelected ? R.drawable.ic_check_on : R.drawable.ic_check_off);
    }

    public interface VoucherCheckListener {
        void onCheckChanged(VoucherAvailable model, boolean isChecked);
    }

    private VoucherCheckListener voucherCheckListener;

    /**
     * getSelectedVouchers hands callers this same list, so their edits change the checked rows at
     * the next bind.
     */
    private List<VoucherAvailable> selectedVouchers = new ArrayList<>();

    public List<VoucherAvailable> getSelectedVouchers() {
        return selectedVouchers;
    }

    // Only reports the requested state; the selection itself changes through setVoucherChecked
    public void toggleVoucher(VoucherAvailable model) {
        if (voucherCheckListener != null) {
            voucherCheckListener.onCheckChanged(model, !selectedVouchers.contains(model));
        }
    }

    public void setVoucherChecked(VoucherAvailable model, boolean isChecked) {
        if (isChecked) {
            // The contains test keeps each voucher at most once, so checking it twice adds one
            // entry.
            if (!selectedVouchers.contains(model)) {
                selectedVouchers.add(model);
            }
        } else {
            selectedVouchers.remove(model);
        }
        notifyDataSetChanged();
    }

    public void setVouchers(List<VoucherAvailable> vouchers) {
        // Replaces the selection only; the displayed voucher rows are not touched.
        selectedVouchers.clear();
        selectedVouchers.addAll(vouchers);
        notifyDataSetChanged();
    }

    public void setVoucherCheckListener(VoucherCheckListener voucherCheckListener) {
        this.voucherCheckListener = voucherCheckListener;
    }
}
