/*
 * Lists membership cards with number, formatted balance, card artwork and a main-card marker,
 * where the card whose number equals mainCardNo gets the highlighted icon. The grade flag chooses
 * regular or VIP artwork for every row, and taps on the QR icon are reported as child clicks.
 */
package com.lanbetec.blitzandapp1.adapter;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.model.profile.CardData;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CardListAdapter extends BaseQuickAdapter<CardData, BaseViewHolder> {

    private boolean regularCard;
    private String mainCardNo;

    public CardListAdapter(List<CardData> data, String mainCardNo, boolean isRegularCard) {
        super(R.layout.item_cgv_card, data);

        this.mainCardNo = mainCardNo;
        this.regularCard = isRegularCard;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardData item) {
        // mainCardNo must not be null, since equals is called on it; a card matches only when its
        // number is exactly equal.
        int mainIcon = mainCardNo.equals(item.getMemberCardNo()) ?
                R.drawable.ic_card_main_on : R.drawable.ic_card_main_off;
        int cardIcon = regularCard ?
                R.drawable.member_card_regular : R.drawable.member_card_vip;
        helper.setText(R.id.tv_card_code, item.getMemberCardNo())
                .setText(R.id.tv_card_balance, Utils.formatDecimalCurrency(item.getAmount()))
                .setImageDrawable(R.id.iv_main, mContext.getResources().getDrawable(mainIcon))
                .setImageDrawable(R.id.iv_img_card, mContext.getResources().getDrawable(cardIcon))
                .addOnClickListener(R.id.iv_qr_scan);
    }

    /**
     * Neither setter refreshes the list, so the new value appears only after the next rebind.
     */
    public void setMemberCardNo(String mainCardNo) {
        this.mainCardNo = mainCardNo;
    }

    public void setBasicGrade(boolean regularCard) {
        this.regularCard = regularCard;
    }
}
