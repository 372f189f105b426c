/*
 * Callbacks for a snack ordering screen: snack categories and banners, cinemas and locations to
 * pick from, a summary, and the results of submitting or cancelling a snack booking.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.data.network.response.BannerSnackResponse;
import com.lanbetec.blitzandapp1.data.network.response.LocationResponse;
import com.lanbetec.blitzandapp1.data.network.response.booking.SnackCategoryCnxItem;
import com.lanbetec.blitzandapp1.model.CinemaModel;

import java.util.ArrayList;
import java.util.List;

public interface SnackView extends BaseView {

    /**
     * showSnacks and showSnackCategories take the same SnackCategoryCnxItem list, as showBanners
     * and showBannerSnacks share one banner list, so callers pick between them by name.
     */
    void showSnacks(List<SnackCategoryCnxItem> snackList);

    void showEmpty();

    void showSummary();

    void showLoading();

    /**
     * showLocations and showCinemasByLocation share the list-plus-clear-flag signature used by the
     * cinema contracts.
     */
    void showLocations(ArrayList<LocationResponse.LocationData> locationList, boolean clear);

    void hideLoading();

    /**
     * Same three-list, two-flag signature as CinemaDetailView.showCinemas.
     */
    void showCinemas(List<CinemaModel> favList, List<CinemaModel> otherList, List<CinemaModel> timeOnlyList, boolean selectLleft, boolean selectRight);

    void showBanners(List<BannerSnackResponse.BannerSnackData> bannerList);

    void showSnackCategories(List<SnackCategoryCnxItem> snackList);

    void onSnackCategoriesFailed();

    void onSnackBookingSubmitted();

    void onBookingCancelled();

    void showBannerSnacks(List<BannerSnackResponse.BannerSnackData> bannerList);

    void showCinemasByLocation(ArrayList<LocationResponse.LocationData> locationList, boolean clear);
}
