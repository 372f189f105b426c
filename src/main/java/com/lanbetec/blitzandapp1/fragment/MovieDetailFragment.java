/*
 * Shows one movie's details, trailer and reviews, and lets the member favorite, book, share and
 * post a rating with a review. readArguments takes the movie id and a booking-closed flag and asks
 * the presenter to load the movie. The presenter then calls back into showMovie, showReviews and
 * showWatched, which fill the shared fields (movie, cinemas, reviews, ownReview, isWatched) and
 * rebind the views. A global layout listener turns keyboard height into show or hide events, and
 * these toggle the rating panel. FlagHolder events switch the trailer between portrait and
 * full-screen layouts, using constraint sets that bindMovie builds.
 */
package com.lanbetec.blitzandapp1.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.BookingActivity;
import com.lanbetec.blitzandapp1.activity.LoginActivity;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.adapter.CinemaTypeIconAdapter;
import com.lanbetec.blitzandapp1.adapter.ReviewAdapter;
import com.lanbetec.blitzandapp1.base.BaseActivity;
import com.lanbetec.blitzandapp1.base.BasePresenterFragment;
import com.lanbetec.blitzandapp1.contract.MovieDetailView;
import com.lanbetec.blitzandapp1.data.network.response.MovieWatchedResponse;
import com.lanbetec.blitzandapp1.dialog.StudioDetailDialogFragment;
import com.lanbetec.blitzandapp1.dialog.SuccessPopupDialogFragment;
import com.lanbetec.blitzandapp1.event.FlagHolder;
import com.lanbetec.blitzandapp1.event.TabHolder;
import com.lanbetec.blitzandapp1.model.CastModel;
import com.lanbetec.blitzandapp1.model.CinemaAuditorium;
import com.lanbetec.blitzandapp1.model.MovieFormat;
import com.lanbetec.blitzandapp1.model.MovieModel;
import com.lanbetec.blitzandapp1.model.dummy.ReviewItem;
import com.lanbetec.blitzandapp1.model.profile.ProfileModel;
import com.lanbetec.blitzandapp1.presenter.MovieDetailPresenter;
import com.lanbetec.blitzandapp1.utils.GlideRequestsHelper;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import com.jaeger.library.StatusBarUtil;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import dagger.android.support.AndroidSupportInjection;

/**
 * The presenter and the studio dialog call back into this fragment through the methods marked as
 * overrides. Every view field below is bound from the layout returned by getLayoutId.
 */
public class MovieDetailFragment extends BasePresenterFragment<MovieDetailPresenter> implements MovieDetailView, StudioDetailDialogFragment.StudioDetailHost {

    @BindView(R.id.loader)
    RelativeLayout loader;

    @BindView(R.id.toolbar)
    View toolbar;

    @BindView(R.id.fake_status)
    View fake_status;

    @BindView(R.id.tv_title_rating)
    TextView tvTitleRating;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.rv_cinemas)
    RecyclerView rvCinemas;

    @BindView(R.id.rv_review)
    RecyclerView rvReview;

    @BindView(R.id.iv_cover)
    ImageView ivCover;

    @BindView(R.id.tv_cast)
    TextView tvCast;

    @BindView(R.id.tv_director)
    TextView tvDirector;

    @BindView(R.id.tv_synopsis)
    TextView tvSynopsis;

    @BindView(R.id.iv_favorite)
    ImageView ivFavorite;

    @BindView(R.id.tv_favorite)
    TextView tvFavorite;

    @BindView(R.id.tv_additional)
    TextView tvAdditional;

    @BindView(R.id.btn_favorite)
    View btnFavorite;

    @BindView(R.id.btn_book)
    View btnBook;

    @BindView(R.id.tv_book)
    TextView tvBook;

    @BindView(R.id.tv_info_title)
    TextView tvInfoTitle;

    @BindView(R.id.tv_review_title)
    TextView tvReviewTitle;

    @BindView(R.id.v_info_title)
    View vInfoTitle;

    @BindView(R.id.v_review_title)
    View vReviewTitle;

    @BindView(R.id.view_info)
    View viewInfo;

    @BindView(R.id.view_review)
    View viewReview;

    @BindView(R.id.tv_cinema_text)
    TextView tvCinemaText;

    @BindView(R.id.tv_rating)
    TextView tvRating;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.divider_cinema)
    View dividerCinema;

    @BindView(R.id.iv_action_right)
    ImageView ivActionRight;

    @BindView(R.id.youtube_player)
    YouTubePlayerView youtubePlayerView;

    @BindView(R.id.iv_cover_review)
    ImageView ivCoverReview;

    @BindView(R.id.review_rating)
    View reviewRating;

    @BindView(R.id.review_rating_btn)
    View reviewRatingBtn;

    @BindView(R.id.btn_good)
    View btnGood;

    @BindView(R.id.btn_soso)
    View btnSoso;

    @BindView(R.id.btn_bad)
    View btnBad;

    @BindView(R.id.tv_review)
    TextView tvReview;

    @BindView(R.id.et_review)
    EditText etReview;

    @BindView(R.id.iv_my_rating)
    ImageView ivMyRating;

    @BindView(R.id.tv_my_rating)
    TextView tvMyRating;

    @BindView(R.id.iv_user_image)
    ImageView ivUserImage;

    @BindView(R.id.tv_my_review_time)
    TextView tvMyReviewTime;

    @BindView(R.id.tv_my_review)
    TextView tvMyReview;

    @BindView(R.id.info_root)
    ConstraintLayout infoRoot;

    @BindView(R.id.tv_review_text)
    TextView tvReviewText;

    @BindView(R.id.my_review_view)
    View myReview;

    @BindView(R.id.layout_root)
    View layoutRoot;

    /**
     * createPresenter returns this field and attachPresenter calls it, so it must be set before
     * initViews runs; preAttach runs the Dagger injection for this fragment.
     */
    MovieDetailPresenter presenter;

    /**
     * Kept so that onDestroyView can remove the very instance that was registered.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    private CinemaTypeIconAdapter cinemaAdapter;

    private ReviewAdapter reviewAdapter;

    /**
     * Backs cinemaAdapter and is refilled in place by showMovie, so the adapter sees each change
     * after notifyDataSetChanged; getAuditoriums hands out this same list.
     */
    private List<CinemaAuditorium> cinemas;

    /**
     * Backs reviewAdapter; showReviews clears and refills it rather than replacing the reference.
     */
    private List<ReviewItem> reviews;

    /**
     * 0 means no rating chosen; onRating sets 90, 80 or 70, each keyboard change resets it to 0,
     * and the review submit sends whatever value it holds.
     */
    private int ratingScore = 0;

    /**
     * Last keyboard state seen, compared against each new reading so that only real changes are
     * acted on.
     */
    private boolean keyboardShown = false;

    /**
     * Set from showWatched and kept when the response or its data is null; the rating panel can
     * show only while it is true.
     */
    private boolean isWatched = false;

    /**
     * Filled in bindMovie from the cast list; if several entries are titled Starring, the last one
     * wins.
     */
    private String starring = "";

    private String director = "";

    /**
     * Read from the "boolean" argument; when true the book button is disabled and keeps its layout
     * label.
     */
    private boolean bookingClosed;

    /**
     * Empty until readArguments runs; an empty id skips the initial load, and onFavorite does
     * nothing while it is empty.
     */
    private String movieId = "";

    /**
     * The last path segment of the trailer URL, read by the player's onReady callback.
     */
    private String trailerId;

    /**
     * The signed-in member's review from the latest review list, or null; it decides whether the
     * edit field or the review summary is shown.
     */
    private ReviewItem ownReview = null;

    /**
     * Null until the first non-null showMovie; onFavorite and onShare return early while it is
     * null.
     */
    private MovieModel movie = null;

    /**
     * Both sets are created on each bindMovie call and applied by setFullscreenLayout, so that
     * method needs a bound movie first.
     */
    androidx.constraintlayout.widget.ConstraintSet fullscreenConstraints;
    androidx.constraintlayout.widget.ConstraintSet portraitConstraints;

    public static MovieDetailFragment newInstance(String movieId) {
        // Booking stays open for fragments created this way.
        return newInstanceWithBookingFlag(movieId, false);
    }

    public static MovieDetailFragment newInstanceWithBookingFlag(String movieId, boolean bookingClosed) {
        Bundle args = new Bundle();
        // The keys "id" and "boolean" must match the ones readArguments reads.
        args.putString("id", movieId);
        args.putBoolean("boolean", bookingClosed);
        MovieDetailFragment fragment = new MovieDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_movie_detail;
    }

    @Override
    public void initViews() {
        // The presenter is attached first because readArguments may at once call
        // presenter.loadMovieDetail.
        attachPresenter();
        readArguments();
        if (getActivity() != null) {
            // The light status bar is set only when the fragment is already visible;
            // onHiddenChanged covers the later showing.
            if (isVisible()) {
                StatusBarUtil.setLightMode(getActivity());
            }

        }
        listenKeyboardVisibility();
        setupRecyclers();
        setupActionButtons();
        bindMyReview();
    }

    /**
     * The listener is removed in onDestroyView, and layoutRoot is checked before each use.
     */
    private void listenKeyboardVisibility() {
        // One Rect is reused for every layout pass rather than allocated per callback.
        layoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private Rect r = new Rect();

            @Override
            public void onGlobalLayout() {
                if (null != layoutRoot) {
                    layoutRoot.getWindowVisibleDisplayFrame(r);
                    int screenHeight = layoutRoot.getRootView().getHeight();
                    // For example, a 2000 px root with a 1400 px visible frame gives a difference
                    // of 600, which is above the 300 px threshold, so the keyboard counts as
                    // shown.
                    int heightDiff = screenHeight - r.height();
                    // the keyboard is taken as shown once it hides more than 15% of the screen
                    boolean isKeyboardShown = heightDiff > 0.15 * screenHeight;
                    // Runs on every layout pass; the callee ignores readings that match the stored
                    // state.
                    onKeyboardVisibilityChanged(isKeyboardShown);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Both the view and the listener are checked, since either may be null at this point.
        if (layoutRoot != null && keyboardListener != null) {
            layoutRoot.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
        keyboardListener = null;
        super.onDestroyView();
    }

    private void setupActionButtons() {
        ivActionRight.setVisibility(View.VISIBLE);
        // The right toolbar action becomes the share icon; its click is handled by onShare.
        ivActionRight.setImageDrawable(getResources().getDrawable(R.drawable.ic_share));

        // A closed booking gets the inactive text colour and the gray background; an open one gets
        // red.
        int colorId = bookingClosed ? R.color.dark_inactive : R.color.red_harley;
        int btnDrawableId = bookingClosed ? R.drawable.btn_gray : R.drawable.btn_red;
        btnBook.setEnabled(!bookingClosed);
        tvBook.setTextColor(getResources().getColor(colorId));
        btnBook.setBackgroundResource(btnDrawableId);
    }

    /**
     * With no own review, the edit field and the profile picture are shown; otherwise the summary
     * shows rating, relative time, image and comment, and the edit field is hidden.
     */
    private void bindMyReview() {
        if (ownReview == null) {
            myReview.setVisibility(View.GONE);
            etReview.setVisibility(View.VISIBLE);
            ProfileModel profileModel = presenter.getProfile();
            // With no profile, as when signed out, the avatar keeps whatever image it already had.
            if (profileModel != null) {
                GlideRequestsHelper.getGlideRequests(this).load(profileModel.getMemberData().getProfile_pic()).into(ivUserImage);
            }
        } else {
            // "-" marks a review with no rating, which hides the rating icon and label.
            if (!ownReview.getRating().equals("-")) {
                // The good icon is the default, so "GOOD" and any unknown value both show it; the
                // label shows the raw rating string.
                int icon = R.drawable.ic_list_egg_good;
                String ratingText = ownReview.getRating();
                switch (ownReview.getRating()) {
                    case "BAD":
                        icon = R.drawable.ic_rating_bad;
                        break;
                    case "SO-SO":
                        icon = R.drawable.ic_rating_so_so;
                        break;
                }
                ivMyRating.setImageResource(icon);
                tvMyRating.setText(ratingText);
                ivMyRating.setVisibility(View.VISIBLE);
                tvMyRating.setVisibility(View.VISIBLE);

            } else {
                ivMyRating.setVisibility(View.GONE);
                tvMyRating.setVisibility(View.GONE);
            }
            // The review date is converted to millis and shown relative to now, at minute
            // granularity, such as "5 minutes ago".
            String timeAgo = DateUtils.getRelativeTimeSpanString(Utils.DateToLong(ownReview.getDate()),
                    System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();

            GlideRequestsHelper.getGlideRequests(this).load(ownReview.getImage()).into(ivUserImage);
            tvMyReviewTime.setText(timeAgo);
            tvMyReview.setText(ownReview.getComment());
            myReview.setVisibility(View.VISIBLE);
            etReview.setVisibility(View.GONE);
        }
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // Missing arguments keep movieId empty and bookingClosed false.
            movieId = args.getString("id", "");
            bookingClosed = args.getBoolean("boolean", false);
        }
        if (!TextUtils.isEmpty(movieId)) {
            // The loader is hidden again by showMovie, showMessage or showError.
            loader.setVisibility(View.VISIBLE);
            presenter.loadMovieDetail(movieId);
        }
    }

    private void setupRecyclers() {
        // Fresh lists are given to the adapters here; later code mutates them in place and never
        // swaps the references.
        cinemas = new ArrayList<>();
        cinemaAdapter = new CinemaTypeIconAdapter(cinemas);
        cinemaAdapter.setOnItemClickListener((adapter, view2, position) -> {
            // The position indexes the filtered cinemas list, which has auditorium id "01"
            // removed, so it matches what the adapter displays.
            StudioDetailDialogFragment.newInstance(cinemas.get(position).getId())
                    .show(getChildFragmentManager(), StudioDetailDialogFragment.class.getCanonicalName());
        });
        // Cinema type icons scroll horizontally, while reviews use a vertical list.
        rvCinemas.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvCinemas.setAdapter(cinemaAdapter);

        reviews = new ArrayList<>();
        reviewAdapter = new ReviewAdapter(reviews);
        rvReview.setLayoutManager(new LinearLayoutManager(getContext()));
        rvReview.setAdapter(reviewAdapter);
    }

    @OnClick
    void onBtnBack() {
        // While youtubePlayerView.isFullScreen() is true, back goes to the player instead of the activity.
        if (youtubePlayerView != null && youtubePlayerView.isFullScreen()) {
            youtubePlayerView.exitFullScreen();
        } else {
            // Outside full screen, the host activity handles the back press.
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
    }

    @OnClick
    void onFavorite() {
        // Signed-out users are sent to login with request code 4, and nothing else happens here.
        if (!checkLoggedIn()) {
            return;
        }

        if (TextUtils.isEmpty(movieId) || movie == null) {
            return;
        }
        // The branch follows the movie's current favorite flag; the refreshed state arrives when
        // the movie is loaded again.
        boolean isFavorite = movie.isIs_favorite();
        showLoading();
        if (isFavorite) {
            presenter.removeFavoriteMovie(movieId);
        } else {
            presenter.toggleWatchlist(movieId);
        }
    }

    @OnClick
    void onBtnBook(View view) {
        // The book button is disabled in setupActionButtons when booking is closed, so this runs
        // only for open bookings.
        startActivity(BookingActivity.createIntentWithTag(getContext(), true, movieId, null, null));
    }

    @OnClick
    void onFullCast(View view) {
        // Toggles between two lines and unlimited; any limit other than 2 collapses back to 2.
        boolean isMaxLines = tvCast.getMaxLines() == 2;
        tvCast.setMaxLines(isMaxLines ? Integer.MAX_VALUE : 2);
    }

    @OnClick
    void onReadMore(TextView tv) {
        // Same toggle at three lines, and the clicked text view's label flips between read more
        // and read less.
        boolean isMaxLines = tvSynopsis.getMaxLines() == 3;
        tv.setText(isMaxLines ? R.string.read_less : R.string.read_more);
        tvSynopsis.setMaxLines(isMaxLines ? Integer.MAX_VALUE : 3);
    }

    @OnClick
    void onRating(View view) {
        // An id outside the three buttons leaves ratingScore unchanged, and all three buttons then
        // drop back to the dark background.
        switch (view.getId()) {
            case R.id.btn_good:
                ratingScore = 90;
                break;
            case R.id.btn_soso:
                ratingScore = 80;
                break;
            case R.id.btn_bad:
                ratingScore = 70;
                break;
        }

        // Only the pressed button is highlighted white_70; the other two are reset to
        // dark_charcoal.
        btnGood.setBackgroundResource(view.getId() == R.id.btn_good ? R.color.white_70 : R.color.dark_charcoal);
        btnSoso.setBackgroundResource(view.getId() == R.id.btn_soso ? R.color.white_70 : R.color.dark_charcoal);
        btnBad.setBackgroundResource(view.getId() == R.id.btn_bad ? R.color.white_70 : R.color.dark_charcoal);
    }

    private boolean checkLoggedIn() {
        // isTokenValid comes from the base fragment.
        boolean isLoggedIn = isTokenValid();
        if (!isLoggedIn) {
            // request code 4: reload the movie after logging in
            startActivityForResult(LoginActivity.newIntent(getContext(), true), 4);
        }
        return isLoggedIn;
    }

    /**
     * Shows the info tab and its underline, hides the review tab and dims its title.
     */
    @OnClick
    void onInfoList() {
        vInfoTitle.setVisibility(View.VISIBLE);
        vReviewTitle.setVisibility(View.INVISIBLE);
        viewInfo.setVisibility(View.VISIBLE);
        viewReview.setVisibility(View.INVISIBLE);

        tvInfoTitle.setTextColor(getResources().getColor(R.color.dark_charcoal));
        tvReviewTitle.setTextColor(getResources().getColor(R.color.dark_inactive));
    }

    @OnClick
    void onReviewList() {
        // checkLogin comes from the base class; when it returns false the tab does not switch.
        if (!checkLogin(true)) {
            return;
        }

        vInfoTitle.setVisibility(View.INVISIBLE);
        vReviewTitle.setVisibility(View.VISIBLE);
        viewInfo.setVisibility(View.INVISIBLE);
        viewReview.setVisibility(View.VISIBLE);
        tvInfoTitle.setTextColor(getResources().getColor(R.color.dark_inactive));
        tvReviewTitle.setTextColor(getResources().getColor(R.color.dark_charcoal));
    }

    @OnClick
    void onDeleteRating() {
        // The result arrives at onReviewDeleted, which reloads the review list.
        showLoading();
        presenter.deleteReview(movieId);
    }

    @OnClick
    void onEditRating() {
        // The edit field is prefilled with the current comment, and the summary is swapped out so
        // the member edits in place.
        etReview.setText(ownReview.getComment());
        myReview.setVisibility(View.GONE);
        etReview.setVisibility(View.VISIBLE);
        etReview.requestFocus();
    }

    @OnClick
    public void onShare() {
        // Both a loaded movie and a non-empty link are needed before the share content is sent.
        if (movie == null) {
            return;
        }
        if (TextUtils.isEmpty(movie.getLink())) {
            return;
        }
        Utils.shareContent(getContext(), movie.getLink());
    }

    /**
     * Fills every movie view from the movie field and the filtered cinemas, so showMovie must set
     * both first. All binding sits in one try block, so an exception skips every step after it.
     */
    private void bindMovie() {
        try {

            // The divider goes INVISIBLE rather than GONE, so it keeps its space while the header
            // and the list collapse.
            tvCinemaText.setVisibility(cinemas.size() > 0 ? View.VISIBLE : View.GONE);
            dividerCinema.setVisibility(cinemas.size() > 0 ? View.VISIBLE : View.INVISIBLE);
            rvCinemas.setVisibility(cinemas.size() > 0 ? View.VISIBLE : View.GONE);
            cinemaAdapter.notifyDataSetChanged();
            GlideRequestsHelper
                    .getGlideRequests(this)
                    .load(movie.getImage_url())
                    .into(ivCover);

            GlideRequestsHelper
                    .getGlideRequests(this)
                    .load(movie.getImage_url())
                    .into(ivCoverReview);

            tvRating.setText("0");
            // joinToString uses " • " as separator, no prefix or suffix, and limit -1 (no
            // truncation); formats named 2D and IMAX become "2D • IMAX" inside the enjoy_in_x
            // text.
            tvAdditional.setText(getString(R.string.enjoy_in_x, CollectionsKt.joinToString(movie.getFormats(), " • ", "", "", -1, "...", m -> ((MovieFormat) m).getName())));
            tvTitle.setText(movie.getName());
            tvTitleRating.setText(movie.getName());

            String genre = movie.getGenre();
            String duration = getString(R.string.duration_format, movie.getDuration());
            String censorRating = movie.getCensor_rating();

            // Genre, formatted duration and censor rating are joined with the same " • "
            // separator.
            tvDesc.setText(genre + " • " + duration + " • " + censorRating);
            tvSynopsis.setText(movie.getSynopsis());

            // With booking closed the label is left as the layout set it; type 1 reads book now,
            // any other type reads pre-sale.
            if (!bookingClosed) {
                tvBook.setText(movie.getType() == 1 ?
                        getString(R.string.book_now) : getString(R.string.pre_sale));
            }

            // A favorited movie shows its formatted favorite count, otherwise the plain favorite
            // label.
            tvFavorite.setText(movie.isIs_favorite() ? Utils.formatCounter(movie.getFavorite_count()) :
                    getString(R.string.favorite));
            ivFavorite.setImageResource(movie.isIs_favorite() ?
                    R.drawable.ic_fav_on : R.drawable.ic_fav_off);

            // Only cast entries titled Starring or Director (any case) are used; others are
            // ignored.
            for (CastModel model : movie.getCasts()) {
                if (model.getTitle().equalsIgnoreCase("Starring")) {
                    starring = model.getName();
                } else if (model.getTitle().equalsIgnoreCase("Director")) {
                    director = model.getName();
                }
            }

            tvCast.setText(starring);
            tvDirector.setText(director);

            // The keyboard's done action is labelled Send and becomes the submit trigger.
            etReview.setImeOptions(EditorInfo.IME_ACTION_DONE);
            etReview.setRawInputType(InputType.TYPE_CLASS_TEXT);
            etReview.setImeActionLabel("Send", EditorInfo.IME_ACTION_DONE);
            etReview.setOnEditorActionListener((v, actionId, event) -> {
                // actionId is tested with a bit mask, and returning false lets the default done
                // handling still run.
                if ((actionId & EditorInfo.IME_ACTION_DONE) != 0) {
                    showLoading();
                    // ownReview is null for a first review, and ratingScore may still be 0 if no
                    // button was picked.
                    presenter.submitReview(ownReview, movieId, ratingScore, etReview.getText().toString());
                }
                return false;
            });

            // Portrait: full width between the parent's edges, height wrapping content, sitting
            // below tv_desc with no bottom constraint.
            portraitConstraints = new androidx.constraintlayout.widget.ConstraintSet();
            portraitConstraints.constrainWidth(R.id.youtube_player, ConstraintSet.MATCH_CONSTRAINT);
            portraitConstraints.constrainHeight(R.id.youtube_player, ConstraintSet.WRAP_CONTENT);
            portraitConstraints.connect(R.id.youtube_player, ConstraintSet.TOP, R.id.tv_desc, ConstraintSet.BOTTOM, 0);
            portraitConstraints.connect(R.id.youtube_player, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
            portraitConstraints.connect(R.id.youtube_player, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
            portraitConstraints.clear(R.id.youtube_player, ConstraintSet.BOTTOM);

            // Full screen: the player is pinned to all four parent edges, with both sizes matching
            // constraints, so it fills the layout.
            fullscreenConstraints = new androidx.constraintlayout.widget.ConstraintSet();
            fullscreenConstraints.constrainWidth(R.id.youtube_player, ConstraintSet.MATCH_CONSTRAINT);
            fullscreenConstraints.constrainHeight(R.id.youtube_player, ConstraintSet.MATCH_CONSTRAINT);
            fullscreenConstraints.connect(R.id.youtube_player, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
            fullscreenConstraints.connect(R.id.youtube_player, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
            fullscreenConstraints.connect(R.id.youtube_player, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            fullscreenConstraints.connect(R.id.youtube_player, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
            // The player follows the fragment's lifecycle; each bind registers it again.
            getLifecycle().addObserver(youtubePlayerView);

            // With no trailer the player gets a placeholder foreground and is never initialized,
            // so the state and full-screen listeners below are not installed.
            if (movie.getTrailer_url() == null || TextUtils.isEmpty(movie.getTrailer_url())) {
                youtubePlayerView.setForeground(getResources().getDrawable(R.drawable.bg_youtube_empty));
            } else {
                String tempTrailerId = movie.getTrailer_url();
                // Keeps the text after the last slash, so "videos/abc123" gives "abc123"; with no
                // slash, lastIndexOf returns -1 and the whole string is kept.
                trailerId = tempTrailerId.substring(tempTrailerId.lastIndexOf("/") + 1).trim();

                AbstractYouTubePlayerListener listener = new AbstractYouTubePlayerListener() {
                    @Override
                    public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
                        super.onStateChange(youTubePlayer, state);
                        // Playback starting outside full screen switches to full screen and lets
                        // the root draw under the system bars; the ENDED state reverses both
                        // steps.
                        if (state == PlayerConstants.PlayerState.PLAYING && !youtubePlayerView.isFullScreen()) {
                            youtubePlayerView.enterFullScreen();
                            layoutRoot.setFitsSystemWindows(false);
                        } else if (PlayerConstants.PlayerState.ENDED == state) {
                            youtubePlayerView.exitFullScreen();
                            layoutRoot.setFitsSystemWindows(true);
                        }
                    }

                    @Override
                    public void onReady(YouTubePlayer youTubePlayer) {
                        // The video loads from 0 seconds as soon as the player is ready.
                        youTubePlayer.loadVideo(trailerId, 0f);
                    }
                };

                youtubePlayerView.initialize(listener, true);
                // Full-screen changes are forwarded only when the host is a MainActivity.
                youtubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
                    @Override
                    public void onYouTubePlayerEnterFullScreen() {
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).enterFullScreen();
                        }
                    }

                    @Override
                    public void onYouTubePlayerExitFullScreen() {
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).exitFullScreen();
                        }
                    }
                });
            }

        } catch (Exception e) {
        }
    }

    /**
     * The loading state is cleared by showReviews, which showEmptyReviews also reaches.
     */
    private void reloadReviews() {
        showLoading();
        presenter.getReviews(movieId);
    }

    @Override
    public void showMovie(MovieModel model) {
        // The loader is hidden even for a null model, which leaves all other state untouched.
        loader.setVisibility(View.GONE);
        if (model != null) {
            movie = model;

            cinemas.clear();
            for (CinemaAuditorium cinemaAuditorium : movie.getAuditorium_types()) {
                // Auditoriums with id "01" (any case) are left out of the cinema list.
                if (!cinemaAuditorium.getId().equalsIgnoreCase("01")) {
                    cinemas.add(cinemaAuditorium);
                }
            }
            bindMovie();
        }
    }

    @Override
    protected MovieDetailPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void preAttach() {
        AndroidSupportInjection.inject(this);
    }

    /**
     * Returns the live list, so callers see later refills.
     */
    @Override
    public List<CinemaAuditorium> getAuditoriums() {
        return cinemas;
    }

    @Override
    public void showMessage(String message) {
        // The host is cast to BaseActivity to show the message.
        loader.setVisibility(View.GONE);
        ((BaseActivity) getActivity()).showMessage(message);
    }

    @Override
    public void showError(String message, int code) {
        loader.setVisibility(View.GONE);
        ((BaseActivity) getActivity()).showError(message, code);
    }

    /**
     * The saved login state is cleared before login opens, so a successful login reloads the
     * reviews through onActivityResult.
     */
    @Override
    public void onTokenExpired() {
        hideLoading();

        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getActivity();
            activity.clearLoginState();
        }
        // request code 1: reload the reviews after logging in
        startActivityForResult(LoginActivity.newIntent(getContext(), true), 1);
    }

    @Override
    public void onShowtimeSelected(String showtimeId) {
        // Opens booking for this movie with the chosen showtime.
        startActivity(BookingActivity.createIntentWithAuditorium(
                getContext(), true, movieId, showtimeId, null, null
        ));
    }

    @Override
    public void onReviewDeleted() {
        reloadReviews();
    }

    @Override
    public void onReviewRemoved() {
        hideLoading();
        SuccessPopupDialogFragment.newInstance(getString(R.string.success),
                getString(R.string.success_add_favorite))
                .show(getChildFragmentManager(), SuccessPopupDialogFragment.class.getCanonicalName());
        // The movie is loaded again so the favorite icon and count match the server.
        presenter.loadMovieDetail(movieId);
    }

    @Override
    public void onWatchedRemoved() {
        hideLoading();
        presenter.loadMovieDetail(movieId);
    }

    public void attachPresenter() {
        presenter.attachView(this);
    }

    /**
     * Fragment passes true when hidden, so the light status bar is set only when the fragment
     * becomes shown.
     */
    @Override
    public void onHiddenChanged(boolean isVisible) {
        super.onHiddenChanged(isVisible);
        if (!isVisible) {
            if (getActivity() != null) {
                StatusBarUtil.setLightMode(getActivity());
            }
        }
    }

    @Override
    public void showReviews(List<ReviewItem> list) {
        hideLoading();
        reviews.clear();
        reviews.addAll(list);

        ProfileModel profile = presenter.getProfile();
        // With no profile or no member number this is "", so only reviews whose member id is empty
        // would match.
        String memberNo = profile != null && profile.getMemberData() != null && !TextUtils.isEmpty(profile.getMemberData().getMemberNo()) ?
                profile.getMemberData().getMemberNo() : "";

        ownReview = null;
        // The whole list is scanned, so if several items match, the last one becomes ownReview.
        for (ReviewItem item : list) {
            if (item.getMemberId().equals(memberNo)) {
                ownReview = item;
            }
        }

        reviewAdapter.notifyDataSetChanged();

        // Rebinding after ownReview is set switches between the edit field and the summary.
        bindMyReview();
    }

    @Override
    public void showWatched(MovieWatchedResponse response) {
        if (response != null && response.getData() != null) {
            // A null response or data keeps the previous watched flag.
            this.isWatched = response.getData().isWatched();
        }

        // This passes the unchanged flag, and onKeyboardVisibilityChanged ignores unchanged values. A new
        // isWatched therefore shows only at the next keyboard change.
        onKeyboardVisibilityChanged(keyboardShown);
    }

    @Override
    public void onReviewSubmitted() {
        // Shows a success popup, then reloads the reviews so the new one appears and ownReview is
        // updated.
        SuccessPopupDialogFragment.newInstance(getString(R.string.review_posted),
                getString(R.string.thanks_for_review))
                .show(getChildFragmentManager(), SuccessPopupDialogFragment.class.getCanonicalName());
        reloadReviews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 comes from onTokenExpired and 4 from checkLoggedIn; other codes and
        // non-OK results are ignored.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    reloadReviews();
                    // After a login from token expiry, the review tab is opened again, and this
                    // time checkLogin lets it through.
                    onReviewList();
                }
                break;
            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    loader.setVisibility(View.VISIBLE);
                    presenter.loadMovieDetail(movieId);
                }
                break;
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onFullscreenEvent(FlagHolder flagHolder) {
        // A true flag means full screen: the host stops fitting system windows and the layout
        // switches to landscape.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setContentFitsWindow(!flagHolder.isFlag());
            setFullscreenLayout(flagHolder.isFlag());
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onRefreshView(TabHolder tabHolder) {
        // Re-renders the review area; with no profile the screen falls back to the info tab, since
        // the review tab requires login.
        bindMyReview();
        if (presenter.getProfile() == null) {
            onInfoList();
        }
    }

    /**
     * Driven by keyboard visibility from listenKeyboardVisibility. The
     * rating panel shows only while the keyboard is open and the movie is marked watched. Repeated
     * equal values return at once, so per-layout calls act only on a change.
     */
    private void onKeyboardVisibilityChanged(boolean shown) {
        if (keyboardShown != shown) {
            keyboardShown = shown;

            boolean isWatchedVisible = shown && isWatched;
            // The floating menu hides while the keyboard is open and returns when it closes.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setMenuFloatingVisible(!shown);
            }

            reviewRating.setVisibility(isWatchedVisible ? View.VISIBLE : View.GONE);
            reviewRatingBtn.setVisibility(isWatchedVisible ? View.VISIBLE : View.GONE);
            ivCoverReview.setVisibility(isWatchedVisible ? View.VISIBLE : View.GONE);
            // All three rating buttons and the score are reset on each change, before any
            // preselection below.
            btnGood.setBackgroundResource(R.color.dark_charcoal);
            btnSoso.setBackgroundResource(R.color.dark_charcoal);
            btnBad.setBackgroundResource(R.color.dark_charcoal);

            ratingScore = 0;
            if (ownReview != null) {
                if (shown) {

                    View onBtnRating = null;
                    // When the keyboard opens for a member who already reviewed, their rating is
                    // preselected through onRating, which also sets ratingScore.
                    switch (ownReview.getRating()) {
                        case "GOOD":
                            onBtnRating = btnGood;
                            break;
                        case "SO-SO":
                            onBtnRating = btnSoso;
                            break;
                        case "BAD":
                            onBtnRating = btnBad;
                            break;
                    }
                    // A rating such as "-" matches no button, so the method returns with nothing
                    // highlighted.
                    if (onBtnRating == null) {
                        return;
                    }
                    onRating(onBtnRating);
                } else {
                    // When the keyboard closes, the summary view replaces the edit field again.
                    bindMyReview();
                }
            }
        }
    }

    /**
     * Switches orientation and swaps the player's constraint set. Full screen hides every infoRoot
     * child except the player plus the toolbar, tabs and padding; portrait shows all children
     * again and restores padding and toolbar.
     */
    private void setFullscreenLayout(boolean isFullscreen) {
        if (getActivity() != null) {
            if (isFullscreen) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                for (int i = 0; i < infoRoot.getChildCount(); i++) {
                    View child = infoRoot.getChildAt(i);
                    if (child.getId() != R.id.youtube_player) {
                        child.setVisibility(View.GONE);
                    }

                }
                toolbar.setVisibility(View.GONE);
                tvInfoTitle.setVisibility(View.GONE);
                vInfoTitle.setVisibility(View.GONE);
                tvReviewTitle.setVisibility(View.GONE);
                fake_status.setVisibility(View.GONE);
                viewInfo.setPadding(0, 0, 0, 0);
                // Applied after the visibility changes, so the player fills infoRoot with its
                // siblings gone.
                fullscreenConstraints.applyTo(infoRoot);
            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                for (int i = 0; i < infoRoot.getChildCount(); i++) {
                    View child = infoRoot.getChildAt(i);
                    if (child.getId() != R.id.youtube_player) {
                        // This also shows children that bindMovie hid, so the cinema header is
                        // reset from the cinemas list just below.
                        child.setVisibility(View.VISIBLE);
                    }
                }
                // Restores the top and bottom padding from the 9dp and 120dp dimensions that full
                // screen set to zero.
                viewInfo.setPadding(0,
                        getResources().getDimensionPixelSize(R.dimen.dimen_9dp), 0,
                        getResources().getDimensionPixelSize(R.dimen.dimen_120dp));

                fake_status.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
                tvInfoTitle.setVisibility(View.VISIBLE);
                vInfoTitle.setVisibility(View.VISIBLE);
                // The review title and both review text views stay hidden after leaving full
                // screen.
                tvReviewTitle.setVisibility(View.GONE);

                portraitConstraints.applyTo(infoRoot);

                if (cinemas.size() > 0) {
                    tvCinemaText.setVisibility(View.VISIBLE);
                } else {
                    tvCinemaText.setVisibility(View.GONE);
                }
                tvReview.setVisibility(View.GONE);
                tvReviewText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showMovieDetail(MovieModel movie) {
        // Delegates to showMovie, which also handles a null model.
        showMovie(movie);
    }

    @Override
    public void showEmptyReviews() {
        // An empty list clears the reviews, sets ownReview to null and shows the edit field.
        showReviews(new ArrayList<>());
    }

    @Override
    public void showMovieWatched(MovieWatchedResponse movieWatched) {
        showWatched(movieWatched);
    }

    @Override
    public void showError() {
        // Only clears the loading state; no message is shown.
        hideLoading();
    }
}
