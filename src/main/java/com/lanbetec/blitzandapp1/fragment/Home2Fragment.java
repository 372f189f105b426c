/*
 * Drives a home screen with a banner pager, two horizontal movie rows, a promotions row and a
 * vertical news list, plus a top bar that fades in as the page scrolls. initViews attaches the
 * presenter, sets up scrolling and adapters, then resolves the saved location and requests data.
 * The presenter answers through the HomeView callbacks, which refill the list fields the adapters
 * were built on and then call notifyDataSetChanged. Subscriber methods react to location,
 * notification and ticket events. Becoming visible again, through onResume or onHiddenChanged,
 * refreshes the ticket badge and the banners.
 */
package com.lanbetec.blitzandapp1.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.BookingActivity;
import com.lanbetec.blitzandapp1.activity.LoginActivity;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.activity.PromoNewsDetailActivity;
import com.lanbetec.blitzandapp1.adapter.ContentListAdapter;
import com.lanbetec.blitzandapp1.adapter.MovieListAdapter;
import com.lanbetec.blitzandapp1.adapter.VContentListAdapter;
import com.lanbetec.blitzandapp1.base.BaseActivity;
import com.lanbetec.blitzandapp1.base.BasePresenterFragment;
import com.lanbetec.blitzandapp1.contract.HomeView;
import com.lanbetec.blitzandapp1.contract2.TicketsView;
import com.lanbetec.blitzandapp1.data.network.response.BannerResponse;
import com.lanbetec.blitzandapp1.data.network.response.LocationResponse;
import com.lanbetec.blitzandapp1.data.network.response.MovieResponse;
import com.lanbetec.blitzandapp1.dialog.LocationDialogFragment;
import com.lanbetec.blitzandapp1.dialog.SuccessPopupDialogFragment;
import com.lanbetec.blitzandapp1.event.LocationHolder;
import com.lanbetec.blitzandapp1.event.LocationListHolder;
import com.lanbetec.blitzandapp1.event.NotificationRefreshEvent;
import com.lanbetec.blitzandapp1.event.TabHolder;
import com.lanbetec.blitzandapp1.event.UpdateTicketEvent;
import com.lanbetec.blitzandapp1.presenter.HomePresenter;
import com.lanbetec.blitzandapp1.model.PromotionNewsData;
import com.lanbetec.blitzandapp1.model.SettingsManager;
import com.lanbetec.blitzandapp1.model.TicketUpcomingCount;
import com.lanbetec.blitzandapp1.utils.LocaleHelper;
import com.lanbetec.blitzandapp1.view.ContentRecyclerView;
import com.lanbetec.blitzandapp1.view.DrawableTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.github.nitrico.stickyscrollview.StickyScrollView;

import com.jaeger.library.StatusBarUtil;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import me.angeldevil.autoscrollviewpager.AutoScrollViewPager;
import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.Subscribe;

public class Home2Fragment extends BasePresenterFragment<HomePresenter> implements HomeView {

    @BindView(R.id.btn_notif)
    ImageView btnNotif;
    @BindView(R.id.btn_ticket)
    ImageView btnTicket;
    @BindView(R.id.vp_top_banner)
    AutoScrollViewPager vpTopBanner;
    @BindView(R.id.ci_top_indicator)
    CircleIndicator ciTopIndicator;

    @BindView(R.id.tv_promotions_see_all)
    View tvPromotionsSeeAll;
    @BindView(R.id.tv_news_see_all)
    View tvNewsSeeAll;

    @BindView(R.id.rv_playing)
    RecyclerView rvPlaying;
    @BindView(R.id.rv_upcoming)
    RecyclerView rvUpcoming;
    @BindView(R.id.rv_promotions)
    ContentRecyclerView rvPromotions;
    @BindView(R.id.rv_news)
    ContentRecyclerView rvNews;
    @BindView(R.id.osv_main)
    StickyScrollView osvMain;

    @BindView(R.id.rl_top_bar)
    ConstraintLayout rlTopBar;
    @BindView(R.id.v_playing_title)
    View vPlayingTitle;
    @BindView(R.id.tv_set_city)
    TextView tvSetCity;

    @BindView(R.id.tv_upcoming_title)
    TextView tvUpcomingTitle;
    @BindView(R.id.tv_playing_title)
    TextView tvPlayingTitle;

    @BindView(R.id.sticky_view)
    View stickyView;
    @BindView(R.id.layout_header_layer)
    View LayoutHeaderLayer;
    @BindView(R.id.rltopblack)
    View rltopblack;

    /**
     * Every load call goes through this field, and createPresenter returns it as is.
     * attachPresenter in initViews dereferences it, so it has to be set by then.
     */
    HomePresenter presenter;

    SettingsManager settingsManager;

    private MovieListAdapter playingAdapter;
    private MovieListAdapter upcomingAdapter;
    private ContentListAdapter promotionsAdapter;
    private VContentListAdapter newsAdapter;
    private LocationResponse.LocationData selectedLocation;

    /**
     * This is the pixel distance over which the top bar fades in. setupScrolling first sets it to
     * R.dimen.top_bar_height, and each global layout pass then replaces it with the banner pager's
     * measured height.
     */
    private int headerHeight;
    /**
     * Records which notification icon is showing, so the light icon is set once per change from an
     * opaque to a translucent top bar rather than on every scroll event.
     */
    private boolean notifIconLight = true;

    /**
     * These four lists back the adapters built in setupAdapters. The show* callbacks clear and
     * refill these same instances and then notify the adapters that were given them.
     */
    private List<PromotionNewsData> promotions = new ArrayList<>();
    private List<PromotionNewsData> news = new ArrayList<>();
    private List<MovieResponse.MovieData> playingMovies = new ArrayList<>();
    private List<MovieResponse.MovieData> upcomingMovies = new ArrayList<>();

    @BindView(R.id.v_upcoming)
    View vUpcoming;

    /**
     * Returns true when the token is valid. Otherwise it opens LoginActivity for a result with
     * request code 4 and returns false, so callers go on only on true.
     */
    public boolean checkLoginForFavorite() {
        boolean showLogin = !isTokenValid();
        if (showLogin) {
            startActivityForResult(LoginActivity.newIntent(getContext(), true), 4);
        }
        return !showLogin;
    }

    @Override
    protected HomePresenter createPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home2;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // The refresh runs only when the fragment becomes shown. It updates the ticket badge from
        // the activity, then loads banners with the loading indicator up until showBanners or an
        // error hides it. The MainActivity call below runs on both show and hide.
        if (!hidden) {
            onUpdateTicketEvent(null);
            showLoading();
            presenter.loadBanners();
        }

        if (getActivity() != null) {
            ((MainActivity) getActivity()).setContentFitsWindow(false);
        }
    }

    @Override
    public void onRemoveMovieSuccess() {
        // Reloads the row that showNowShowing fills, which is the upcoming list, so it reflects
        // the removed favorite.
        hideLoading();
        presenter.loadNowShowing();
    }

    @Override
    public void onTokenExpired() {
        hideLoading();
        // Clears the login state only when the host is a BaseActivity, then opens LoginActivity
        // with request code 1, whereas the favorite path uses 4.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).clearLoginState();
        }

        startActivityForResult(LoginActivity.newIntent(getContext(), true), 1);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Same refresh as in onHiddenChanged, done only while getActivity() is non-null and isHidden() is false.
        if (getActivity() != null) {
            if (!isHidden()) {
                onUpdateTicketEvent(null);
                showLoading();
                presenter.loadBanners();
            }
        }
    }

    @Override
    public void showBanners(List<BannerResponse.BannerData> banners) {
        hideLoading();

        // A null list only dismisses the loading indicator and leaves any earlier banner adapter
        // in place.
        if (banners == null) {
            return;
        }

        // Pages come from the captured banners list. Each page is an ImageView that
        // instantiateItem both adds to the container and returns as its key. That is why
        // isViewFromObject compares by identity and destroyItem casts the key back to a View.
        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return banners.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView view = new ImageView(container.getContext());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setAdjustViewBounds(true);
                Glide.with(container.getContext()).load(banners.get(position).getImage_url()).into(view);

                container.addView(view);

                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        };
        vpTopBanner.setAdapter(adapter);

    }

    @Override
    public void showLocations(ArrayList<LocationResponse.LocationData> locations, boolean proceedToBooking) {
        hideLoading();
        LocationDialogFragment.newInstance(locations, proceedToBooking).show(getChildFragmentManager(), LocationDialogFragment.class.getCanonicalName());
    }

    private void setupAdapters() {
        // The third argument is isTokenValid() evaluated once here, so a login that happens later
        // does not change what this adapter was given.
        playingAdapter = new MovieListAdapter(playingMovies, 0, isTokenValid());
        playingAdapter.setChildClickIds(R.id.btn_action, R.id.layout_root);
        playingAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            if (getActivity() == null) {
                return;
            }

            switch (view.getId()) {
                // The playing row's action button starts booking straight away. layout_root
                // instead opens MovieDetailFragment in MainActivity slot 1, after a bounds check
                // on the list.
                case R.id.btn_action:
                    startActivity(BookingActivity.createIntentWithTag(getContext(), true, playingMovies.get(position).getId(), null, null));
                    break;
                case R.id.layout_root:
                    if (getActivity() != null && playingMovies != null && playingMovies.size() > position) {
                        ((MainActivity) getActivity()).showFragmentAt(MovieDetailFragment.newInstance
                                (playingMovies.get(position).getId()), 1);
                    }
                    break;
            }
        });

        upcomingAdapter = new MovieListAdapter(upcomingMovies, 1, isTokenValid());
        upcomingAdapter.setChildClickIds(R.id.btn_action, R.id.layout_root);
        upcomingAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            if (getActivity() == null) {
                return;
            }

            switch (view.getId()) {
                case R.id.btn_action:
                    // The upcoming row's action button toggles a favorite. After checkLogin(true),
                    // a bounds check and a non-empty id, is_favorite chooses between remove and
                    // add. The HomeView callbacks onRemoveMovieSuccess and onLoadMoviesSuccess
                    // both reload this row.
                    if (checkLogin(true)) {
                        if (upcomingMovies != null
                                && upcomingMovies.size() > position
                                && !TextUtils.isEmpty(upcomingMovies.get(position).getId())
                        ) {
                            showLoading();

                            if (checkLoginForFavorite()) {
                                boolean isFav = upcomingMovies.get(position).isIs_favorite();
                                showLoading();
                                if (isFav) {
                                    presenter.removeFavoriteMovie(upcomingMovies.get(position).getId());
                                } else {
                                    presenter.addFavoriteMovie(upcomingMovies.get(position).getId());
                                }
                            }
                        }
                    }
                    break;
                case R.id.layout_root:
                    // Upcoming items open the same detail fragment, but through
                    // newInstanceWithBookingFlag with true.
                    if (getActivity() != null && upcomingMovies != null && upcomingMovies.size() > position) {
                        ((MainActivity) getActivity()).showFragmentAt(MovieDetailFragment.newInstanceWithBookingFlag
                                (upcomingMovies.get(position).getId(), true), 1);
                    }
                    break;
            }
        });

        // Promotions get the current locale's language code. Both content rows open
        // PromoNewsDetailActivity with the item id and either "promotions_type" or "news_type",
        // after checking that the index is in range.
        promotionsAdapter = new ContentListAdapter(promotions, LocaleHelper.getLocale().getLanguage());
        promotionsAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            if (promotions != null && promotions.size() > i)
                startActivity(PromoNewsDetailActivity.createIntent(getContext(), promotions.get(i).getId(), "promotions_type"));
        });

        newsAdapter = new VContentListAdapter(news);
        newsAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            if (news != null && news.size() > i)
                startActivity(PromoNewsDetailActivity.createIntent(getContext(), news.get(i).getId(), "news_type"));
        });

        // Three rows scroll horizontally, while the news list uses the default vertical
        // LinearLayoutManager.
        rvPlaying.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvPlaying.setAdapter(playingAdapter);
        rvUpcoming.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvUpcoming.setAdapter(upcomingAdapter);
        rvPromotions.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvPromotions.setAdapter(promotionsAdapter);
        rvNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvNews.setAdapter(newsAdapter);
    }


    @Override
    public void initViews() {
        // The order matters. The presenter gets this view before any load, and setupAdapters must
        // run before loadSelectedLocation, because the callbacks those loads trigger call
        // notifyDataSetChanged on the adapters it creates.
        attachPresenter();

        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setContentFitsWindow(false);
        }

        setupScrolling();
        setupAdapters();

        loadSelectedLocation();
    }

    private void setupScrolling() {
        // The top bar, the black layer and the fake status bar start fully transparent and become
        // visible only through the scroll listener below.
        rlTopBar.setAlpha(0);
        rltopblack.setAlpha(0);
        fakeStatusBar.setAlpha(0);
        ViewTreeObserver vto = vpTopBanner.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (vpTopBanner != null) {
                    // Runs on every layout pass. headerHeight takes the pager's measured height,
                    // which overrides the dimension set at the end of this method, and the header
                    // layer is resized to match.
                    headerHeight = vpTopBanner.getMeasuredHeight();
                    LayoutHeaderLayer.getLayoutParams().height = headerHeight;
                }
            }
        });
        osvMain.addOnStickyScrollViewListener((l, t, oldl, oldt) -> {

            // Gives a parallax effect: the banner moves at half the scroll speed. t / 2 is integer
            // division, so t = 101 gives 50.
            vpTopBanner.setTranslationY(t / 2);

            if (!(isVisible()))
                return;

            // With headerHeight 400 and t 200, the top bar and fake status bar get alpha 0.5. The
            // black layer reaches min(1, 400 / 400) = 1, twice as fast. The sticky view stays
            // visible until t reaches 400.
            float topBarAlpha = Math.min(1, t / (float) headerHeight);
            float topBarAlphaBlack = Math.min(1, t * 2 / (float) headerHeight);
            stickyView.setVisibility(t >= headerHeight ? View.GONE : View.VISIBLE);
            rlTopBar.setAlpha(topBarAlpha);
            rltopblack.setAlpha(topBarAlphaBlack);
            fakeStatusBar.setAlpha(topBarAlpha);
            final FragmentActivity fragmentActivity = getActivity();
            // At full opacity the status bar goes to light mode with the dark notification icon,
            // and the small ticket views show only if hasTicket was set by a loaded ticket image.
            // Below full opacity, the light icon and hidden ticket views are restored once per
            // change, as guarded by notifIconLight.
            if (topBarAlpha == 1) {
                StatusBarUtil.setLightMode(fragmentActivity);
                btnNotif.setImageResource(R.drawable.ic_header_notif_dark);
                btnTicketSmall.setVisibility(hasTicket ? View.VISIBLE : View.GONE);
                txtTicketSmall.setVisibility(hasTicket ? View.VISIBLE : View.GONE);
                notifIconLight = true;
            } else {
                StatusBarUtil.setDarkMode(fragmentActivity);
                if (notifIconLight) {
                    btnNotif.setImageResource(R.drawable.ic_header_notif_light);
                    btnTicketSmall.setVisibility(View.GONE);
                    txtTicketSmall.setVisibility(View.GONE);

                    notifIconLight = false;
                }
            }
        });
        // This is the starting fade distance, used until the first global layout supplies the
        // banner's measured height.
        headerHeight = getResources().getDimensionPixelSize(R.dimen.top_bar_height);
    }

    private void loadSelectedLocation() {
        showLoading();

        // Picks the saved location from the presenter's list by matching its id with
        // settingsManager. If no match is found, onLocationChanged can still fill it in when a
        // LocationListHolder event arrives.
        List<LocationResponse.LocationData> locations = presenter.getLocations();
        if (locations != null && locations.size() > 0) {
            for (LocationResponse.LocationData location : locations) {
                if (location.getId().equals(settingsManager.getSelectedLocationId())) {
                    selectedLocation = location;
                    break;
                }
            }
            if (selectedLocation != null) loadLocationData();
        }

        // The notification count loads only with a valid token, while promotions and news load
        // regardless.
        if (isTokenValid()) {
            presenter.loadNotificationCount();
        }
        presenter.loadPromotionNews();
        presenter.loadPromotions();
    }

    private void loadLocationData() {
        showLoading();
        // Only loadMovieDetail receives the location id. Its result arrives in showMovieDetail,
        // which fills the playing row.
        presenter.loadMovieDetail(selectedLocation.getId());
        presenter.loadNowShowing();
    }

    @Override
    public void showError(String errorMessage, int code) {
        // The loading indicator is dismissed before delegating, so an error does not leave it
        // showing.
        hideLoading();
        super.showError(errorMessage, code);
    }

    @Override
    public void showMessage(String message) {
        hideLoading();
        super.showMessage(message);
    }

    @Override
    public void showMovieDetail(List<MovieResponse.MovieData> movies) {
        hideLoading();
        // Fills the playing row, not the upcoming one, and keeps at most the first 6 movies: 10
        // incoming movies give items 0 to 5, and 3 give all 3. Null input leaves the row
        // unchanged.
        if (movies != null) {
            playingMovies.clear();

            int size = movies.size();
            if (size > 6) {
                size = 6;
            }
            for (int i = 0; i < size; i++) {
                playingMovies.add(movies.get(i));
            }
            playingAdapter.removeAllFooterView();
            playingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNowShowing(List<MovieResponse.MovieData> movies) {
        hideLoading();
        // Fills the upcoming row with the same cap of 6; showComingSoon also routes here.
        if (movies != null) {
            upcomingMovies.clear();

            int size = movies.size();
            if (size > 6) {
                size = 6;
            }
            for (int i = 0; i < size; i++) {
                upcomingMovies.add(movies.get(i));
            }
            upcomingAdapter.removeAllFooterView();
            upcomingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showPromotions(List<PromotionNewsData> promotionsInput) {
        hideLoading();
        // Promotions, and news below, are capped at 4 items the same way, and null input keeps the
        // current list.
        if (promotionsInput != null) {
            promotions.clear();

            int size = promotionsInput.size();
            if (size > 4) {
                size = 4;
            }
            for (int i = 0; i < size; i++) {
                promotions.add(promotionsInput.get(i));
            }
            promotionsAdapter.removeAllFooterView();
            promotionsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNews(List<PromotionNewsData> newsInput) {
        hideLoading();
        if (newsInput != null) {
            news.clear();

            int size = newsInput.size();
            if (size > 4) {
                size = 4;
            }
            for (int i = 0; i < size; i++) {
                news.add(newsInput.get(i));
            }
            newsAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onLocationChanged(LocationListHolder holder) {
        // Acts only while no location is chosen yet, so a later list event never replaces one
        // already picked. The matching loop is the same as in loadSelectedLocation.
        if (!isDetached() && selectedLocation == null && holder.getLocations() != null && holder.getLocations().size() > 0 && settingsManager != null) {
            for (LocationResponse.LocationData location : holder.getLocations()) {
                if (location.getId().equals(settingsManager.getSelectedLocationId())) {
                    selectedLocation = location;
                    break;
                }
            }
            if (selectedLocation != null) loadLocationData();
        }
    }

    @Subscribe
    public void onLocationRefresh(LocationHolder holder) {
        // Unlike onLocationChanged, this always replaces the selected location and reloads its
        // rows whenever the event carries one.
        if (holder.getLocation() != null) {
            selectedLocation = holder.getLocation();
            loadLocationData();
        }
    }

    @Override
    public void onLoadMoviesSuccess() {
        // Reloads the upcoming row, then shows a success popup with the add-favorite message.
        presenter.loadNowShowing();

        SuccessPopupDialogFragment.newInstance(getString(R.string.success), getString(R.string.success_add_favorite)).show(getChildFragmentManager(), SuccessPopupDialogFragment.class.getCanonicalName());
    }

    @Subscribe
    public void onNotificationRefresh(NotificationRefreshEvent event) {
        presenter.loadNotificationCount();
    }

    @Override
    public void showNotificationBadge(boolean unread) {
        // An unread notification shows the badge, and no unread notification removes it with GONE.
        vNotifUnread.setVisibility(unread ? View.VISIBLE : View.GONE);
    }

    @BindView(R.id.v_notif_unread)
    View vNotifUnread;

    @Subscribe
    public void onRefreshView(TabHolder holder) {
    }

    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;

    @Override
    public void preAttach() {
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @BindView(R.id.btn_ticket_small)
    ImageView btnTicketSmall;
    @BindView(R.id.txt_ticket)
    TextView txtTicket;


    @BindView(R.id.txt_ticket_small)
    TextView txtTicketSmall;

    /**
     * Set true only when the ticket image finishes loading, and false when the count is zero or
     * missing. The scroll listener reads it to decide whether the small ticket views show over an
     * opaque top bar.
     */
    private boolean hasTicket = false;

    @Subscribe
    public void onUpdateTicketEvent(UpdateTicketEvent event) {
        if (getActivity() != null) {
            // getActivity() must implement TicketsView, otherwise this cast throws ClassCastException.
            TicketUpcomingCount ticketIcon = ((TicketsView) getActivity()).getUpcomingCount();

            // With a positive count the number shows at once, while the image and hasTicket wait
            // for Glide to deliver the blurred drawable. With no count, the text goes INVISIBLE,
            // which keeps its space, and the image goes GONE.
            if (ticketIcon != null && ticketIcon.getCount() > 0) {
                txtTicketSmall.setVisibility(View.VISIBLE);
                txtTicketSmall.setText(String.valueOf(ticketIcon.getCount()));
                Glide.with(this).load(ticketIcon.getImageUrl()).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3))).into(new DrawableTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        btnTicketSmall.setImageDrawable(resource);
                        btnTicketSmall.setVisibility(View.VISIBLE);
                        hasTicket = true;
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });

            } else {
                txtTicketSmall.setVisibility(View.INVISIBLE);
                btnTicketSmall.setVisibility(View.GONE);
                hasTicket = false;
            }
        }
    }

    public void attachPresenter() {
        presenter.setView(this);
    }

    /**
     * The news row; the presenter reports it under this name.
     */
    @Override
    public void showPromotionNews(List<PromotionNewsData> newsList) {
        showNews(newsList);
    }

    /**
     * The coming-soon movies are the row showNowShowing fills (the upcoming list).
     */
    @Override
    public void showComingSoon(List<MovieResponse.MovieData> comingSoonList) {
        showNowShowing(comingSoonList);
    }

    @Override
    public void setRefreshing(boolean refresh) {
        // Maps the presenter's refresh state directly onto the loading indicator.
        if (refresh) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void showEmpty() {
        // An empty result only dismisses the loading indicator, and every list keeps its current
        // contents.
        hideLoading();
    }
}
