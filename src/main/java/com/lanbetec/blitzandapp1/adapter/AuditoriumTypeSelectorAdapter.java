/*
 * Binds auditorium types to thumbnail rows and tracks one selected row, which is drawn at full
 * opacity while every other row is dimmed to half. setSelectedPosition clamps an index past the
 * end to the first row and hands it to selectPosition, which stores it, redraws the whole list and
 * reports the new position to the listener.
 */
package com.lanbetec.blitzandapp1.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.callback.ValueCallback;
import com.lanbetec.blitzandapp1.data.network.response.schedule.AuditoriumType;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AuditoriumTypeSelectorAdapter extends BaseQuickAdapter<AuditoriumType, BaseViewHolder> {
    /**
     * Starts at RecyclerView.NO_POSITION, which no layout position equals, so every row starts
     * dimmed.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    private ValueCallback listener;

    public AuditoriumTypeSelectorAdapter(List<AuditoriumType> data) {
        super(R.layout.item_cinema_type_selector, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuditoriumType item) {
        final boolean selected = helper.getLayoutPosition() == selectedPosition;

        // A null entry gets a bundled drawable in place of a thumbnail URL.
        if (item == null) {
            Glide.with(mContext).load(R.drawable.ic_audi_all).into((ImageView) helper.getView(R.id.iv_cinema));
        } else {
            Glide.with(mContext).load(item.getThumbnailUrl()).into((ImageView) helper.getView(R.id.iv_cinema));
        }

        helper.setAlpha(R.id.iv_cinema, selected ? 1f : 0.5f);
    }

    public void setSelectedPosition(int index){
        if(mData.size() > 0) {
            // An index past the end falls back to row 0; with 3 items, index 5 selects row 0.
            if(index >= mData.size()){
                index = 0;
            }
            selectPosition(index);
        }
        else{
            // With an empty list nothing can be selected, so only a redraw happens.
            notifyDataSetChanged();
        }
    }

    public void selectPosition(int position) {
        // Reselecting the current row, or passing NO_POSITION or less, returns early, so the
        // listener is not called twice for the same row.
        if (selectedPosition == position || position <= RecyclerView.NO_POSITION) {
            return;
        }

        selectedPosition = position;
        notifyDataSetChanged();
        if (listener != null) {
            listener.onValue(position);
        }
    }

    public void setOnTypeSelectedListener(ValueCallback listener) {
        this.listener = listener;
    }
}
