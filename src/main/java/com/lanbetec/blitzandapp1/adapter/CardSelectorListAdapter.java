/*
 * Lists membership cards for choosing one, showing number, balance, main-card marker and grade
 * artwork, plus a selected label. It registers no child clicks. The label follows isSelected on
 * each CardData at bind time, so callers must change that flag and refresh the list.
 */
package com.lanbetec.blitzandapp1.adapter;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.model.profile.CardData;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CardSelectorListAdapter extends BaseQuickAdapter<CardData, BaseViewHolder> {

    private boolean regularCard;
    private String mainCardNo;

    public CardSelectorListAdapter(List<CardData> data, String mainCardNo, boolean isRegularCard) {
        super(R.layout.item_cgv_card_selector, data);

        this.mainCardNo = mainCardNo;
        this.regularCard = isRegularCard;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardData item) {
        // mainCardNo must not be null, as equals is called on it.
        int mainIcon = mainCardNo.equals(item.getMemberCardNo()) ?
                R.drawable.ic_card_main_on : R.drawable.ic_card_main_off;
        int cardIcon = regularCard ?
                R.drawable.member_card_regular : R.drawable.member_card_vip;
        helper.setText(R.id.tv_card_code, item.getMemberCardNo())
                .setText(R.id.tv_card_balance, Utils.formatDecimalCurrency(item.getAmount()))
                .setImageDrawable(R.id.iv_main, mContext.getResources().getDrawable(mainIcon))
                .setImageDrawable(R.id.iv_img_card, mContext.getResources().getDrawable(cardIcon))
                .setVisible(R.id.tv_selected, item.isSelected());
    }
}
