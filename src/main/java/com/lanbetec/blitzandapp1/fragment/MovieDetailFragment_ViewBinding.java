/*
 * Connects the views of the movie detail layout to fields of a MovieDetailFragment and routes taps
 * on fourteen views to its handlers. The constructor finds each view under source by resource id,
 * casts it where the field has a specific type and stores it on the target. For clickable views it
 * keeps a private reference and installs a debouncing listener that forwards to the target. Five
 * of these views are bound only for clicks and have no target field, so the private references are
 * the only handle unbind has on them. unbind must follow the constructor exactly once and clears
 * fields before detaching listeners.
 */
package com.lanbetec.blitzandapp1.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class MovieDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; nulled by unbind so that a second call throws.
   */
  private MovieDetailFragment target;

  /**
   * Each of these fields holds a view whose click listener was set in the constructor, so unbind
   * can later remove it.
   */
  private View infoTitleView;

  private View reviewTitleView;

  private View actionRightView;

  private View goodView;

  private View sosoView;

  private View badView;

  private View bookView;

  private View favoriteView;

  private View reviewView;

  private View backView;

  private View deleteRatingView;

  private View editRatingView;

  private View readMoreView;

  private View fullCastView;

  /**
   * The first required id absent from source throws and leaves every later field and listener
   * unset. The quoted description in each lookup only serves that exception's message.
   */
  public MovieDetailFragment_ViewBinding(final MovieDetailFragment target, View source) {
    this.target = target;

    View view;
    target.layoutRoot = Utils.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    // Typed lookups fail with a cast error when the layout's view at that id is not the named
    // class, for example if the player view is swapped for another widget.
    target.youtubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player, "field 'youtubePlayerView'", YouTubePlayerView.class);
    target.infoRoot = Utils.findRequiredViewAsType(source, R.id.info_root, "field 'infoRoot'", ConstraintLayout.class);
    target.viewInfo = Utils.findRequiredView(source, R.id.view_info, "field 'viewInfo'");
    target.viewReview = Utils.findRequiredView(source, R.id.view_review, "field 'viewReview'");
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.fake_status = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status'");
    // One lookup supplies both the TextView field and the click target, so the description names
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_info_title, "field 'tvInfoTitle' and method 'onInfoList'");
    target.tvInfoTitle = Utils.castView(view, R.id.tv_info_title, "field 'tvInfoTitle'", TextView.class);
    infoTitleView = view;
    // The debouncing listener ignores a click arriving while an earlier one is still pending on
    // the main thread, so a quick double tap calls onInfoList once. The anonymous class captures
    // target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoList();
      }
    });
    target.vInfoTitle = Utils.findRequiredView(source, R.id.v_info_title, "field 'vInfoTitle'");
    view = Utils.findRequiredView(source, R.id.tv_review_title, "field 'tvReviewTitle' and method 'onReviewList'");
    target.tvReviewTitle = Utils.castView(view, R.id.tv_review_title, "field 'tvReviewTitle'", TextView.class);
    reviewTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReviewList();
      }
    });
    target.vReviewTitle = Utils.findRequiredView(source, R.id.v_review_title, "field 'vReviewTitle'");
    target.rvCinemas = Utils.findRequiredViewAsType(source, R.id.rv_cinemas, "field 'rvCinemas'", RecyclerView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    // This icon is stored as a typed field and its taps call onShare.
    view = Utils.findRequiredView(source, R.id.iv_action_right, "field 'ivActionRight' and method 'onShare'");
    target.ivActionRight = Utils.castView(view, R.id.iv_action_right, "field 'ivActionRight'", ImageView.class);
    actionRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShare();
      }
    });
    target.tvAdditional = Utils.findRequiredViewAsType(source, R.id.tv_additional, "field 'tvAdditional'", TextView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.tvCinemaText = Utils.findRequiredViewAsType(source, R.id.tv_cinema_text, "field 'tvCinemaText'", TextView.class);
    target.dividerCinema = Utils.findRequiredView(source, R.id.divider_cinema, "field 'dividerCinema'");
    target.rvReview = Utils.findRequiredViewAsType(source, R.id.rv_review, "field 'rvReview'", RecyclerView.class);
    target.tvSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tvSynopsis'", TextView.class);
    target.tvDirector = Utils.findRequiredViewAsType(source, R.id.tv_director, "field 'tvDirector'", TextView.class);
    target.tvCast = Utils.findRequiredViewAsType(source, R.id.tv_cast, "field 'tvCast'", TextView.class);
    target.etReview = Utils.findRequiredViewAsType(source, R.id.et_review, "field 'etReview'", EditText.class);
    // Views stored with findRequiredView and no type keep the plain View type, so any widget at
    // these ids is accepted.
    target.myReview = Utils.findRequiredView(source, R.id.my_review, "field 'myReview'");
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivUserImage'", ImageView.class);
    target.tvMyReview = Utils.findRequiredViewAsType(source, R.id.tv_my_review, "field 'tvMyReview'", TextView.class);
    target.tvMyReviewTime = Utils.findRequiredViewAsType(source, R.id.tv_my_review_time, "field 'tvMyReviewTime'", TextView.class);
    target.tvMyRating = Utils.findRequiredViewAsType(source, R.id.tv_my_rating, "field 'tvMyRating'", TextView.class);
    target.ivMyRating = Utils.findRequiredViewAsType(source, R.id.iv_my_rating, "field 'ivMyRating'", ImageView.class);
    target.reviewRating = Utils.findRequiredView(source, R.id.review_rating, "field 'reviewRating'");
    target.reviewRatingBtn = Utils.findRequiredView(source, R.id.review_rating_btn, "field 'reviewRatingBtn'");
    target.ivCoverReview = Utils.findRequiredViewAsType(source, R.id.iv_cover_review, "field 'ivCoverReview'", ImageView.class);
    target.tvTitleRating = Utils.findRequiredViewAsType(source, R.id.tv_title_rating, "field 'tvTitleRating'", TextView.class);
    // The three rating buttons share onRating and pass the tapped view, so the handler picks the
    // rating by comparing it with btnGood, btnSoso or btnBad.
    view = Utils.findRequiredView(source, R.id.btn_good, "field 'btnGood' and method 'onRating'");
    target.btnGood = view;
    goodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRating(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_soso, "field 'btnSoso' and method 'onRating'");
    target.btnSoso = view;
    sosoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRating(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bad, "field 'btnBad' and method 'onRating'");
    target.btnBad = view;
    badView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRating(v);
      }
    });
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_movie, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // The book button passes itself to onBtnBook; the field is the plain View found under this id.
    view = Utils.findRequiredView(source, R.id.btn_book, "field 'btnBook' and method 'onBtnBook'");
    target.btnBook = view;
    bookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnBook(v);
      }
    });
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_favorite, "field 'btnFavorite' and method 'onFavorite'");
    target.btnFavorite = view;
    favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFavorite();
      }
    });
    // Both this text and the review title tab call onReviewList, so tapping either one leads to
    // the same review list.
    view = Utils.findRequiredView(source, R.id.tv_review, "field 'tvReview' and method 'onReviewList'");
    target.tvReview = Utils.castView(view, R.id.tv_review, "field 'tvReview'", TextView.class);
    reviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReviewList();
      }
    });
    target.tvReviewText = Utils.findRequiredViewAsType(source, R.id.tv_review_text, "field 'tvReviewText'", TextView.class);
    target.tvFavorite = Utils.findRequiredViewAsType(source, R.id.tv_favorite, "field 'tvFavorite'", TextView.class);
    target.ivFavorite = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'ivFavorite'", ImageView.class);
    // From here on, views are bound only for their click; the description mentions just the
    // method, and no target field is written.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_rating, "method 'onDeleteRating'");
    deleteRatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteRating();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_rating, "method 'onEditRating'");
    editRatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditRating();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_readmore, "method 'onReadMore'");
    readMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to TextView before the call and throws if the view at
        // tv_readmore is any other type, so onReadMore receives the tapped text view itself.
        target.onReadMore(Utils.castParam(v, "doClick", 0, "onReadMore", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fullcast, "method 'onFullCast'");
    fullCastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onFullCast receives the tapped view uncast.
        target.onFullCast(v);
      }
    });
  }

  @Override
  public void unbind() {
    MovieDetailFragment target = this.target;
    // Copying target to a local and nulling the field first makes a repeated unbind fail here
    // rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the fragment drop its references to the destroyed view hierarchy
    // while the fragment object stays alive.
    target.layoutRoot = null;
    target.youtubePlayerView = null;
    target.infoRoot = null;
    target.viewInfo = null;
    target.viewReview = null;
    target.toolbar = null;
    target.fake_status = null;
    target.tvInfoTitle = null;
    target.vInfoTitle = null;
    target.tvReviewTitle = null;
    target.vReviewTitle = null;
    target.rvCinemas = null;
    target.ivCover = null;
    target.ivActionRight = null;
    target.tvAdditional = null;
    target.tvRating = null;
    target.tvCinemaText = null;
    target.dividerCinema = null;
    target.rvReview = null;
    target.tvSynopsis = null;
    target.tvDirector = null;
    target.tvCast = null;
    target.etReview = null;
    target.myReview = null;
    target.ivUserImage = null;
    target.tvMyReview = null;
    target.tvMyReviewTime = null;
    target.tvMyRating = null;
    target.ivMyRating = null;
    target.reviewRating = null;
    target.reviewRatingBtn = null;
    target.ivCoverReview = null;
    target.tvTitleRating = null;
    target.btnGood = null;
    target.btnSoso = null;
    target.btnBad = null;
    target.loader = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.btnBook = null;
    target.tvBook = null;
    target.btnFavorite = null;
    target.tvReview = null;
    target.tvReviewText = null;
    target.tvFavorite = null;
    target.ivFavorite = null;

    // Listeners are removed through the private references because the five method-only views were
    // never stored on the target. Each view's link back to the captured fragment is broken so the
    // views no longer keep it reachable.
    infoTitleView.setOnClickListener(null);
    infoTitleView = null;
    reviewTitleView.setOnClickListener(null);
    reviewTitleView = null;
    actionRightView.setOnClickListener(null);
    actionRightView = null;
    goodView.setOnClickListener(null);
    goodView = null;
    sosoView.setOnClickListener(null);
    sosoView = null;
    badView.setOnClickListener(null);
    badView = null;
    bookView.setOnClickListener(null);
    bookView = null;
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    reviewView.setOnClickListener(null);
    reviewView = null;
    backView.setOnClickListener(null);
    backView = null;
    deleteRatingView.setOnClickListener(null);
    deleteRatingView = null;
    editRatingView.setOnClickListener(null);
    editRatingView = null;
    readMoreView.setOnClickListener(null);
    readMoreView = null;
    fullCastView.setOnClickListener(null);
    fullCastView = null;
  }
}
