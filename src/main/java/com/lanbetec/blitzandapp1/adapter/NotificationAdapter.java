package com.lanbetec.blitzandapp1.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.model.Notification;
import com.lanbetec.blitzandapp1.utils.DateFormatUtils;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Notification rows sit in swipe layouts. In selection mode the checkboxes show and dragging is
 * locked.
 */
public class NotificationAdapter extends BaseQuickAdapter<Notification, BaseViewHolder> {
    private boolean selectionMode = false;

    public NotificationAdapter(List<Notification> data) {
        super(R.layout.item_notification, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Notification item) {
        // The date is parsed with the "yyyy-MM-dd HH:mm:ss" pattern. Clicks on the checkbox, the
        // delete button and the content go to the child click listener.
        helper.setText(R.id.tv_text, Utils.fromHtml(item.getBody()))
                .setText(R.id.tv_time, DateFormatUtils.convertDateFormat(item.getDate(), "yyyy-MM-dd HH:mm:ss", "EEE, d MMMM • HH:mm"))
                .setGone(R.id.checkbox, selectionMode)
                .addOnClickListener(R.id.checkbox)
                .addOnClickListener(R.id.btn_delete)
                .addOnClickListener(R.id.layout_content);

        // Read items get a regular font and a white background; unread items get bold and
        // gray_light. Both branches set all four properties, so a recycled row never keeps the
        // previous item's style.
        if (item.isIs_read()) {
            CalligraphyUtils.applyFontToTextView(mContext, (TextView) helper.getView(R.id.tv_text), mContext.getString(R.string.sfui_text_regular));
            CalligraphyUtils.applyFontToTextView(mContext, (TextView) helper.getView(R.id.tv_time), mContext.getString(R.string.sfui_text_regular));
            helper.setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.gray_text_2))
                    .setBackgroundColor(R.id.bg_content, ContextCompat.getColor(mContext, R.color.white));
        } else {
            CalligraphyUtils.applyFontToTextView(mContext, (TextView) helper.getView(R.id.tv_text), mContext.getString(R.string.sfui_text_bold));
            CalligraphyUtils.applyFontToTextView(mContext, (TextView) helper.getView(R.id.tv_time), mContext.getString(R.string.sfui_text_bold));
            helper.setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.dark_charcoal_40))
                    .setBackgroundColor(R.id.bg_content, ContextCompat.getColor(mContext, R.color.gray_light));
        }

        helper.setImageResource(R.id.checkbox, item.isSelected() ? R.drawable.ic_selection_on : R.drawable.ic_selection_off);
        SwipeRevealLayout swipeLayout = helper.getView(R.id.srl_container);
        // Dragging is locked exactly while selection mode is on.
        swipeLayout.setLockDrag(selectionMode);
        if (selectionMode) {
            if (swipeLayout.isOpened()) {
                swipeLayout.close(false);
            }
        }
    }

    public int getSelectedCount() {
        int i = 0;
        for (Notification item : mData) {
            if (item.isSelected()) {
                i++;
            }
        }
        return i;
    }

    public List<String> getSelectedIds() {
        List<String> ids = new ArrayList<>();
        for (Notification item : mData) {
            if (item.isSelected()) {
                ids.add(item.getId());
            }
        }
        return ids;
    }

    /**
     * Flips one item and redraws only that row. position must be a valid index into mData.
     */
    public void toggleSelection(int position) {
        Notification notification = mData.get(position);
        notification.setSelected(!notification.isSelected());
        notifyItemChanged(position);
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // Redraws every row, since checkbox visibility and the drag lock both depend on the mode.
        notifyDataSetChanged();
    }

    /**
     * With notify false the flags change but the rows are not redrawn until the next refresh.
     */
    public void selectAll(boolean notify, boolean selected) {
        for (Notification item : mData) {
            item.setSelected(selected);
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }
}
