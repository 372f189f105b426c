/*
 * Binds the views of a Home2Fragment layout onto that fragment's fields and later clears them
 * again. The constructor looks up each id under the given source view and stores the result
 * directly into the target's fields. unbind nulls every one of those fields and drops its own
 * reference to the target. That makes unbind a one-shot call: a second call throws.
 */
package com.lanbetec.blitzandapp1.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.view.ContentRecyclerView;
import com.github.nitrico.stickyscrollview.StickyScrollView;

import me.angeldevil.autoscrollviewpager.AutoScrollViewPager;
import me.relex.circleindicator.CircleIndicator;

public class Home2Fragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in; unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    private Home2Fragment target;

    /**
     * source must be a view whose hierarchy contains every id below. With Butter Knife's required
     * lookups, a missing id throws an exception naming the field in the quoted text. A view of the
     * wrong class also throws. Fields assigned before the failing lookup stay set.
     */
    public Home2Fragment_ViewBinding(Home2Fragment target, View source) {
        this.target = target;

        target.osvMain = Utils.findRequiredViewAsType(source, R.id.osv_main, "field 'osvMain'", StickyScrollView.class);
        target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", ConstraintLayout.class);
        // Promotions and news are bound as ContentRecyclerView, while the playing and upcoming
        // lists below are checked only as plain RecyclerView.
        target.rvPromotions = Utils.findRequiredViewAsType(source, R.id.rv_promotions, "field 'rvPromotions'", ContentRecyclerView.class);
        target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", ContentRecyclerView.class);
        target.rvPlaying = Utils.findRequiredViewAsType(source, R.id.rv_playing, "field 'rvPlaying'", RecyclerView.class);
        target.rvUpcoming = Utils.findRequiredViewAsType(source, R.id.rv_upcoming, "field 'rvUpcoming'", RecyclerView.class);
        target.tvPlayingTitle = Utils.findRequiredViewAsType(source, R.id.tv_playing_title, "field 'tvPlayingTitle'", TextView.class);
        // findRequiredView does no cast, so this field and the other plain-lookup fields get a
        // bare View.
        target.vPlayingTitle = Utils.findRequiredView(source, R.id.v_playing_title, "field 'vPlayingTitle'");
        target.tvUpcomingTitle = Utils.findRequiredViewAsType(source, R.id.tv_upcoming_title, "field 'tvUpcomingTitle'", TextView.class);
        target.vUpcoming = Utils.findRequiredView(source, R.id.v_upcoming, "field 'vUpcoming'");
        target.vpTopBanner = Utils.findRequiredViewAsType(source, R.id.vp_top_banner, "field 'vpTopBanner'", AutoScrollViewPager.class);
        // The field name and the id differ here; the lookup uses ci_top_bg_indicator.
        target.ciTopIndicator = Utils.findRequiredViewAsType(source, R.id.ci_top_bg_indicator, "field 'ciTopIndicator'", CircleIndicator.class);
        target.btnTicketSmall = Utils.findRequiredViewAsType(source, R.id.btn_ticket_small, "field 'btnTicketSmall'", ImageView.class);
        target.btnTicket = Utils.findRequiredViewAsType(source, R.id.btn_ticket, "field 'btnTicket'", ImageView.class);
        target.txtTicketSmall = Utils.findRequiredViewAsType(source, R.id.txt_ticket_small, "field 'txtTicketSmall'", TextView.class);
        target.txtTicket = Utils.findRequiredViewAsType(source, R.id.txt_ticket, "field 'txtTicket'", TextView.class);
        target.btnNotif = Utils.findRequiredViewAsType(source, R.id.btn_notif, "field 'btnNotif'", ImageView.class);
        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
        target.tvNewsSeeAll = Utils.findRequiredView(source, R.id.tv_news_seeall, "field 'tvNewsSeeAll'");
        target.tvPromotionsSeeAll = Utils.findRequiredView(source, R.id.tv_promotions_seeall, "field 'tvPromotionsSeeAll'");
        target.tvSetCity = Utils.findRequiredViewAsType(source, R.id.tv_set_city, "field 'tvSetCity'", TextView.class);
        target.vNotifUnread = Utils.findRequiredView(source, R.id.v_notif_unread, "field 'vNotifUnread'");
        target.rltopblack = Utils.findRequiredView(source, R.id.rl_top_black, "field 'rltopblack'");
        target.LayoutHeaderLayer = Utils.findRequiredView(source, R.id.LayoutHeaderLayer, "field 'LayoutHeaderLayer'");
        target.stickyView = Utils.findRequiredView(source, R.id.sticky_view, "field 'stickyView'");
    }

    @Override
    public void unbind() {
        // The target is copied to a local first so that its fields can still be cleared after
        // this.target is nulled.
        Home2Fragment target = this.target;
        // After one unbind, target is null, so any later call fails here rather than silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the fragment's hold on these views. Afterward any fragment
        // code that reads one of these fields sees null, so such code must not run after unbind.
        target.osvMain = null;
        target.rlTopBar = null;
        target.rvPromotions = null;
        target.rvNews = null;
        target.rvPlaying = null;
        target.rvUpcoming = null;
        target.tvPlayingTitle = null;
        target.vPlayingTitle = null;
        target.tvUpcomingTitle = null;
        target.vUpcoming = null;
        target.vpTopBanner = null;
        target.ciTopIndicator = null;
        target.btnTicketSmall = null;
        target.btnTicket = null;
        target.txtTicketSmall = null;
        target.txtTicket = null;
        target.btnNotif = null;
        target.fakeStatusBar = null;
        target.tvNewsSeeAll = null;
        target.tvPromotionsSeeAll = null;
        target.tvSetCity = null;
        target.vNotifUnread = null;
        target.rltopblack = null;
        target.LayoutHeaderLayer = null;
        target.stickyView = null;
    }
}
