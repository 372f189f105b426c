/*
 * Shows cinemas grouped under collapsible, sticky section headers. A selection mode swaps each
 * cinema's showtime button for a checkbox. Selection state lives on the CinemaModel objects.
 * toggleSelection flips one visible cinema, setAllSelected sets them all, and getSelectedCount and
 * submitSelection read each group's sub-item list, so cinemas in collapsed groups still count.
 * submitSelection reports the chosen ids to the registered listener.
 */
package com.lanbetec.blitzandapp1.adapter;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.model.CinemaGroup;
import com.lanbetec.blitzandapp1.model.CinemaModel;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jay.widget.StickyHeaders;

import java.util.ArrayList;
import java.util.List;

public class CinemaFavoriteListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements StickyHeaders {

    private boolean selectionMode = false;

    public interface CinemaSelectionListener {
        void onCinemaIdsSelected(List<String> ids);
    }

    public CinemaFavoriteListAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_section);
        addItemType(1, R.layout.item_cinema);
    }

    /**
     * This field is package-private and unset by default; submitSelection calls it without a null
     * check, so it must be set first.
     */
    CinemaSelectionListener selectionListener;

    @Override
    public boolean isStickyHeader(int position) {
        // Every type 0 row, that is every group header, is a sticky header.
        return getItemViewType(position) == 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                CinemaGroup cinemaGroup = ((CinemaGroup) item);
                int expandIcon = cinemaGroup.isExpanded() ? R.drawable.ic_section_collapse : R.drawable.ic_section_expand;
                helper.setText(R.id.tv_section_name, cinemaGroup.getTitle())
                        .setImageDrawable(R.id.iv_collapse, mContext.getResources().getDrawable(expandIcon));
                helper.itemView.setOnClickListener(v -> {
                    // The position is read at tap time, because expanding or collapsing other
                    // groups moves this header.
                    int pos = helper.getAdapterPosition();
                    if (cinemaGroup.isExpanded())
                        collapse(pos);
                    else
                        expand(pos);
                });

                break;
            case 1:
                CinemaModel cinemaModel = ((CinemaModel) item);
                helper.setText(R.id.tv_name, cinemaModel.getName())
                        .setText(R.id.tv_distance, mContext.getString(R.string.km_away, Utils.formatNum(cinemaModel.getDistance())))
                        .setGone(R.id.iv_checkbox, selectionMode)
                        .setVisible(R.id.tv_showtime, !selectionMode)
                        .setImageResource(R.id.iv_checkbox, cinemaModel.isSelected() ? R.drawable.ic_selection_on : R.drawable.ic_selection_off)
                        .addOnClickListener(R.id.tv_showtime);
                break;
        }
    }

    /**
     * Counts like submitSelection: every group's sub-items, so children of a collapsed group are
     * counted too.
     */
    public int getSelectedCount() {
        // Example: a collapsed group with 2 of 3 cinemas selected plus an expanded group with 1
        // selected give 3.
        int count = 0;
        for (MultiItemEntity item : mData) {
            if (item.getItemType() == 0 && item instanceof CinemaGroup) {
                for (CinemaModel model : ((CinemaGroup) item).getSubItems()) {
                if (model.isSelected()) {
                    count++;
                }
                }
            }
        }
        return count;
    }

    public void submitSelection() {
        List<CinemaModel> favList = new ArrayList<>();
        List<CinemaGroup> unfavList = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        // Ids are gathered group by group in sub-item order, so the list follows the grouping
        // order.
        for (MultiItemEntity item : mData) {
            if (item.getItemType() == 0 && item instanceof CinemaGroup) {
                CinemaGroup group = (CinemaGroup) item;
                for (CinemaModel model : group.getSubItems()) {
                    if (model.isSelected()) {
                        favList.add(model);
                        ids.add(model.getId());
                    }
                }
            }
        }
        // if empty, unfav
        for (MultiItemEntity item : mData) {
            if (item.getItemType() == 0 && item instanceof CinemaGroup) {
                final CinemaGroup section = (CinemaGroup) item;
                if (section.getSubItems().size() > 0) {
                    continue;
                }
                unfavList.add(section);
            }
        }
        // Only the ids reach the listener; an empty list means nothing is selected.
        selectionListener.onCinemaIdsSelected(ids);
    }

    public CinemaModel getCinemaAt(int position) {
        // The position indexes the visible list, headers and expanded cinemas together, and a
        // header position returns null.
        if (mData.get(position).getItemType() == 1) {
            return (CinemaModel) mData.get(position);
        }
        return null;
    }

    public void toggleSelection(int position) {
        // Header rows are ignored, and only the changed row is rebound.
        if (mData.get(position).getItemType() == 1) {
            CinemaModel cinemaModel = (CinemaModel) mData.get(position);
            cinemaModel.setSelected(!cinemaModel.isSelected());
            notifyItemChanged(position);
        }
    }

    public void setSelectionListener(CinemaSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // A full rebind is needed because every cinema row switches between checkbox and showtime
        // button.
        notifyDataSetChanged();
    }

    public void setAllSelected(boolean notifyDataSetChanged, boolean isSelected) {
        // Both visible cinema rows and every group's sub-items are updated, so collapsed groups
        // change too; pass false for notifyDataSetChanged when the caller refreshes the list
        // itself.
        for (MultiItemEntity entity : mData) {
            if (entity.getItemType() == 1) {
                ((CinemaModel) entity).setSelected(isSelected);
            } else if (entity.getItemType() == 0 && entity instanceof CinemaGroup) {
                for (CinemaModel model : ((CinemaGroup) entity).getSubItems()) {
                    model.setSelected(isSelected);
                }
            }
        }
        if (notifyDataSetChanged) {
            notifyDataSetChanged();
        }
    }
}
