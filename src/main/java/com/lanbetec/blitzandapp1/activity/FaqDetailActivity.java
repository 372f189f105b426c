/*
 * Displays one FAQ entry in a web view, filling an HTML template from the app assets with the
 * entry's title, body and colors, plus an optional action button. initViews attaches the
 * presenter, requests the detail for the id carried in the launch intent, reads the template and
 * configures the web view. The presenter answers through showFaqDetail. faqDetail is shared state:
 * it is set only there, and both renderContent and onAction read it. newIntent builds the launch
 * intent this screen expects.
 */
package com.lanbetec.blitzandapp1.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.base.ExternalLinkClient;
import com.lanbetec.blitzandapp1.contract.FaqDetailView;
import com.lanbetec.blitzandapp1.event.TextHolder;
import com.lanbetec.blitzandapp1.model.FaqDetail;
import com.lanbetec.blitzandapp1.presenter.FaqDetailPresenter;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.lanbetec.blitzandapp1.view.NestedWebView;

import org.greenrobot.eventbus.EventBus;

import java.io.InputStream;

import javax.inject.Inject;
import com.jaeger.library.StatusBarUtil;
import dagger.android.AndroidInjection;

public class FaqDetailActivity extends BasePresenterActivity<FaqDetailPresenter> implements FaqDetailView {

  @BindView(R.id.wv_content)
  NestedWebView wvContent;
  @BindView(R.id.iv_action_right)
  ImageView ivActionRight;
  @BindView(R.id.loader)
  RelativeLayout loader;
  @BindView(R.id.bt_action)
  Button btAction;

  @Inject
  FaqDetailPresenter presenter;

  FaqDetail faqDetail = null;
  String template = "";
  /**
   * A value of -1 means no id was supplied, and loadDetail then requests nothing.
   */
  int faqId = -1;

  private void loadDetail() {
    Bundle arguments = getIntent().getExtras();
    if (arguments != null) {
      // Bundle.getInt returns 0 for a missing key, so -1 survives only when the intent has no
      // extras at all.
      faqId = arguments.getInt("id");
    }

    if (faqId != -1) {
      loader.setVisibility(View.VISIBLE);
      presenter.loadFaqDetail(faqId);
    }
  }

  private void loadTemplate() {
    try {
      InputStream inputStream = getAssets().open("template/faq");

      // The whole asset is read in one call into a buffer sized by available(); if reading fails,
      // template stays empty.
      byte[] buffer = new byte[inputStream.available()];
      int result = inputStream.read(buffer);
      inputStream.close();

      if (result > -1) {
        template = new String(buffer);
      }
    } catch (Exception ex) {
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  private void setupWebView() {
    ivActionRight.setVisibility(View.VISIBLE);
    ivActionRight.setImageDrawable(getResources().getDrawable(R.drawable.ic_share));

    wvContent.setWebViewClient(new ExternalLinkClient(this));
    wvContent.setWebChromeClient(new WebChromeClient());
    wvContent.getSettings().setJavaScriptEnabled(true);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      wvContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    // With caching off, each load renders the freshly built HTML rather than a cached page.
    wvContent.getSettings().setAppCacheEnabled(false);
    wvContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
  }

  // Fills the HTML template placeholders with colors and the FAQ entry
  private void renderContent() {
    // Every replacement value must be non-null, because String.replace throws NullPointerException
    // on a null title or content. An empty template produces an empty page.
    String html = template.replace("::content_color::", Utils.getColorString(this, R.color.dark_charcoal))
        .replace("::title_color::", Utils.getColorString(this, R.color.black))
        .replace("::title::", faqDetail.getTitle())
        .replace("::content::", faqDetail.getContent());

    wvContent.loadDataWithBaseURL("http://cinema.example", html, "text/html", null, null);
  }

  public static Intent newIntent(Context context, int id) {
    Intent intent = new Intent(context, FaqDetailActivity.class);
    intent.putExtra("id", id);
    return intent;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_faq_detail;
  }

  @Override
  public void preCreate() {
    AndroidInjection.inject(this);
  }

  @Override
  public void showFaqDetail(FaqDetail detail) {
    loader.setVisibility(View.GONE);
    if (detail != null) {
      faqDetail = detail;
      // An empty or missing button title hides the button, and nothing on this screen shows it
      // again.
      if (!TextUtils.isEmpty(detail.getButton_title())) {
        btAction.setText(detail.getButton_title());
      } else {
        btAction.setVisibility(View.GONE);
      }
      // renderContent reads faqDetail directly, so it runs only after faqDetail has been assigned.
      renderContent();
    }
  }

  @Override
  public void initViews() {
    attachPresenter();
    StatusBarUtil.setTranslucentForImageView(this, 0, null);
    StatusBarUtil.setLightMode(this);
    loadDetail();
    loadTemplate();
    setupWebView();
  }

  @Override
  protected FaqDetailPresenter createPresenter() {
    return presenter;
  }

  public void attachPresenter() { presenter.setView(this); }

  @OnClick
  void onBtnBack() { onBackPressed(); }

  @OnClick
  void onShare() { Utils.shareContent(this, "Book Ticket"); }

  @OnClick
  void onAction() {
    // A link that matches a web URL opens through Utils.openWeb. Any other non-empty link text is
    // posted on the default EventBus as a TextHolder for its subscribers.
    if (faqDetail != null && !TextUtils.isEmpty(faqDetail.getButton_link())) {
      if (Patterns.WEB_URL.matcher(faqDetail.getButton_link()).matches()) {
        Utils.openWeb(this, faqDetail.getButton_link());
      } else {
        EventBus.getDefault().post(new TextHolder(faqDetail.getButton_link()));
      }
    }
  }
}
