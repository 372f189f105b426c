/*
 * Runs the home screen: a rotating banner pager, two horizontal movie rows switched by tabs, a
 * promotions row, a short news list, and ticket and notification buttons in a top bar that fades
 * in as the page scrolls. initViews attaches the injected presenter, sets up the scroll effects
 * and the adapters, and then calls loadHomeData to start the presenter's requests. The presenter
 * answers through the HomeView callbacks, which clear and refill the lists given to the adapters,
 * call notifyDataSetChanged and hide the shared loader overlay. Methods marked @Subscribe take
 * EventBus events on the main thread for location, ticket and notification changes and start the
 * matching reloads.
 */
package com.lanbetec.blitzandapp1.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.BookingActivity;
import com.lanbetec.blitzandapp1.activity.LoginActivity;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.activity.NotificationActivity;
import com.lanbetec.blitzandapp1.activity.PromoNewsActivity;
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
import com.lanbetec.blitzandapp1.data.network.response.MovieResponse.MovieData;
import com.lanbetec.blitzandapp1.dialog.LocationDialogFragment;
import com.lanbetec.blitzandapp1.dialog.SuccessPopupDialogFragment;
import com.lanbetec.blitzandapp1.dialog.TicketDialogFragment;
import com.lanbetec.blitzandapp1.event.LocationHolder;
import com.lanbetec.blitzandapp1.event.LocationListHolder;
import com.lanbetec.blitzandapp1.event.NotificationRefreshEvent;
import com.lanbetec.blitzandapp1.event.UpdateTicketEvent;
import com.lanbetec.blitzandapp1.event.TabHolder;
import com.lanbetec.blitzandapp1.event.TextHolder;
import com.lanbetec.blitzandapp1.model.PromotionNewsData;
import com.lanbetec.blitzandapp1.model.SettingsManager;
import com.lanbetec.blitzandapp1.model.TicketUpcomingCount;
import com.lanbetec.blitzandapp1.presenter.HomePresenter;
import com.lanbetec.blitzandapp1.utils.GlideRequestsHelper;
import com.lanbetec.blitzandapp1.utils.LocaleHelper;
import com.lanbetec.blitzandapp1.utils.Utils;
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

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.BlurTransformation;
import me.angeldevil.autoscrollviewpager.AutoScrollViewPager;
import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements HomeView so HomePresenter can push banners, movies, promotions, news, locations and
 * errors back here; createPresenter returns the Dagger-injected presenter rather than building
 * one.
 */
public class HomeFragment extends BasePresenterFragment<HomePresenter> implements HomeView {
    /**
     * ButterKnife binds these views from the layout ids; the scroll listener fades the top bar,
     * the black layer and the fake status bar, and loader is the overlay that each request shows
     * and each result or error callback hides.
     */
    @BindView(R.id.ll_top_bar)               ConstraintLayout rlTopBar;
    @BindView(R.id.stiky_view)               View stickyView;
    @BindView(R.id.rl_topblack)              View rltopblack;
    @BindView(R.id.osv_main)           StickyScrollView osvMain;
    @BindView(R.id.vp_top_banner)    AutoScrollViewPager vpTopBanner;
    @BindView(R.id.ci_top_indicator)  CircleIndicator          ciTopIndicator;
    @BindView(R.id.layout_header_layer) View                   LayoutHeaderLayer;
    @BindView(R.id.btn_ticket)        ImageView                btnTicket;
    @BindView(R.id.btn_ticket_small)  ImageView                btnTicketSmall;
    @BindView(R.id.btn_notif)         ImageView                btnNotif;
    @BindView(R.id.v_notif_unread)    View                     vNotifUnread;
    @BindView(R.id.txt_ticket)        TextView                 txtTicket;
    @BindView(R.id.txt_ticket_small)  TextView                 txtTicketSmall;
    @BindView(R.id.tv_set_city)       TextView                 tvSetCity;
    @BindView(R.id.tv_playing_title)  TextView                 tvPlayingTitle;
    @BindView(R.id.tv_upcoming_title) TextView                 tvUpcomingTitle;
    @BindView(R.id.tv_news_seeall)    View                     tvNewsSeeAll;
    @BindView(R.id.tv_promotions_seeall) View                  tvPromotionsSeeAll;
    @BindView(R.id.v_playing_title)   View                     vPlayingTitle;
    @BindView(R.id.v_upcoming)        View                     vUpcoming;
    @BindView(R.id.rv_playing)        RecyclerView             rvPlaying;
    @BindView(R.id.rv_upcoming)       RecyclerView             rvUpcoming;
    @BindView(R.id.rv_news)           ContentRecyclerView      rvNews;
    @BindView(R.id.rv_promotions)     ContentRecyclerView      rvPromotions;
    @BindView(R.id.fake_status_bar)   View                     fakeStatusBar;
    @BindView(R.id.tv_app_stat)       TextView                 tvAppStat;
    @BindView(R.id.loader)            RelativeLayout           loader;
    /**
     * Scroll distance in pixels at which the top bar becomes fully opaque; it starts at
     * top_bar_height and is replaced by the banner's measured height on each global layout.
     */
    private   int                      headerHeight;
    /**
     * Remembers which notification icon is showing, so the partly transparent branch swaps icons
     * and hides the small ticket once per transition rather than on every scroll event; it starts
     * true so the first scroll below full opacity applies the light icon.
     */
    private   boolean                  notifIconDark  = true;
    /**
     * True once a ticket image has been set on the buttons, false when there is no upcoming
     * ticket; read when the bar turns opaque to decide whether the small ticket button and its
     * count appear.
     */
    private   boolean                  hasTicket      = false;
    /**
     * These lists are given to the adapters once; the show callbacks refill them in place (at most
     * four promotions or news items and six movies), so the click listeners check the tapped
     * position against the current size.
     */
    private   List<PromotionNewsData> promoList       = new ArrayList<>();
    private   List<PromotionNewsData> newsList        = new ArrayList<>();
    private   List<MovieData>         playingList     = new ArrayList<>();
    private   List<MovieData>         upcomingList    = new ArrayList<>();
    private   ContentListAdapter      promoAdapter;
    private   VContentListAdapter     newsAdapter;
    private   MovieListAdapter        playingAdapter;
    private   MovieListAdapter        upcomingAdapter;
    /**
     * City whose movies are shown; null until a saved id is matched or a LocationHolder event sets
     * it, and while it is non-null, LocationListHolder events are ignored.
     */
    private   LocationResponse.LocationData selectedLocation;

    /**
     * Filled by AndroidSupportInjection in preAttach; every presenter call in this class goes
     * through this field.
     */
    @Inject HomePresenter presenter;
    @Inject SettingsManager settingsManager;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Builds the four adapters over the backing lists and wires their clicks; the show callbacks
     * call methods on these adapters, so this must run before any result arrives. The second
     * MovieListAdapter argument (0 for playing, 1 for upcoming) and the login flag are passed as
     * they stand.
     */
    private void initRecyclerViews() {
        playingAdapter = new MovieListAdapter(playingList, 0, isTokenValid());
        playingAdapter.setChildClickIds(R.id.btn_action, R.id.layout_root);
        // The root view opens the movie detail inside MainActivity at index 1, and the action
        // button opens BookingActivity for that movie's id; the getActivity check drops clicks
        // that arrive after detaching.
        playingAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            if (getActivity() != null) {
                switch (view.getId()) {
                    case R.id.layout_root:
                        if (playingList != null && playingList.size() > i) {
                            ((MainActivity) getActivity())
                                    .showFragmentAt(MovieDetailFragment.newInstance(playingList.get(i).getId()), 1);
                        }
                        break;
                    case R.id.btn_action:
                        startActivity(BookingActivity.createIntentWithTag(getContext(),
                                true,
                                playingList.get(i).getId(),
                                null, null));
                        break;
                }
            }
        });
        rvPlaying.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvPlaying.setAdapter(playingAdapter);

        upcomingAdapter = new MovieListAdapter(upcomingList, 1, isTokenValid());
        upcomingAdapter.setChildClickIds(R.id.btn_action, R.id.layout_root);
        // Same wiring as the playing row, except that the root opens the detail through
        // newInstanceWithBookingFlag with true, and the action button toggles the favourite state
        // instead of booking.
        upcomingAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            if (getActivity() != null) {
                switch (view.getId()) {
                    case R.id.layout_root:
                        if (upcomingList != null && upcomingList.size() > i) {
                            ((MainActivity) getActivity())
                                    .showFragmentAt(MovieDetailFragment.newInstanceWithBookingFlag(upcomingList.get(i).getId(),true), 1);
                        }
                        break;
                    case R.id.btn_action:
                        // A favourite toggle needs a passing checkLogin, a position within range
                        // and a non-empty id; isIs_favorite then picks remove or add.
                        // checkLoggedIn opens the login screen with request code 4 if the token is
                        // invalid. onLoadMoviesSuccess and onRemoveMovieSuccess later hide the
                        // loading state and request loadNowShowing again.
                        if (checkLogin(true)) {
                            if (upcomingList != null && upcomingList.size() > i && ! TextUtils.isEmpty(upcomingList.get(i).getId())) {
                                showLoading();
                                if (checkLoggedIn()) {
                                    boolean isFavorite = upcomingList.get(i).isIs_favorite();
                                    showLoading();
                                    if (isFavorite) {
                                        presenter.removeFavoriteMovie(upcomingList.get(i).getId());
                                    } else {
                                        presenter.addFavoriteMovie(upcomingList.get(i).getId());
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        });
        rvUpcoming.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvUpcoming.setAdapter(upcomingAdapter);

        // The promotions adapter gets the current locale's language code; a tap opens the detail
        // screen with the id and the type string "promotions_type".
        promoAdapter = new ContentListAdapter(promoList, LocaleHelper.getLocale().getLanguage());
        promoAdapter.setOnItemClickListener(((baseQuickAdapter, view, i) -> {
            if (promoList != null && promoList.size() > i) {
                startActivity(PromoNewsDetailActivity.createIntent(getContext(), promoList.get(i).getId(), "promotions_type"));
            }
        }));
        rvPromotions.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvPromotions.setAdapter(promoAdapter);

        newsAdapter = new VContentListAdapter(newsList);
        newsAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            if (newsList != null && newsList.size() > i) {
                startActivity(PromoNewsDetailActivity.createIntent(getContext(), newsList.get(i).getId(), "news_type"));
            }
        });
        rvNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvNews.setAdapter(newsAdapter);
        // Nested scrolling is off, so the vertical news list moves with the outer scroll view and
        // does not scroll on its own.
        rvNews.setNestedScrollingEnabled(false);
    }

    /**
     * Used by the footer views of the two movie rows (false from the playing row, true from the
     * upcoming row), always passing true as the first MoviesFragment flag; it does nothing unless
     * the host is MainActivity.
     */
    private void openMovieList(boolean isUpcoming) {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showFragment(MoviesFragment.newInstance(true, isUpcoming));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void preAttach() {
        // Injection fills the @Inject fields presenter and settingsManager, which initViews and
        // every callback depend on.
        AndroidSupportInjection.inject(this);
    }

    /**
     * Needs a non-null selectedLocation. It shows the city name and starts two presenter loads,
     * first loadMovieDetail keyed by the city's id and then loadNowShowing; whichever result or
     * error callback arrives first hides the loader.
     */
    private void showSelectedCity() {
        tvSetCity.setText(selectedLocation.getName());
        loader.setVisibility(View.VISIBLE);
        presenter.loadMovieDetail(selectedLocation.getId());
        presenter.loadNowShowing();
    }

    /**
     * Order matters: the presenter gets its view first so callbacks have a target. The status bar
     * is made fully transparent and MainActivity is told not to fit system windows, so content can
     * extend under it while fakeStatusBar fades in on scroll. Scroll effects and adapters are then
     * set up before loadHomeData starts the requests that fill them.
     */
    @Override
    public void initViews() {
        attachPresenter();
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setContentFitsWindow(false);
        }
        initTopBarScroll();
        initRecyclerViews();
        loadHomeData();
    }

    // Fades in the top bar and moves the banner as the page scrolls
    private void initTopBarScroll() {
        // All three start fully transparent, so the page opens showing only the banner; the scroll
        // listener raises their alpha.
        rlTopBar.setAlpha(0f);
        rltopblack.setAlpha(0f);
        fakeStatusBar.setAlpha(0f);

        ViewTreeObserver vto = vpTopBanner.getViewTreeObserver();
        // The listener stays registered, so each layout pass re-reads the banner's height and
        // stretches the header layer to match.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                    // Keep the header layer as tall as the banner
                    ViewGroup vg = vpTopBanner;
                    if (vg != null) {
                        headerHeight = vpTopBanner.getMeasuredHeight();
                        LayoutHeaderLayer.getLayoutParams().height = headerHeight;
                    }
            }
        });

        // t is the new scroll top in pixels. The banner moves down by half the scroll using
        // integer division (t=101 gives 50) for a parallax effect. alpha reaches 1 at
        // t=headerHeight and the black layer twice as fast: with headerHeight 600 and t=150, alpha
        // is 0.25 and alphablack is 0.5, and at t=300 alphablack is already 1.
        osvMain.addOnStickyScrollViewListener((v, l, t, oldTop) -> {
            vpTopBanner.setTranslationY(t/2);
            // While the fragment is hidden only the banner translation runs, so a hidden tab never
            // changes the activity's status bar mode or the icons.
            if(isVisible()) {
                float alpha = Math.min(1f, (float) t / headerHeight);
                float alphablack = Math.min(1f, (float) t*2 / headerHeight);
                // The sticky view is removed once the scroll passes the header height and comes
                // back when the page scrolls above it.
                stickyView.setVisibility(t >= headerHeight ? View.GONE : View.VISIBLE);
                rlTopBar.setAlpha(alpha);
                rltopblack.setAlpha(alphablack);
                fakeStatusBar.setAlpha(alpha);

                FragmentActivity aActivity = getActivity();
                // At full opacity the bar uses light status bar mode, the dark notification icon
                // and, if hasTicket, the small ticket. Below full opacity dark mode is set on
                // every event, but the icon swap and hiding the small ticket run only once,
                // guarded by notifIconDark.
                if(alpha==1){
                    StatusBarUtil.setLightMode(aActivity);
                    btnNotif.setImageResource(R.drawable.ic_header_notif_dark);
                    btnTicketSmall.setVisibility(hasTicket? View.VISIBLE: View.GONE);
                    txtTicketSmall.setVisibility(hasTicket? View.VISIBLE:View.GONE);
                    notifIconDark = true;
                }else{
                    StatusBarUtil.setDarkMode(aActivity);
                    if(notifIconDark){
                        btnNotif.setImageResource(R.drawable.ic_header_notif_light);
                        btnTicketSmall.setVisibility(View.GONE);
                        txtTicketSmall.setVisibility(View.GONE);
                        notifIconDark = false;
                    }
                }
            }
        });
        // Initial value used by the scroll listener until the global layout listener replaces it
        // with the banner's measured height.
        headerHeight = getResources()
                .getDimensionPixelSize(R.dimen.top_bar_height);
        tvAppStat.setVisibility(View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Tabs switched by show and hide receive no onResume, so when shown again this refreshes
        // the ticket buttons and reloads the banners, as onResume does; the fits-window flag is
        // reset on every hide or show.
        super.onHiddenChanged(hidden);
        if(!hidden){
            // The event argument is never read, so passing null just reruns the ticket refresh.
            onUpdateTicketEvent(null);
            loader.setVisibility(View.VISIBLE);
            presenter.loadBanners();
        }
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setContentFitsWindow(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment is skipped here, because onHiddenChanged does the same refresh when
        // the tab is shown.
        if (getActivity() != null && !isHidden()) {
            onUpdateTicketEvent(null);
            loader.setVisibility(View.VISIBLE);
            presenter.loadBanners();
        }
    }

    @OnClick({R.id.btn_ticket, R.id.btn_ticket_small})
    void onTicketPressed() {
        // checkLogin(true) gates the dialog; it is shown in the child fragment manager under its
        // canonical class name as the tag.
        if (checkLogin(true)) {
            TicketDialogFragment.newInstance().show(getChildFragmentManager(),
                    TicketDialogFragment.class.getCanonicalName());
        }
    }

    @OnClick(R.id.btn_notif)
    void onNotification() {
        startActivity(NotificationActivity.createIntent(getActivity()));
    }

    @Override
    public void showNotificationBadge(boolean unread) {
        vNotifUnread.setVisibility(unread ? View.VISIBLE : View.GONE);
    }

    /**
     * The promotions footer also calls this with tvPromotionsSeeAll, which gives false and so
     * opens the promotions list.
     */
    @OnClick({R.id.tv_see_all_news, R.id.tv_news_seeall, R.id.tv_see_all_promotions, R.id.tv_promotions_seeall})
    void onSeeAllPromoNews(View v) {
        // The flag is true for the two news ids and false for the two promotions ids.
        startActivity(PromoNewsActivity.createIntent(getContext(), v.getId() == R.id.tv_news_seeall || v.getId() == R.id.tv_see_all_news));
    }

    @OnClick({R.id.ll_playing})
    void onPlayingList() {
        // Selects the playing tab: its underline and list are visible, the upcoming underline is
        // INVISIBLE so it keeps its space, and the upcoming list is GONE.
        vPlayingTitle.setVisibility(View.VISIBLE);
        vUpcoming.setVisibility(View.INVISIBLE);
        rvPlaying.setVisibility(View.VISIBLE);
        rvUpcoming.setVisibility(View.GONE);
        tvPlayingTitle.setTextColor(getResources().getColor(R.color.dark_charcoal));
        tvUpcomingTitle.setTextColor(getResources().getColor(R.color.dark_inactive));
    }

    @OnClick({R.id.ll_upcoming})
    void onUpcomingList() {
        // Selects the upcoming tab; here the playing list is made INVISIBLE rather than GONE, so
        // it keeps its layout space.
        vPlayingTitle.setVisibility(View.INVISIBLE);
        vUpcoming.setVisibility(View.VISIBLE);
        rvPlaying.setVisibility(View.INVISIBLE);
        rvUpcoming.setVisibility(View.VISIBLE);
        tvPlayingTitle.setTextColor(getResources().getColor(R.color.dark_inactive));
        tvUpcomingTitle.setTextColor(getResources().getColor(R.color.dark_charcoal));
    }

    @OnClick(R.id.tv_set_city)
    void onSetCity() {
        // Asks the presenter for nearby cinemas at getLocation(); the loader stays up until a
        // callback such as showLocations, which opens the location dialog, or an error hides it.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            loader.setVisibility(View.VISIBLE);
            presenter.loadNearbyCinemas(getLocation());
        }
    }

    /**
     * Returns whether the token is valid; when it is not, this also opens LoginActivity for result
     * with request code 4, so callers just stop on false.
     */
    public boolean checkLoggedIn() {
        boolean isTokenValid = isTokenValid();
        if (!isTokenValid) {
            startActivityForResult(LoginActivity.newIntent(getContext(), true), 4);
        }
        return isTokenValid;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTicketEvent(UpdateTicketEvent event) {
        if (getActivity() != null) {
            TicketUpcomingCount ticketCount = ((TicketsView) getActivity()).getUpcomingCount();
            if (ticketCount != null && ticketCount.getCount() > 0) {
                txtTicketSmall.setVisibility(View.VISIBLE);
                txtTicket.setVisibility(View.VISIBLE);
                txtTicketSmall.setText(String.valueOf(ticketCount.getCount()));
                txtTicket.setText(String.valueOf(ticketCount.getCount()));
                Glide.with(this)
                        .load(ticketCount.getImageUrl())
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                        .into(new DrawableTarget<Drawable>() {

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }

                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                btnTicket.setImageDrawable(resource);
                                btnTicketSmall.setImageDrawable(resource);
                                btnTicket.setVisibility(View.VISIBLE);
                                btnTicketSmall.setVisibility(View.VISIBLE);
                                hasTicket = true;
                            }
                        });
            } else {
                txtTicketSmall.setVisibility(View.INVISIBLE);
                txtTicket.setVisibility(View.INVISIBLE);
                btnTicket.setVisibility(View.GONE);
                btnTicketSmall.setVisibility(View.GONE);
                hasTicket = false;
            }
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshView(TabHolder tabHolder) {
    }

    /**
     * Shows the loader and looks for the saved location id among the presenter's cached locations;
     * each id must be non-null, since equals is called on it. If no match is found,
     * onLocationChanged can still pick the city from a later LocationListHolder event. The
     * notification count is requested only with a valid token, while promotion news and promotions
     * are always requested.
     */
    private void loadHomeData() {
        loader.setVisibility(View.VISIBLE);
        List<LocationResponse.LocationData> locations = presenter.getLocations();
        if (locations != null && locations.size() > 0) {
            for (LocationResponse.LocationData location : locations) {
                if (location.getId().equals(settingsManager.getSelectedLocationId())) {
                    selectedLocation = location;
                    break;
                }
            }
            if (selectedLocation != null) {
                showSelectedCity();
            }
        }
        if (isTokenValid()) {
            presenter.loadNotificationCount();
        }
        presenter.loadPromotionNews();
        presenter.loadPromotions();
    }

    /**
     * Copies at most the first four items, so a list of 7 gives 4 and a list of 2 gives 2. A null
     * list keeps the previous items, while any non-null list, even an empty one, makes the see-all
     * link visible.
     */
    @Override
    public void showNews(List<PromotionNewsData> newsList) {
        if (newsList != null) {
            this.newsList.clear();
            int listSize = newsList.size();
            if (listSize > 4)
                listSize = 4;
            for (int i = 0; i < listSize; i++) {
                this.newsList.add(newsList.get(i));
            }
            tvNewsSeeAll.setVisibility(View.VISIBLE);
            newsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * After a favourite is added, this hides the loading state, shows the loader, requests
     * loadNowShowing again and shows a success popup in the child fragment manager.
     */
    @Override
    public void onLoadMoviesSuccess() {
        hideLoading();
        loader.setVisibility(View.VISIBLE);
        presenter.loadNowShowing();
        SuccessPopupDialogFragment.newInstance(getString(R.string.success), getString(R.string.success_add_favorite))
                .show(getChildFragmentManager(), SuccessPopupDialogFragment.class.getCanonicalName());
    }

    /**
     * The loader is hidden even for a null list. Like showNews, it keeps at most four items.
     */
    @Override
    public void showPromotions(List<PromotionNewsData> promoList) {
        loader.setVisibility(View.GONE);
        if (promoList != null) {
            this.promoList.clear();
            int listSize = promoList.size();
            if (listSize > 4)
                listSize = 4;
            for (int i = 0; i < listSize; i++) {
                this.promoList.add(promoList.get(i));
            }
            // Old footers are removed before adding a new one, so repeated results don't stack
            // several see-more views; tapping the footer acts like tapping the promotions see-all
            // link.
            promoAdapter.removeAllFooterView();
            final View seeMore = getLayoutInflater().inflate(R.layout.item_see_all_2, rvPromotions, false);
            seeMore.setOnClickListener(view -> onSeeAllPromoNews(tvPromotionsSeeAll));
            promoAdapter.addFooterView(seeMore, -1, LinearLayout.HORIZONTAL);

            tvPromotionsSeeAll.setVisibility(View.VISIBLE);
            promoAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(LocationListHolder locationListHolder) {
        // Ignored once a city is selected or after detaching; otherwise it runs the same saved-id
        // lookup as loadHomeData against the list carried by the event.
        if (isDetached() || selectedLocation != null) return;
        List<LocationResponse.LocationData> locations = locationListHolder.getLocations();
        if (locations != null && locations.size() > 0 && settingsManager != null) {
            for (LocationResponse.LocationData location : locations) {
                if (location.getId().equals(settingsManager.getSelectedLocationId())) {
                    selectedLocation = location;
                    break;
                }
            }
            if (selectedLocation != null) {
                showSelectedCity();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationRefresh(LocationHolder locationHolder) {
        if (locationHolder.getLocation() != null) {
            this.selectedLocation = locationHolder.getLocation();
            showSelectedCity();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationRefresh(NotificationRefreshEvent event) {
        presenter.loadNotificationCount();
    }

    @Override
    public void showError(String errorMessage, int errorCode) {
        // The loader is hidden before the base class handles the error; the null check lets this
        // run when the view is not bound.
        if (loader != null) loader
                .setVisibility(View.GONE);
        super.showError(errorMessage, errorCode);
    }

    @Override
    public void showMessage(String message) {
        if (loader != null) loader.setVisibility(View.GONE);
        super.showMessage(message);
    }

    @Override
    public void showLocations(ArrayList<LocationResponse.LocationData> locations, boolean dismissable) {
        // The location dialog, with its dismissable flag, opens only while loader is bound, so
        // nothing is shown when the view is gone.
        if (loader != null) {
            loader.setVisibility(View.GONE);
            LocationDialogFragment.newInstance(locations, dismissable)
                    .show(getChildFragmentManager(), LocationDialogFragment.class.getCanonicalName());
        }
    }

    @Override
    public void onTokenExpired() {
        // The stored login is cleared before the login screen opens, as on the other tabs.
        if (getActivity() != null && getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).clearLoginState();
        // This login request uses request code 1, while checkLoggedIn uses 4.
        startActivityForResult(LoginActivity.newIntent(getContext(), true), 1);
    }

    @Override
    public void showBanners(List<BannerResponse.BannerData> bannerList) {
        loader.setVisibility(View.GONE);
        if (bannerList == null) return;
        vpTopBanner.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return bannerList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setAdjustViewBounds(true);

                GlideRequestsHelper.getGlideRequests(container.getContext())
                        .load(bannerList.get(position).getImage_url()).centerCrop().into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if(vpTopBanner !=null) {
            if (vpTopBanner.getAdapter() != null) {
                vpTopBanner.setOffscreenPageLimit(vpTopBanner.getAdapter().getCount());
            }
            vpTopBanner.startAutoScroll(3000);
            vpTopBanner.setOnPageClickListener((viewPager, position) -> {
                // A link that matches Patterns.WEB_URL opens through Utils.openWeb; any other
                // non-empty value is posted as a TextHolder on EventBus for a subscriber to
                // handle, and an empty or null link does nothing.
                String url = bannerList.get(position).getLink();
                if(!TextUtils.isEmpty(url)){
                    if (Patterns.WEB_URL.matcher(url).matches()) {
                        Utils.openWeb(getContext(), url);
                    } else {
                        EventBus.getDefault().post(new TextHolder(url));
                    }
                }
            });
        }
        // The indicator is bound after the new adapter is set, so its dots match the current page
        // count.
        ciTopIndicator.setViewPager(vpTopBanner);
    }

    @Override
    public void showMovieDetail(List<MovieData> movies) {
        loader.setVisibility(View.GONE);
        if (movies != null) {
            playingList.clear();
            int listSize = movies.size();
            if (listSize > 6)
                listSize = 6;
            for (int i = 0; i < listSize; i++) {
                playingList.add(movies.get(i));
            }

            playingAdapter.removeAllFooterView();
            final View seeMore = getLayoutInflater().inflate(R.layout.item_see_all, rvPlaying, false);
            seeMore.setOnClickListener(view -> openMovieList(false));
            playingAdapter.addFooterView(seeMore, -1, LinearLayout.HORIZONTAL);

            playingAdapter.notifyDataSetChanged();
            int itemCount = playingAdapter.getItemCount();
            if (listSize == 0) {
                onUpcomingList();
            }
        }
    }

    @Override
    public void onRemoveMovieSuccess() {
        // Unlike onLoadMoviesSuccess, no popup is shown after a removal; it only hides the loading
        // state and requests loadNowShowing again.
        hideLoading();
        presenter.loadNowShowing();
    }

    public void attachPresenter() {
        presenter.setView(this);
    }

    @Override
    protected HomePresenter createPresenter() {return presenter;}

    @Override
    public void showNowShowing(List<MovieData> movies) {
        loader.setVisibility(View.GONE);
        if (movies != null) {
            upcomingList.clear();
            int listSize = movies.size();
            if (listSize > 6)
                listSize = 6;
            for (int i = 0; i < listSize; i++) {
                upcomingList.add(movies.get(i));
            }

            upcomingAdapter.removeAllFooterView();
            final View seeMore = getLayoutInflater().inflate(R.layout.item_see_all, rvUpcoming, false);
            seeMore.setOnClickListener(view -> openMovieList(true));
            upcomingAdapter.addFooterView(seeMore, -1, LinearLayout.HORIZONTAL);

            upcomingAdapter.notifyDataSetChanged();
            if (listSize == 0) {
                onPlayingList();
            }
        }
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
    public void showComingSoon(List<MovieData> comingSoonList) {
        showNowShowing(comingSoonList);
    }

    @Override
    public void setRefreshing(boolean refresh) {
        if (refresh) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void showEmpty() {
        // Only hides the loading state; the lists keep whatever they held before.
        hideLoading();
    }
}
