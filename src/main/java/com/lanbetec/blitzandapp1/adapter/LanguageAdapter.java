/*
 * Presents a single-choice language list. The constructor preselects the first item whose locale
 * language matches the current app locale, clicks move the selection, and each rebind shows the
 * check mark only on the selected row.
 */
package com.lanbetec.blitzandapp1.adapter;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.model.LanguageItem;
import com.lanbetec.blitzandapp1.utils.LocaleHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LanguageAdapter extends BaseQuickAdapter<LanguageItem, BaseViewHolder> {
    /**
     * Stays -1 when no item matches the current language and no row has been clicked.
     */
    private int selectedPosition = -1;

    public LanguageAdapter(List<LanguageItem> data) {
        super(R.layout.item_selection, data);
        setOnItemClickListener((adapter, view, position) -> setSelectedPosition(position));
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getLocale().getLanguage().equals(LocaleHelper.getLocale().getLanguage())) {
                    selectedPosition = i;
                    break;
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageItem item) {
        helper.setText(R.id.tv_name, item.getName())
                .setGone(R.id.iv_check, helper.getLayoutPosition() == selectedPosition);
    }

    /**
     * Get {@link LanguageItem} that is selected
     *
     * @return instance of {@link LanguageItem}
     */
    public LanguageItem getSelectedItem() {
        // Looks up the stored index directly, so a selection must exist before this is called.
        return mData.get(selectedPosition);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is needed so the previously selected row also loses its check mark.
        notifyDataSetChanged();
    }
}
