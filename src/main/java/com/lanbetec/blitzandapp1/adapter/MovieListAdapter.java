/*
 * Binds movie cards for listings. After the base multi-click binding it loads the cover and shows
 * the title, opening date and review count. It then uses the movie type and the favorite mode to
 * choose the action label and whether the favorite heart is shown.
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

public class MovieListAdapter extends BaseMultiClickQuickAdapter<MovieResponse.MovieData, BaseViewHolder> {
    /**
     * Set from the mode argument. A value of 0 treats type 2 movies as pre-sale, and any other
     * value treats them like favorites.
     */
    private int favoriteMode = 0;

    public MovieListAdapter(int layoutResId, List<MovieResponse.MovieData> data, int mode, boolean isFavorite) {
        super(layoutResId, data);
        favoriteMode = mode;
    }

    public MovieListAdapter(List<MovieResponse.MovieData> data, int mode, boolean isFavorite) {
        super(R.layout.item_film, data);
        favoriteMode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, MovieResponse.MovieData item) {
        super.convert(helper, item);

        ImageView imageView = helper.getView(R.id.iv_cover);

        GlideRequestsHelper.getGlideRequests(mContext)
                .load(item.getImage_url())
                .into(imageView);

        helper.setText(R.id.tv_title, item.getName());

        // By type: 3 gives the favorite label with the heart shown. Type 2 with mode 0 gives
        // pre-sale with the heart gone, and type 2 with any other mode matches type 3. Type 1
        // gives book now with the heart gone.
        int resId = 0;
        switch (item.getType()) {
            case 3:
                resId = R.string.favorite;
                helper.setGone(R.id.iv_favorite, true);
                break;
            case 2:
                if (favoriteMode == 0) {
                    helper.setGone(R.id.iv_favorite, false);
                    resId = R.string.pre_sale;
                } else {
                    resId = R.string.favorite;
                    helper.setGone(R.id.iv_favorite, true);
                }
                break;
            case 1:
                helper.setGone(R.id.iv_favorite, false);
                resId = R.string.book_now;
                break;
        }
        // The heart image follows is_favorite whether or not the icon is visible.
        helper.setVisible(R.id.tv_schedule, true)
                .setText(R.id.tv_schedule, mContext.getString(R.string.playing_on) + " " + Utils.changeFormatDate(item.getOpening_date()))
                .setText(R.id.tv_review, Utils.formatCounter(item.getReview_count()) + " reviews")
                .setText(R.id.tv_action, mContext.getResources().getText(resId))
                .setImageResource(R.id.iv_favorite, item.isIs_favorite() ? R.drawable.ic_fav_on : R.drawable.ic_fav_off);
    }
}
