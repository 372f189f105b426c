/*
 * Shows one promotion or news item as an HTML page under a collapsing header image. initViews
 * attaches the view, reads the id and type from the intent, loads an HTML template from assets and
 * configures the WebView and app bar. It then asks the presenter for promotion or news detail,
 * depending on the type. The presenter answers through showPromotionDetail, which loads the header
 * image and fills the template's placeholders with the title and content for the current language
 * before loading the page into the WebView. The item's link is kept for the share button.
 */
package com.lanbetec.blitzandapp1.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.base.ExternalLinkClient;
import com.lanbetec.blitzandapp1.contract.PromotionDetailView;
import com.lanbetec.blitzandapp1.data.network.response.PromotionNewsDetailResponse;
import com.lanbetec.blitzandapp1.presenter.PromotionDetailPresenter;
import com.lanbetec.blitzandapp1.utils.GlideRequestsHelper;
import com.lanbetec.blitzandapp1.utils.LocaleHelper;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.lanbetec.blitzandapp1.view.AppBarStateChangeListener;
import com.lanbetec.blitzandapp1.view.NestedWebView;
import com.google.android.material.appbar.AppBarLayout;

import dagger.android.AndroidInjection;

import java.io.InputStream;

import javax.inject.Inject;
import com.github.marlonlom.utilities.timeago.TimeAgo;
import com.jaeger.library.StatusBarUtil;

public class PromoNewsDetailActivity extends BasePresenterActivity<PromotionDetailPresenter> implements PromotionDetailView {
  /**
   * Stays empty if the asset cannot be read; every replace in renderContent then finds nothing,
   * and an empty page is loaded.
   */
  String template = "";
  String contentId = "";
  String contentType = "";
  /**
   * Empty until the first detail arrives, so sharing before then passes an empty link.
   */
  String shareLink = "";

  @BindView(R.id.appbar)
  AppBarLayout appbar;

  @BindView(R.id.iv_image)
  ImageView ivImage;

  @BindView(R.id.wv_content)
  NestedWebView wvContent;

  @BindView(R.id.iv_action_right)
  ImageView ivActionRight;

  @BindView(R.id.btn_back)
  ImageView btnBack;

  @Inject
  PromotionDetailPresenter presenter;

  /**
   * The type must equal "promotions_type", ignoring case, to request a promotion; any other value,
   * including "news_type" from the search screen, loads news.
   */
  public static Intent createIntent(Context context, String id, String type) {
    Intent intent = new Intent(context, PromoNewsDetailActivity.class);
    intent.putExtra("id", id);
    intent.putExtra("type", type);
    return intent;
  }

  @Override
  public int getLayoutId() {
    // Status bar styling is applied here rather than in initViews, making the status bar fully
    // transparent over the header image.
    StatusBarUtil.setTranslucentForImageView(this, 0, null);
    return R.layout.activity_content_detail;
  }

  @Override
  public void showPromotionDetail(PromotionNewsDetailResponse.PromotionNewsDetailData promotionNewsDetailData) {
    // A null detail is ignored, which leaves the header and the WebView blank.
    if (promotionNewsDetailData != null) {
      GlideRequestsHelper.getGlideRequests(this)
          .load(promotionNewsDetailData.getImage_url())
          .into(ivImage);
      renderContent(promotionNewsDetailData);
    }
  }

  @Override
  public void preCreate() {
    AndroidInjection.inject(this);
  }

  @Override
  public void initViews() {
    attachView();
    readIntentExtras();
    // The template is read synchronously before the request is sent, so it is in place when
    // renderContent runs on the presenter's answer.
    loadTemplate();
    setupViews();
    if (contentType.equalsIgnoreCase("promotions_type")) {
      presenter.getPromotionDetail(contentId);
    } else {
      presenter.getNewsDetail(contentId);
    }
  }

  @Override
  protected PromotionDetailPresenter createPresenter() {
    return presenter;
  }

  public void attachView() {
    presenter.attachView(this);
  }

  private void readIntentExtras() {
    Bundle data = getIntent().getExtras();
    if (data != null) {
      contentId = data.getString("id", "");
      contentType = data.getString("type", "");
    }
  }

  private void loadTemplate() {
    try {
      String fileName = "template/promo_news";
      InputStream is = this.getAssets().open(fileName);
      int size = is.available();
      byte[] buffer = new byte[size];
      int read = is.read(buffer);
      is.close();
      // read is -1 only at end of stream; any other count, including 0 for an empty asset, keeps
      // the buffer as text in the platform's default charset.
      if (read > -1) {
        template = new String(buffer);
      }
    } catch (Exception e) {
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  private void setupViews() {
    ivActionRight.setVisibility(View.VISIBLE);
    ivActionRight.setImageDrawable(getResources().getDrawable(R.drawable.ic_share_white));

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Removes the app bar's built-in elevation animation on Lollipop and above.
      appbar.setStateListAnimator(null);
    }

    // Switches status bar and toolbar icons between dark and light depending on the app bar state
    appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
      @Override
      public void onStateChanged(AppBarLayout appBarLayout, State state) {
        // Skips changes once the presenter no longer holds a view, so icon updates stop after the
        // view is detached.
        if (presenter.getView() != null) {
          // When collapsed, the status bar switches to dark icons and the back and share icons
          // switch to dark; in any other state, light icons are used over the image.
          if (state == State.COLLAPSED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
              getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            btnBack.setImageResource(R.drawable.ic_back_dark);
            ivActionRight.setImageResource(R.drawable.ic_share);
          } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
              getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            btnBack.setImageResource(R.drawable.ic_back_light);
            ivActionRight.setImageResource(R.drawable.ic_share_white);
          }
        }
      }
    });

    wvContent.setWebViewClient(new ExternalLinkClient(this));

    wvContent.setWebChromeClient(new WebChromeClient());

    // JavaScript is enabled for the rendered template; the mixed-content mode lets http resources
    // load inside the page on Lollipop and above.
    wvContent.getSettings().setJavaScriptEnabled(true);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      wvContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }
    // Caching is switched off, so each load renders only the HTML just built.
    wvContent.getSettings().setAppCacheEnabled(false);
    wvContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
  }

  private void renderContent(PromotionNewsDetailResponse.PromotionNewsDetailData promotionNewsDetailData) {
    String content = "";
    String title = "";

    // Any language other than English falls back to the _id fields, e.g. a device set to French
    // sees the _id title and content.
    boolean isEn = LocaleHelper.getLocale().getLanguage().equalsIgnoreCase("en");
    if (isEn) {
      content = promotionNewsDetailData.getContent_en();
      title = promotionNewsDetailData.getTitle_en();
    } else {
      content = promotionNewsDetailData.getContent_id();
      title = promotionNewsDetailData.getTitle_id();
    }

    shareLink = promotionNewsDetailData.getLink();

    // Placeholders are ::name:: markers filled by plain String.replace, which replaces every
    // occurrence; the colors come from app resources.
    String html = template.replace("::content_color::", Utils.getColorString(this, R.color.dark_charcoal));
    html = html.replace("::captions_color::", Utils.getColorString(this, R.color.gray_text));
    html = html.replace("::title_color::", Utils.getColorString(this, R.color.black));
    html = html.replace("::title::", title);
    // The caption is a relative time such as "2 hours ago", computed by TimeAgo from the item's
    // input date converted to milliseconds.
    html = html.replace("::caption::", TimeAgo.using(Utils.DateToLong(promotionNewsDetailData.getInput_date())));
    html = html.replace("::content::", content);
    // The page is loaded with a fixed base URL, so relative links in the HTML resolve against it;
    // the encoding and history URL are passed as null.
    wvContent.loadDataWithBaseURL("http://cinema.example", html, "text/html", null, null);
  }

  @OnClick(R.id.btn_back)
  void onBtnBack() {
    onBackPressed();
  }

  @OnClick(R.id.iv_action_right)
  void onShare() {
    Utils.shareContent(this, shareLink);
  }
}
