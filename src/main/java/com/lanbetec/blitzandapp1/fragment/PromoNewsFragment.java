/*
 * Shows two switchable tabs, promotions and news, each with a vertical list and an auto-scrolling
 * banner of featured items, and opens a detail screen when a list item or banner page is tapped.
 * initViews runs setup in a fixed order: the presenter gets this fragment as its view, the
 * arguments choose the starting tab and the back button, the list adapters are built over the
 * fragment's own lists, and then the loader is shown and two loads are requested. showPromotions
 * feeds the promotions tab and showFeaturedPromotions feeds the news tab, each refilling its list
 * in place and rebuilding its banner; appendPromotions only adds to the promotions list. Every
 * result and error callback hides the loader.
 */
package com.lanbetec.blitzandapp1.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.PromoNewsDetailActivity;
import com.lanbetec.blitzandapp1.activity.PromoNewsSearchActivity;
import com.lanbetec.blitzandapp1.adapter.BaseFragmentPagerAdapter;
import com.lanbetec.blitzandapp1.adapter.VContentListAdapter;
import com.lanbetec.blitzandapp1.base.BasePresenterFragment;
import com.lanbetec.blitzandapp1.contract.PromotionListView;
import com.lanbetec.blitzandapp1.presenter.PromotionListPresenter;
import com.lanbetec.blitzandapp1.model.PromotionNewsData;
import com.lanbetec.blitzandapp1.utils.GlideRequestsHelper;

import com.jaeger.library.StatusBarUtil;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.angeldevil.autoscrollviewpager.AutoScrollViewPager;
import me.relex.circleindicator.CircleIndicator;
import dagger.android.support.AndroidSupportInjection;

public class PromoNewsFragment extends BasePresenterFragment<PromotionListPresenter>
        implements PromotionListView {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.btn_action)
    TextView btnAction;

    @BindView(R.id.rv_promotions)
    RecyclerView rvPromotions;

    @BindView(R.id.rv_news)
    RecyclerView rvNews;

    @BindView(R.id.tv_promotions)
    TextView tvPromotions;

    @BindView(R.id.v_promotions)
    View vPromotions;

    @BindView(R.id.tv_news)
    TextView tvNews;

    @BindView(R.id.v_news)
    View vNews;

    @BindView(R.id.iv_action_right)
    ImageView ivActionRight;

    @BindView(R.id.vp_promo_banner)
    AutoScrollViewPager vpPromoBanner;

    @BindView(R.id.ci_promo_banner)
    CircleIndicator ciPromoBanner;

    @BindView(R.id.vp_news_banner)
    AutoScrollViewPager vpNewsBanner;

    @BindView(R.id.ci_news_banner)
    CircleIndicator ciNewsBanner;

    @BindView(R.id.loader)
    RelativeLayout loader;

    /**
     * Built once in setupViews over promotionsList and newsList; every later update clears or
     * extends those same list objects and then calls notifyDataSetChanged, and the click handlers
     * index into them by adapter position, so they must stay in step with what the adapters show.
     */
    private VContentListAdapter promotionsAdapter, newsAdapter;
    private List<PromotionNewsData> promotionsList = new ArrayList<>(),
            newsList = new ArrayList<>();

    private BaseFragmentPagerAdapter newsBannerAdapter;

    /**
     * Subsets of the latest results whose featured_rank is above zero, sorted by rank; the banner
     * pager adapters read these fields at count and page-creation time, so they are refilled in
     * place rather than replaced.
     */
    private List<PromotionNewsData> featuredPromotions = new ArrayList<>();
    private List<PromotionNewsData> featuredNews = new ArrayList<>();

    /**
     * Package-private and not assigned in this class; it must be non-null before initViews,
     * because attachView and loadData dereference it, and createPresenter hands it to the base
     * class.
     */
    PromotionListPresenter presenter;

    /**
     * Both default to false and stay false when the fragment has no arguments bundle.
     */
    private boolean showNewsList;
    private boolean showBackButton;

    /**
     * Reads the same keys newInstance writes: "boolean" sets showNewsList and "back_btn" sets
     * showBackButton.
     */
    private void readArguments() {
        Bundle data = getArguments();
        if (data != null) {
            showNewsList = data.getBoolean("boolean", false);
            showBackButton = data.getBoolean("back_btn", false);
        }
    }

    private void setupViews() {

        // Light status bar is applied here only if the fragment is already visible;
        // onHiddenChanged applies it when a hidden fragment is shown later.
        if(isVisible() && getActivity() != null)
            StatusBarUtil.setLightMode(getActivity());

        ivActionRight.setVisibility(View.VISIBLE);
        // The right action icon becomes a search button; the binding routes its clicks to
        // onAction.
        ivActionRight.setImageDrawable(getResources().getDrawable(R.drawable.ic_search));

        // btn_back has no bound field, so it is looked up on the root view; without a root view
        // the back button keeps its layout visibility.
        if (getView() != null)
            getView().findViewById(R.id.btn_back).setVisibility(showBackButton ? View.VISIBLE : View.GONE);

        tvTitle.setVisibility(View.GONE);
        btnAction.setVisibility(View.GONE);

        // Switching to the news tab only changes view visibility and colours, so it can run before
        // the adapters exist.
        if (showNewsList) {
            onNewsList();
        }

        promotionsAdapter = new VContentListAdapter(promotionsList);
        // Position p is looked up in promotionsList and the item's id is sent with
        // "promotions_type"; the news list below does the same with "news_type".
        promotionsAdapter.setOnItemClickListener((a, v, p) -> {
            startActivity(PromoNewsDetailActivity.createIntent(getContext(), promotionsList.get(p).getId(), "promotions_type"));
        });
        rvPromotions.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPromotions.setAdapter(promotionsAdapter);
        rvPromotions.setNestedScrollingEnabled(false);

        newsAdapter = new VContentListAdapter(newsList);
        newsAdapter.setOnItemClickListener((a, v, p) -> {
            startActivity(PromoNewsDetailActivity.createIntent(getContext(), newsList.get(p).getId(), "news_type"));
        });
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNews.setAdapter(newsAdapter);
        rvNews.setNestedScrollingEnabled(false);
    }

    private void loadData() {
        // Two requests are started under one loader, and whichever callback arrives first hides
        // it, so the loader does not wait for both results.
        loader.setVisibility(View.VISIBLE);

        presenter.loadPromotions();
        presenter.loadFeaturedPromotions();
    }

    /**
     * Example: newInstance(true, false) stores back_btn=true and boolean=false, so after initViews
     * the back button is visible and the news tab is not selected.
     */
    public static PromoNewsFragment newInstance(boolean showBackButton, boolean isShowingNews) {
        Bundle args = new Bundle();
        args.putBoolean("back_btn", showBackButton);
        args.putBoolean("boolean", isShowingNews);

        PromoNewsFragment fragment = new PromoNewsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void showPromotions(List<PromotionNewsData> promotionNewsDataList) {
        loader.setVisibility(View.GONE);
        // A null list still hides the loader but leaves the list, its adapter and the banner
        // untouched.
        if (promotionNewsDataList != null) {
            promotionsList.clear();
            promotionsList.addAll(promotionNewsDataList);
            promotionsAdapter.notifyDataSetChanged();

            featuredPromotions.clear();
            // Example: ranks 0, 3 and 1 give a featured list of the rank 1 item then the rank 3
            // item; rank 0 and negative ranks are dropped, and the lowest rank becomes banner page
            // 0.
            featuredPromotions.addAll(CollectionsKt.filter(promotionNewsDataList, s -> s.getFeatured_rank() > 0));
            Collections.sort(featuredPromotions, (a, b) -> Integer.compare(a.getFeatured_rank(), b.getFeatured_rank()));

            // With no featured item, the adapter swap, offscreen limit, auto-scroll, click
            // listener and indicator setup are all skipped.
            if (featuredPromotions.size() > 0) {
                // A fresh adapter is set on each call; it reads featuredPromotions by position,
                // inflating fragment_featured for each page and loading the item's image with a
                // centre crop through Glide.
                vpPromoBanner.setAdapter(new PagerAdapter() {
                    @Override
                    public int getCount() {
                        return featuredPromotions.size();
                    }

                    @Override
                    public boolean isViewFromObject(View view, Object object) {
                        // instantiateItem returns the page view itself as its key, so identity
                        // comparison is enough.
                        return view == object;
                    }

                    @Override
                    public Object instantiateItem(ViewGroup container, int position) {
                        LayoutInflater inflater = LayoutInflater.from(container.getContext());
                        View layout = inflater.inflate(R.layout.fragment_featured, container, false);

                        ImageView ivBanner = layout.findViewById(R.id.iv_banner);
                        String url = featuredPromotions.get(position).getImage_url();
                        GlideRequestsHelper.getGlideRequests(container.getContext()).load(url).centerCrop().into(ivBanner);

                        // A PagerAdapter must attach its own page to the container; destroyItem
                        // below detaches the same view.
                        container.addView(layout);
                        return layout;
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int position, Object object) {
                        container.removeView((View) object);
                    }
                });

                if (vpPromoBanner != null) {
                    // The offscreen limit equals the page count so every banner page stays
                    // created; with 4 featured items the limit is 4.
                    if(vpPromoBanner.getAdapter() != null)
                        vpPromoBanner.setOffscreenPageLimit(vpPromoBanner.getAdapter().getCount());
                    vpPromoBanner.startAutoScroll(3000);
                    // The tapped page position indexes featuredPromotions, matching the order the
                    // adapter built the pages in.
                    vpPromoBanner.setOnPageClickListener((v, pos) -> {
                        startActivity(PromoNewsDetailActivity
                                .createIntent(getContext(), featuredPromotions.get(pos).getId(), "promotions_type"));
                    });
                }
                // The indicator is bound after the adapter is set so its dots follow the new page
                // count.
                ciPromoBanner.setViewPager(vpPromoBanner);
            }
        }
    }

    @Override
    public void showFeaturedPromotions(List<PromotionNewsData> promotionNewsDataList) {
        // Despite the name, this fills the news tab: it refills newsList and its adapter, and
        // builds the news banner from the items with a positive featured_rank.
        loader.setVisibility(View.GONE);
        if (promotionNewsDataList != null) {
            newsList.clear();
            newsList.addAll(promotionNewsDataList);
            newsAdapter.notifyDataSetChanged();

            featuredNews.clear();
            featuredNews.addAll(CollectionsKt.filter(promotionNewsDataList, s -> s.getFeatured_rank() > 0));
            Collections.sort(featuredNews, (a, b) -> Integer.compare(a.getFeatured_rank(), b.getFeatured_rank()));

            if (featuredNews.size() > 0) {
                newsBannerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager());
                for (PromotionNewsData data : featuredNews) {
                    newsBannerAdapter.addFragment(
                            FeaturedBannerFragment.newInstance(data, "news_type"), "");
                }

                // Same page layout and Glide loading as the promotions banner, but reading
                // featuredNews; taps open the detail screen with "news_type".
                vpNewsBanner.setAdapter(new PagerAdapter() {
                    @Override
                    public int getCount() {
                        return featuredNews.size();
                    }

                    @Override
                    public boolean isViewFromObject(View view, Object object) {
                        return object == view;
                    }

                    @Override
                    public Object instantiateItem(ViewGroup container, int position) {
                        LayoutInflater inflater = LayoutInflater.from(container.getContext());
                        View layout = inflater.inflate(R.layout.fragment_featured, container, false);

                        ImageView ivBanner = layout.findViewById(R.id.iv_banner);
                        String url = featuredNews.get(position).getImage_url();
                        GlideRequestsHelper.getGlideRequests(container.getContext()).load(url).centerCrop().into(ivBanner);

                        container.addView(layout);
                        return layout;
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int position, Object object) {
                        container.removeView((View) object);
                    }
                });

                // As for the promotions banner: all pages kept created, auto-scroll started, and
                // the tapped position looked up in featuredNews.
                if (vpNewsBanner != null) {
                    if (vpNewsBanner.getAdapter() != null)
                        vpNewsBanner.setOffscreenPageLimit(vpNewsBanner.getAdapter().getCount());
                    vpNewsBanner.startAutoScroll(3000);
                    vpNewsBanner.setOnPageClickListener((v, pos) -> {
                        startActivity(PromoNewsDetailActivity
                                .createIntent(getContext(), featuredNews.get(pos).getId(), "news_type"));
                    });
                }
                ciNewsBanner.setViewPager(vpNewsBanner);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Fragments shown again through show/hide get no new initViews call, so the light status
        // bar is reapplied here.
        super.onHiddenChanged(hidden);
        if(!hidden && getActivity() != null)
            StatusBarUtil.setLightMode(getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_promo_news;
    }

    @Override
    public void showMessage(String msg) {
        // The loader is null-checked because unbinding the views clears it and these callbacks may
        // still arrive afterwards.
        if (loader != null)
            loader.setVisibility(View.GONE);
        super.showMessage(msg);
    }

    @Override
    public void preAttach() {
        // Runs Dagger's AndroidSupportInjection for this fragment.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void showError(String error, int errorCode) {
        if (loader != null)
            loader.setVisibility(View.GONE);
        super.showError(error, errorCode);
    }

    @Override
    public void initViews() {
        // Order matters: the presenter needs its view before loadData starts requests, setupViews
        // reads the flags readArguments sets, and the result callbacks need the adapters
        // setupViews creates.
        attachView();
        readArguments();
        setupViews();
        loadData();
    }

    @Override
    protected PromotionListPresenter createPresenter() {
        // Creates nothing; it returns the field that must already be set.
        return presenter;
    }

    public void attachView() {
        presenter.setView(this);
    }

    @OnClick
    void onAction() {
        // The flag passed is true when the news list is not visible, that is, while the promotions
        // tab is showing.
        startActivity(PromoNewsSearchActivity.createIntent(getContext(), rvNews.getVisibility() != View.VISIBLE));
    }

    @OnClick
    void onBtnBack() {
        if (getActivity() != null) getActivity().onBackPressed();
    }

    @OnClick
    void onPromotionsList() {
        // The tab underline uses INVISIBLE so it keeps its space, while lists and banners use
        // GONE; onNewsList below mirrors every line, and onAction relies on rvNews visibility to
        // tell the tabs apart.
        vPromotions.setVisibility(View.VISIBLE);
        vNews.setVisibility(View.INVISIBLE);

        rvPromotions.setVisibility(View.VISIBLE);
        rvNews.setVisibility(View.GONE);

        tvPromotions.setTextColor(getResources().getColor(R.color.dark_charcoal));
        tvNews.setTextColor(getResources().getColor(R.color.dark_inactive));

        vpPromoBanner.setVisibility(View.VISIBLE);
        ciPromoBanner.setVisibility(View.VISIBLE);

        vpNewsBanner.setVisibility(View.GONE);
        ciNewsBanner.setVisibility(View.GONE);
    }

    @OnClick
    void onNewsList() {
        vPromotions.setVisibility(View.INVISIBLE);
        vNews.setVisibility(View.VISIBLE);

        rvPromotions.setVisibility(View.GONE);
        rvNews.setVisibility(View.VISIBLE);

        tvPromotions.setTextColor(getResources().getColor(R.color.dark_inactive));
        tvNews.setTextColor(getResources().getColor(R.color.dark_charcoal));

        vpPromoBanner.setVisibility(View.GONE);
        ciPromoBanner.setVisibility(View.GONE);

        vpNewsBanner.setVisibility(View.VISIBLE);
        ciNewsBanner.setVisibility(View.VISIBLE);
    }

    /**
     * Adds further promotions below the ones already listed.
     */
    @Override
    public void appendPromotions(List<PromotionNewsData> newsList) {
        // Unlike showPromotions it neither clears the list nor touches featuredPromotions or the
        // banner; 10 listed plus 5 appended shows 15. The parameter newsList shadows the field of
        // that name, and its items go to promotionsList.
        loader.setVisibility(View.GONE);
        if (newsList != null) {
            promotionsList.addAll(newsList);
            promotionsAdapter.notifyDataSetChanged();
        }
    }
}
