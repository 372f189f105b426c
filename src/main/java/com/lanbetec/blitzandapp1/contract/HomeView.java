/*
 * Callbacks for the home screen, which receives banners, movie lists, promotions, news and
 * locations from a presenter, along with refresh, loading and empty states.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.data.network.response.BannerResponse;
import com.lanbetec.blitzandapp1.data.network.response.LocationResponse;
import com.lanbetec.blitzandapp1.data.network.response.MovieResponse;
import com.lanbetec.blitzandapp1.model.PromotionNewsData;

import java.util.ArrayList;
import java.util.List;

public interface HomeView extends BaseView {

    void showPromotions(List<PromotionNewsData> promoList);

    void showLoading();

    void showLocations(ArrayList<LocationResponse.LocationData> locationList, boolean clear);

    void hideLoading();

    /**
     * Takes the refresh state as a boolean, so one method covers both turning refreshing on and
     * turning it off.
     */
    void setRefreshing(boolean refresh);

    void showEmpty();

    void showNews(List<PromotionNewsData> newsList);

    void showNowShowing(List<MovieResponse.MovieData> nowShowingList);

    void showBanners(List<BannerResponse.BannerData> bannerList);

    void showComingSoon(List<MovieResponse.MovieData> comingSoonList);

    /**
     * Gets a single boolean, not a count, so the caller can only say whether unread items exist.
     */
    void showNotificationBadge(boolean hasUnread);

    void onLoadMoviesSuccess();

    void showMovieDetail(List<MovieResponse.MovieData> movieList);

    void onRemoveMovieSuccess();

    void showPromotionNews(List<PromotionNewsData> newsList);
}
