/*
 * Connects PromoNewsFragment to its inflated layout: the constructor finds each required view by
 * id, stores it in the fragment's matching field, and wires four views to the fragment's tab,
 * search and back handlers through debouncing click listeners. unbind() reverses this once,
 * nulling the fragment's fields and removing those listeners, and throws if called again.
 */
package com.lanbetec.blitzandapp1.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

import me.angeldevil.autoscrollviewpager.AutoScrollViewPager;
import me.relex.circleindicator.CircleIndicator;

/**
 * Binds the fragment's view fields and click handlers to the inflated layout and releases them
 * again in unbind().
 */
public class PromoNewsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); a null target is how a repeated unbind is detected.
     */
    private PromoNewsFragment target;

    /**
     * Views that carry click listeners are kept so unbind() can detach them.
     */
    private View viewTvNews;
    private View viewTvPromotions;
    private View viewBtnBack;
    private View viewIvActionRight;

    public PromoNewsFragment_ViewBinding(final PromoNewsFragment target, View source) {
        this.target = target;

        // Reused for each clickable lookup so one found view can be cast into a fragment field and
        // also kept for unbind.
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", TextView.class);
        target.rvPromotions = Utils.findRequiredViewAsType(source, R.id.rv_promotions, "field 'rvPromotions'", RecyclerView.class);
        target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
        // tv_promotions is both a field and a click target: it is found once, cast to TextView,
        // kept in viewTvPromotions, and its clicks call onPromotionsList.
        view = Utils.findRequiredView(source, R.id.tv_promotions, "field 'tvPromotions' and method 'onPromotionsList'");
        target.tvPromotions = Utils.castView(view, R.id.tv_promotions, "field 'tvPromotions'", TextView.class);
        viewTvPromotions = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPromotionsList();
            }
        });
        // The fragment field is a plain View, so no cast is needed.
        target.vPromotions = Utils.findRequiredView(source, R.id.v_promotions, "field 'vPromotions'");
        view = Utils.findRequiredView(source, R.id.tv_news, "field 'tvNews' and method 'onNewsList'");
        target.tvNews = Utils.castView(view, R.id.tv_news, "field 'tvNews'", TextView.class);
        viewTvNews = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNewsList();
            }
        });
        target.vNews = Utils.findRequiredView(source, R.id.v_news, "field 'vNews'");
        // The search icon, iv_action_right, is the view routed to onAction.
        view = Utils.findRequiredView(source, R.id.iv_action_right, "field 'ivActionRight' and method 'onAction'");
        target.ivActionRight = Utils.castView(view, R.id.iv_action_right, "field 'ivActionRight'", ImageView.class);
        viewIvActionRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAction();
            }
        });
        target.vpPromoBanner = Utils.findRequiredViewAsType(source, R.id.vp_promo_banner, "field 'vpPromoBanner'", AutoScrollViewPager.class);
        target.ciPromoBanner = Utils.findRequiredViewAsType(source, R.id.ci_promo_banner, "field 'ciPromoBanner'", CircleIndicator.class);
        target.vpNewsBanner = Utils.findRequiredViewAsType(source, R.id.vp_news_banner, "field 'vpNewsBanner'", AutoScrollViewPager.class);
        target.ciNewsBanner = Utils.findRequiredViewAsType(source, R.id.ci_news_banner, "field 'ciNewsBanner'", CircleIndicator.class);
        target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
        // btn_back is bound only to a method and has no fragment field, which is why setupViews
        // looks it up with findViewById.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBack'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnBack();
            }
        });
    }

    @Override
    public void unbind() {
        PromoNewsFragment target = this.target;
        // The target is read and cleared before anything else, so a second call fails here instead
        // of touching already cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once nulled, any fragment code that still runs must null-check these views, as
        // showMessage and showError do for loader.
        target.tvTitle = null;
        target.btnAction = null;
        target.rvPromotions = null;
        target.rvNews = null;
        target.tvPromotions = null;
        target.vPromotions = null;
        target.tvNews = null;
        target.vNews = null;
        target.ivActionRight = null;
        target.vpPromoBanner = null;
        target.ciPromoBanner = null;
        target.vpNewsBanner = null;
        target.ciNewsBanner = null;
        target.loader = null;

        // Detaching the listeners stops these views from calling into the fragment after
        // unbinding.
        viewTvPromotions.setOnClickListener(null);
        viewTvPromotions = null;
        viewTvNews.setOnClickListener(null);
        viewTvNews = null;
        viewIvActionRight.setOnClickListener(null);
        viewIvActionRight = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
