/*
 * Lists cinemas under collapsible sections, each cinema showing its name, its distance in
 * kilometres and a showtime button reported as a child click. Tapping a header expands or
 * collapses its group.
 */
package com.lanbetec.blitzandapp1.adapter;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.model.CinemaModel;
import com.lanbetec.blitzandapp1.model.CinemaSection;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CinemaListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private boolean selectionMode = false;

    public CinemaListAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_section);
        addItemType(1, R.layout.item_cinema);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                // Type 0 items must be CinemaSection and type 1 items CinemaModel, or the casts
                // throw.
                CinemaSection cinemaSection = ((CinemaSection) item);
                int expandIcon = cinemaSection.isExpanded() ? R.drawable.ic_section_collapse : R.drawable.ic_section_expand;
                helper.setText(R.id.tv_section_name, cinemaSection.getTitle())
                        .setImageDrawable(R.id.iv_collapse, mContext.getResources().getDrawable(expandIcon));
                helper.itemView.setOnClickListener(v -> {
                    // The position is read at tap time, since toggling groups above shifts this
                    // header's position.
                    int pos = helper.getAdapterPosition();
                    if (cinemaSection.isExpanded())
                        collapse(pos);
                    else
                        expand(pos);
                });

                break;
            case 1:
                CinemaModel cinemaModel = ((CinemaModel) item);
                helper.setText(R.id.tv_name, cinemaModel.getName())
                        .setText(R.id.tv_distance, mContext.getString(R.string.km, Utils.formatNum(cinemaModel.getDistance())))
                        .setGone(R.id.iv_checkbox, selectionMode)
                        .setVisible(R.id.tv_showtime, !selectionMode)
                        .setImageResource(R.id.iv_checkbox, cinemaModel.isSelected() ? R.drawable.ic_selection_on : R.drawable.ic_selection_off)
                        .addOnClickListener(R.id.tv_showtime);
                break;
        }
    }
}
