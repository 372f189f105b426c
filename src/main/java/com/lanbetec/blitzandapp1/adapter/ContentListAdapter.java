/*
 * Binds promotion and news items into horizontal content cards. Each row loads its image through
 * the project's Glide request helper, shows the title in the chosen language, and shows how long
 * ago the item was entered as relative time text.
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

public class ContentListAdapter extends BaseQuickAdapter<PromotionNewsData, BaseViewHolder> {
    /**
     * Set once in the constructor. "en" in any letter case picks the English title, and every
     * other value picks the title_id field.
     */
    private String language = "en";

    public ContentListAdapter(List<PromotionNewsData> data, String language) {
        super(R.layout.item_content_horizontal, data);
        this.language = language;
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionNewsData item) {
        ImageView imageView = helper.getView(R.id.iv_content);
        GlideRequestsHelper.getGlideRequests(mContext)
                .load(item.getImage_url())
                .into(imageView);

        helper.setText(R.id.tv_content, language.equalsIgnoreCase("en") ? item.getTitle_en() : item.getTitle_id())
                .setText(R.id.tv_time, TimeAgo.using(Utils.DateToLong(item.getInput_date())));
    }
}
