/*
 * Shows payment instructions for other methods with the same two row types as PaymentStepAdapter.
 * It uses a different header layout, and its header only shows the title: it has no icon and no
 * click handling. The step rows reuse item_bank_hint and are numbered through the R.string.num
 * format.
 */
package com.lanbetec.blitzandapp1.adapter;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.model.PaymentMethod;
import com.lanbetec.blitzandapp1.model.PaymentStep;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class PaymentStepOtherAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public PaymentStepOtherAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_other_hint_header);
        addItemType(1, R.layout.item_bank_hint);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                PaymentMethod lv0 = (PaymentMethod) item;
                // The title goes into tv_text of item_other_hint_header, not into a tv_name view
                // as in the bank header.
                helper.setText(R.id.tv_text, lv0.getTitle());
                int pos = helper.getAdapterPosition();
                break;
            case 1:
                // The cast relies on getItemType returning 1 only for PaymentStep objects.
                PaymentStep lv1 = (PaymentStep) item;
                helper.setText(R.id.tv_num, mContext.getString(R.string.num, lv1.getNum()))
                        .setText(R.id.tv_text, lv1.getText());
                break;
            default:
                break;
        }
    }
}
