/*
 * Renders cinema search results under plain section titles that do not expand or collapse. When
 * distance is shown, each cinema name uses the medium font and gets a distance line. Otherwise the
 * name uses the regular font and the distance view is gone.
 */
package com.lanbetec.blitzandapp1.adapter;

import android.widget.TextView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.model.CinemaGroup;
import com.lanbetec.blitzandapp1.model.CinemaModel;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

import java.util.List;

public class CinemaSearchAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private boolean showDistance;

    public CinemaSearchAdapter(List<MultiItemEntity> data, boolean showDistance) {
        super(data);
        addItemType(0, R.layout.item_search_section);
        addItemType(1, R.layout.item_search_cinema);

        this.showDistance = showDistance;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                CinemaGroup cinemaGroup = ((CinemaGroup) item);
                helper.setText(R.id.tv_section_name, cinemaGroup.getTitle());
                break;
            case 1:
                CinemaModel cinemaModel = ((CinemaModel) item);
                helper.setText(R.id.tv_name, cinemaModel.getName())
                        .setGone(R.id.tv_distance, showDistance);
                // The font is applied on every bind, so recycled rows always match the flag.
                CalligraphyUtils.applyFontToTextView(mContext, (TextView) helper.getView(R.id.tv_name),
                        mContext.getString(showDistance ? R.string.sfui_text_medium : R.string.sfui_text_regular));
                // The distance text is set only when it is shown; the hidden view keeps whatever
                // text it held.
                if (showDistance)
                    helper.setText(R.id.tv_distance, mContext.getString(R.string.km_away, Utils.formatNum(cinemaModel.getDistance())));
                break;
        }
    }
}
