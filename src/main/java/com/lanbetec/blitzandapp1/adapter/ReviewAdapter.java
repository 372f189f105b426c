/*
 * Binds each ReviewItem to an item_review row, showing the member's name, comment, avatar image, a
 * relative time and an optional rating. A rating of "-" means no rating: the rating icon and label
 * are then left unset and hidden. Any other rating text is shown as given, with an icon chosen
 * from it.
 */
package com.lanbetec.blitzandapp1.adapter;

import android.text.format.DateUtils;
import android.widget.ImageView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.model.dummy.ReviewItem;
import com.lanbetec.blitzandapp1.utils.GlideRequestsHelper;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ReviewAdapter extends BaseQuickAdapter<ReviewItem, BaseViewHolder> {
    public ReviewAdapter(List<ReviewItem> data) {
        super(R.layout.item_review, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewItem item) {
        // getRating must not be null, because equals is called on it here and again below.
        if (!item.getRating().equals("-")) {
            // The good icon is the default, so any rating other than "BAD" or "SO-SO" falls
            // through to it.
            int imageRes = R.drawable.ic_list_egg_good;
            String ratingStr = item.getRating();
            switch (item.getRating()) {
                case "BAD":
                    imageRes = R.drawable.ic_rating_bad;
                    break;
                case "SO-SO":
                    imageRes = R.drawable.ic_rating_so_so;
                    break;
            }

            helper.setImageResource(R.id.iv_rating, imageRes)
                    .setText(R.id.tv_rating, ratingStr);
        }

        // Gives the gap between the review's date and now as relative text, such as "5 minutes
        // ago". The minimum resolution is minutes, so seconds are never shown.
        String timeSpan = DateUtils
                .getRelativeTimeSpanString(Utils.DateToLong(item.getDate()),
                        System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
                .toString();

        // Glide loads the image from the given source into the row's ImageView without blocking
        // binding. Recycled rows get the new request for the new item.
        GlideRequestsHelper
                .getGlideRequests(mContext)
                .load(item.getImage())
                .into((ImageView) helper.getView(R.id.iv_image));

        helper.setText(R.id.tv_name, item.getMemberName())
                .setText(R.id.tv_review, item.getComment())
                .setText(R.id.tv_time, timeSpan)
                .setGone(R.id.tv_tag, item.isWatched())
                .setGone(R.id.iv_rating, !item.getRating().equals("-"))
                .setGone(R.id.tv_rating, !item.getRating().equals("-"));
    }
}
