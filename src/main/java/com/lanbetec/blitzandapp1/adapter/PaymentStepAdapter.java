/*
 * Shows payment instructions as an expandable list of two row types. Type 0 is a PaymentMethod
 * header with a title and an expand or collapse icon. Type 1 is a numbered PaymentStep. Tapping a
 * header calls the adapter's expand or collapse at that row, which shows or hides the steps under
 * it.
 */
package com.lanbetec.blitzandapp1.adapter;

import android.graphics.drawable.Drawable;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.model.PaymentMethod;
import com.lanbetec.blitzandapp1.model.PaymentStep;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class PaymentStepAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public PaymentStepAdapter(List<MultiItemEntity> data) {
        super(data);
        // These type numbers must match what each MultiItemEntity returns from getItemType.
        // convert casts by type, so a mismatch throws ClassCastException.
        addItemType(0, R.layout.item_bank_hint_header);
        addItemType(1, R.layout.item_bank_hint);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                PaymentMethod lv0 = (PaymentMethod) item;
                helper.setText(R.id.tv_name, lv0.getTitle());
                // The icon shows the action a tap will take: the collapse icon while expanded, and
                // the expand icon while collapsed.
                Drawable expanded = mContext.getResources().getDrawable(lv0.isExpanded() ? R.drawable
                        .ic_section_collapse : R.drawable.ic_section_expand);
                helper.setImageDrawable(R.id.iv_collapse, expanded);
                helper.itemView.setOnClickListener(view -> {
                    // The position is read when the click happens, not when the row is bound,
                    // because expanding or collapsing rows above can move this header after
                    // binding.
                    int pos = helper.getAdapterPosition();
                    if (lv0.isExpanded()) {
                        collapse(pos);
                    } else {
                        expand(pos);
                    }
                });
                break;
            case 1:
                PaymentStep lv1 = (PaymentStep) item;
                // The step number is put into the R.string.num format string, and the step text
                // goes beside it.
                helper.setText(R.id.tv_num, mContext.getString(R.string.num, lv1.getNum()))
                        .setText(R.id.tv_text, lv1.getText());
                break;
            default:
                break;
        }
    }
}
