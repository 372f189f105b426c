/*
 * Connects the views of the home screen layout to fields of a HomeFragment and routes taps on
 * eight of them to its handler methods. The constructor finds each view under source by resource
 * id, casts it to the field's type and stores it on the target. For each clickable view it also
 * keeps a private reference and installs a debouncing listener that calls the target. unbind must
 * follow the constructor exactly once: it nulls every target field, then detaches each stored
 * listener through those private references.
 */
package com.lanbetec.blitzandapp1.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.view.ContentRecyclerView;
import com.github.nitrico.stickyscrollview.StickyScrollView;

import me.angeldevil.autoscrollviewpager.AutoScrollViewPager;
import me.relex.circleindicator.CircleIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private HomeFragment target;

  /**
   * Clickable views are kept here because unbind has to remove their listeners even after the
   * target's own fields have been cleared.
   */
  private View playingTitleView;

  private View upcomingTitleView;

  private View ticketSmallView;

  private View ticketView;

  private View notifView;

  private View newsSeeAllView;

  private View promotionsSeeAllView;

  private View setCityView;

  /**
   * Lookups run in a fixed order, and the first required id absent from source throws, leaving
   * later fields unset. The quoted description in each call only feeds that exception's message.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.osvMain = Utils.findRequiredViewAsType(source, R.id.osv_main, "field 'osvMain'", StickyScrollView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", ConstraintLayout.class);
    target.rvPromotions = Utils.findRequiredViewAsType(source, R.id.rv_promotions, "field 'rvPromotions'", ContentRecyclerView.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", ContentRecyclerView.class);
    // Playing and upcoming lists use the plain RecyclerView, while promotions and news use
    // ContentRecyclerView; a mismatch with the layout fails the cast here.
    target.rvPlaying = Utils.findRequiredViewAsType(source, R.id.rv_playing, "field 'rvPlaying'", RecyclerView.class);
    target.rvUpcoming = Utils.findRequiredViewAsType(source, R.id.rv_upcoming, "field 'rvUpcoming'", RecyclerView.class);
    // One lookup serves both the field and the listener, so the description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_playing_title, "field 'tvPlayingTitle' and method 'onPlayingList'");
    target.tvPlayingTitle = Utils.castView(view, R.id.tv_playing_title, "field 'tvPlayingTitle'", TextView.class);
    playingTitleView = view;
    // The debouncing listener drops a click arriving while an earlier one is still pending on the
    // main thread, so a double tap calls the handler once. The anonymous class captures target,
    // which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayingList();
      }
    });
    target.vPlayingTitle = Utils.findRequiredView(source, R.id.v_playing_title, "field 'vPlayingTitle'");
    view = Utils.findRequiredView(source, R.id.tv_upcoming_title, "field 'tvUpcomingTitle' and method 'onUpcomingList'");
    target.tvUpcomingTitle = Utils.castView(view, R.id.tv_upcoming_title, "field 'tvUpcomingTitle'", TextView.class);
    upcomingTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpcomingList();
      }
    });
    target.vUpcoming = Utils.findRequiredView(source, R.id.v_upcoming, "field 'vUpcoming'");
    target.vpTopBanner = Utils.findRequiredViewAsType(source, R.id.vp_top_banner, "field 'vpTopBanner'", AutoScrollViewPager.class);
    target.ciTopIndicator = Utils.findRequiredViewAsType(source, R.id.ci_top_bg_indicator, "field 'ciTopIndicator'", CircleIndicator.class);
    // The small and the full-size ticket buttons each get their own listener but call the same
    // onTicketPressed, so either one opens the same action.
    view = Utils.findRequiredView(source, R.id.btn_ticket_small, "field 'btnTicketSmall' and method 'onTicketPressed'");
    target.btnTicketSmall = Utils.castView(view, R.id.btn_ticket_small, "field 'btnTicketSmall'", ImageView.class);
    ticketSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTicketPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ticket, "field 'btnTicket' and method 'onTicketPressed'");
    target.btnTicket = Utils.castView(view, R.id.btn_ticket, "field 'btnTicket'", ImageView.class);
    ticketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTicketPressed();
      }
    });
    target.txtTicketSmall = Utils.findRequiredViewAsType(source, R.id.txt_ticket_small, "field 'txtTicketSmall'", TextView.class);
    target.txtTicket = Utils.findRequiredViewAsType(source, R.id.txt_ticket, "field 'txtTicket'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_notif, "field 'btnNotif' and method 'onNotification'");
    target.btnNotif = Utils.castView(view, R.id.btn_notif, "field 'btnNotif'", ImageView.class);
    notifView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNotification();
      }
    });
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    // The field is assigned the bare View with no cast, so this id may be any view type.
    view = Utils.findRequiredView(source, R.id.tv_news_seeall, "field 'tvNewsSeeAll' and method 'onSeeAllPromoNews'");
    target.tvNewsSeeAll = view;
    newsSeeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both see-all views share onSeeAllPromoNews and pass the tapped view, so the handler can
        // tell the news link from the promotions link by comparing it.
        target.onSeeAllPromoNews(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_promotions_seeall, "field 'tvPromotionsSeeAll' and method 'onSeeAllPromoNews'");
    target.tvPromotionsSeeAll = view;
    promotionsSeeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSeeAllPromoNews(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_city, "field 'tvSetCity' and method 'onSetCity'");
    target.tvSetCity = Utils.castView(view, R.id.tv_set_city, "field 'tvSetCity'", TextView.class);
    setCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSetCity();
      }
    });
    // The remaining views take no clicks and are only looked up and stored.
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    target.vNotifUnread = Utils.findRequiredView(source, R.id.v_notif_unread, "field 'vNotifUnread'");
    target.rltopblack = Utils.findRequiredView(source, R.id.rl_top_black, "field 'rltopblack'");
    target.LayoutHeaderLayer = Utils.findRequiredView(source, R.id.LayoutHeaderLayer, "field 'LayoutHeaderLayer'");
    target.stickyView = Utils.findRequiredView(source, R.id.sticky_view, "field 'stickyView'");
    target.tvAppStat = Utils.findRequiredViewAsType(source, R.id.tv_app_ver, "field 'tvAppStat'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Reading target into a local and nulling the field before any clearing makes a repeated
    // unbind fail here instead of touching fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the fragment drop its references to the view hierarchy while the
    // fragment itself stays alive.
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
    target.loader = null;
    target.vNotifUnread = null;
    target.rltopblack = null;
    target.LayoutHeaderLayer = null;
    target.stickyView = null;
    target.tvAppStat = null;

    // Removing the listeners breaks the link from each view back to the captured fragment. The
    // private references are used because the target fields are already null at this point.
    playingTitleView.setOnClickListener(null);
    playingTitleView = null;
    upcomingTitleView.setOnClickListener(null);
    upcomingTitleView = null;
    ticketSmallView.setOnClickListener(null);
    ticketSmallView = null;
    ticketView.setOnClickListener(null);
    ticketView = null;
    notifView.setOnClickListener(null);
    notifView = null;
    newsSeeAllView.setOnClickListener(null);
    newsSeeAllView = null;
    promotionsSeeAllView.setOnClickListener(null);
    promotionsSeeAllView = null;
    setCityView.setOnClickListener(null);
    setCityView = null;
  }
}
