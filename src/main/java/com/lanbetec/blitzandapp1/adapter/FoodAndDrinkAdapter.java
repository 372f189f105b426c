/*
 * Lists food and drink items with name, description, formatted price and chosen quantity, plus
 * minus and plus controls. Their clicks go to the adapter's item-child click listener, and this
 * class never changes the quantity itself.
 */
package com.lanbetec.blitzandapp1.adapter;

import androidx.core.content.ContextCompat;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.model.dummy.FoodDrinkModel;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FoodAndDrinkAdapter extends BaseQuickAdapter<FoodDrinkModel, BaseViewHolder> {
    public FoodAndDrinkAdapter(List<FoodDrinkModel> data) {
        super(R.layout.item_food_drink, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodDrinkModel item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_desc, item.getDesc())
                .setText(R.id.tv_price, Utils.formatDecimalCurrency(item.getPrice()))
                .setText(R.id.tv_num, String.valueOf(item.getNum()))
                .setTextColor(R.id.tv_minus, ContextCompat.getColor(mContext, item.getNum() == 0 ? R.color.white_40 : R.color.white))
                .addOnClickListener(R.id.tv_minus)
                .addOnClickListener(R.id.tv_plus);
    }
}
