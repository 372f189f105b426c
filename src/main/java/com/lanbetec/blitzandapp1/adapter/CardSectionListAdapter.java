/*
 * Shows membership cards under collapsible section headers in one list. Type 0 rows are headers
 * that expand or collapse their group when tapped. Type 1 rows are cards with balance, artwork
 * chosen by the grade flag, and a deactivated state. Both attach hooks register type 0 with
 * FullSpanUtil so header rows take the full row span in multi-column layouts.
 */
package com.lanbetec.blitzandapp1.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.model.dummy.CardMemberHeader;
import com.lanbetec.blitzandapp1.model.profile.CardData;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;

import java.util.List;

public class CardSectionListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private boolean regularCard;

    public CardSectionListAdapter(List<MultiItemEntity> data, boolean regularCard) {
        super(data);
        addItemType(0, R.layout.item_section_card);
        addItemType(1, R.layout.item_member_card);

        this.regularCard = regularCard;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                // Type 0 items must be CardMemberHeader and type 1 items CardData, or these casts
                // throw.
                CardMemberHeader header = ((CardMemberHeader) item);
                int expandIcon = header.isExpanded() ? R.drawable.ic_section_collapse : R.drawable.ic_section_expand;
                helper.setText(R.id.tv_section_name, header.getTitle())
                        .setImageDrawable(R.id.iv_collapse, mContext.getResources().getDrawable(expandIcon));
                helper.itemView.setOnClickListener(v -> {
                    // The position is read at tap time, because expanding or collapsing groups
                    // above moves this header after binding.
                    int pos = helper.getAdapterPosition();
                    if (header.isExpanded())
                        collapse(pos);
                    else
                        expand(pos);
                });
                break;
            case 1:
                CardData cardData = ((CardData) item);
                // A disconnected card shows the deactivated panel and hides the menu icon; a
                // connected card shows the menu instead.
                boolean activated = !cardData.isDisconnected();
                helper.setText(R.id.tv_id_card, cardData.getMemberCardNo())
                        .setText(R.id.tv_balance, Utils.formatDecimalCurrency(cardData.getAmount()))
                        .setImageResource(R.id.iv_img_card, regularCard ?
                                R.drawable.member_card_regular : R.drawable.member_card_vip)
                        .setGone(R.id.tv_new, false)
                        .setGone(R.id.rl_deactivated, !activated)
                        .setGone(R.id.iv_menu, activated)
                        .addOnClickListener(R.id.iv_menu)
                        .addOnClickListener(R.id.tv_reactivate);
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 0);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, 0);
    }
}
