/*
 * Shows an FAQ list of collapsible sections. View type 0 rows are FaqSection headers and type 1
 * rows are FaqModel questions, each registered with its layout in the constructor. Tapping a
 * header calls the base adapter's expand or collapse, which inserts or removes its child rows, and
 * the header icon reflects the current expanded state.
 */
package com.lanbetec.blitzandapp1.adapter;

import android.graphics.drawable.Drawable;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.model.FaqModel;
import com.lanbetec.blitzandapp1.model.FaqSection;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class FaqListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public FaqListAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_section);
        addItemType(1, R.layout.item_faq);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                // The cast relies on type 0 items being FaqSection instances; any other class here
                // throws ClassCastException.
                final FaqSection section = (FaqSection) item;
                Drawable drawable = section.isExpanded() ? mContext.getResources().getDrawable(R.drawable.ic_section_collapse) :
                        mContext.getResources().getDrawable(R.drawable.ic_section_expand);
                helper.setText(R.id.tv_section_name, section.getTitle())
                        .setImageDrawable(R.id.iv_collapse, drawable);
                helper.itemView.setOnClickListener(v -> {
                    // The position is read at click time, not bind time, because expanding or
                    // collapsing earlier sections shifts where this header sits.
                    int pos = helper.getAdapterPosition();
                    if (section.isExpanded()) {
                        collapse(pos);
                    } else {
                        expand(pos);
                    }
                });
                break;
            case 1:
                FaqModel faq = (FaqModel) item;
                helper.setText(R.id.tv_title, faq.getTitle());
                break;
        }
    }
}
