/*
 * Binds movie rows for a favorites-style list. After the base multi-click binding, it loads the
 * cover image, shows the title and a formatted review count, and maps the movie type to an action
 * label.
 */
package com.lanbetec.blitzandapp1.adapter;

import android.widget.ImageView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.data.network.response.MovieResponse;
import com.lanbetec.blitzandapp1.utils.GlideRequestsHelper;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.lanbetec.blitzandapp1.view.BaseMultiClickQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FilmListAdapter extends BaseMultiClickQuickAdapter<MovieResponse.MovieData, BaseViewHolder> {
    public FilmListAdapter(List<MovieResponse.MovieData> data) {
        super(R.layout.item_film_favorite, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MovieResponse.MovieData item) {
        super.convert(helper, item);

        ImageView imageView = helper.getView(R.id.iv_cover);
        GlideRequestsHelper.getGlideRequests(mContext)
                .load(item.getImage_url())
                .into(imageView);

        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_review, Utils.formatCounter(item.getReview_count()) + " reviews");

        // Type 3 maps to the favorite label, 2 to pre-sale and 1 to book now. The label is still
        // set for type 3 but hidden by the visibility call below, so the action only appears for
        // types other than 3.
        int resId = 0;
        switch (item.getType()) {
            case 3:
                resId = R.string.favorite;
                break;
            case 2:
                resId = R.string.pre_sale;
                break;
            case 1:
                resId = R.string.book_now;
                break;
        }
        helper.setText(R.id.tv_action, mContext.getResources().getText(resId))
                .setVisible(R.id.tv_action, item.getType() != 3);
    }
}
