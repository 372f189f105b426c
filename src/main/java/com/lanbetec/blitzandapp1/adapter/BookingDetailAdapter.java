/*
 * Turns each booking detail into a price line whose label, optional detail text, amount and border
 * depend on its type: e-coupon, voucher total, plain name and value, or discount. Voucher lines
 * are summed from the booked tickets and concessions and hidden when no voucher was used. A type
 * outside 0 to 3 leaves name and price null and the line visible.
 */
package com.lanbetec.blitzandapp1.adapter;

import android.text.TextUtils;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookItem;
import com.lanbetec.blitzandapp1.data.network.response.booking.SnackCnxItem;
import com.lanbetec.blitzandapp1.model.BookingDetail;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BookingDetailAdapter extends BaseQuickAdapter<BookingDetail, BaseViewHolder> {
    public BookingDetailAdapter(List<BookingDetail> data) {
        super(R.layout.item_booking_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookingDetail item) {
        boolean visible = true;
        boolean border = false;
        String name = null;
        String price = null;
        String detail = null;

        switch (item.getType()) {
            case 0: // ecoupon
                name = mContext.getString(R.string.e_coupon);
                detail = item.getEcoupon().getName();
                // The e-coupon value is negated for display, so a stored 20000 is formatted as
                // -20000.
                price = Utils.formatDecimalCurrency(-item.getValue());
                border = true;
                break;
            case 1: // voucher
                name = mContext.getString(R.string.voucher);
                int voucherPrice = 0;
                int voucherCount = 0;

                // Each ticket or concession with a non-empty voucher number subtracts its discount
                // and counts as one voucher; e.g. two tickets with discounts 10000 and 5000 give
                // -15000 and a count of 2.
                for (BookItem bookItem : item.getBookItems()) {
                    if (!TextUtils.isEmpty(bookItem.getVoucher_number())) {
                        voucherPrice -= bookItem.getDiscount_value();
                        ++voucherCount;
                    }
                }

                for (SnackCnxItem bookConItem : item.getBookConces()) {
                    if (!TextUtils.isEmpty(bookConItem.getVoucher_number())) {
                        voucherPrice -= bookConItem.getDiscount_value();
                        ++voucherCount;
                    }
                }

                if (voucherCount > 0) {
                    detail = mContext.getString(R.string.n_voucher_used, voucherCount);
                    price = Utils.formatDecimalCurrency(voucherPrice);
                    border = true;
                } else {
                    // With no vouchers the line is hidden rather than shown as zero.
                    visible = false;
                }

                break;
            case 2: // name and value only
                name = item.getName();
                price = Utils.formatDecimalCurrency(item.getValue());
                border = false;
                break;
            // The discount value is shown as stored, unlike the e-coupon and voucher amounts,
            // which this code negates.
            case 3: // discount
                name = mContext.getString(R.string.discount);
                detail = item.getName();
                price = Utils.formatDecimalCurrency(item.getValue());
                border = true;
                break;
        }

        // Visibility is set on every bind because rows are recycled; a holder hidden for an empty
        // voucher line must be shown again for the next item.
        helper.setGone(R.id.item_root, visible);
        if (visible) {
            helper.setText(R.id.tv_name, name)
                    .setText(R.id.tv_price, price)
                    .setGone(R.id.border, border)
                    .setGone(R.id.tv_detail, detail != null);
            // The detail text is written only when present; otherwise its view was just set to
            // GONE.
            if(detail != null){
                helper.setText(R.id.tv_detail, detail);
            }
        }
    }
}
