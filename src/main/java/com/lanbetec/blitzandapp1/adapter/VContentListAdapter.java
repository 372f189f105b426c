/*
 * Binds promotion and news entries in a vertical list. Each image is loaded through the app's
 * Glide helper, and each entry shows a title and its age as relative time.
 */
package com.lanbetec.blitzandapp1.adapter;

import android.widget.ImageView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.model.PromotionNewsData;
import com.lanbetec.blitzandapp1.utils.GlideRequestsHelper;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.github.marlonlom.utilities.timeago.TimeAgo;

import java.util.List;

public class VContentListAdapter extends BaseQuickAdapter<PromotionNewsData, BaseViewHolder> {

    /**
     * Only assigned here, so convert picks getTitle_en(); any value other than "en" (case ignored)
     * would pick getTitle_id().
     */
    private String language="en";

    public VContentListAdapter(List<PromotionNewsData> data) {
        super(R.layout.item_content_vertical, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PromotionNewsData item) {

         ImageView image_promotion = baseViewHolder.getView(R.id.iv_content);
        GlideRequestsHelper.getGlideRequests(mContext)
                .load(item.getImage_url())
                .into(image_promotion);
        // Utils.DateToLong turns input_date into a millisecond timestamp that TimeAgo renders as
        // relative text.
        baseViewHolder.setText(R.id.tv_content, language.equalsIgnoreCase("en") ? item.getTitle_en() : item.getTitle_id())
                .setText(R.id.tv_time, TimeAgo.using(Utils.DateToLong(item.getInput_date())));


    }
}
