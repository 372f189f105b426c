/*
 * Opens a web page in a web view and follows a payment flow that ends at a target URL. When a
 * loaded page's URL contains that target, injected JavaScript hands the page HTML to the
 * BookHtmlHandler registered as "HtmlViewer". On a 200 response the order data is stored and
 * booking status polling starts, at most once. Errors, non-200 responses and presenter messages
 * close the screen with result code 6 and the message in "text". Polling results open the booking
 * complete screen.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.ProgressView;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.presenter.BookingPollingPresenter;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookResponse;
import com.lanbetec.blitzandapp1.utils.BookHtmlHandler;

import dagger.android.AndroidInjection;

import im.delight.android.webview.AdvancedWebView;

import com.jaeger.library.StatusBarUtil;

public class BaseWebViewActivity extends BasePresenterActivity<BookingPollingPresenter>
    implements ProgressView {

  private static final String KEY_LINK = "link";
  private static final String KEY_URL = "url";
  private static final String KEY_TYPE = "type";

  /**
   * Both are replaced by the extras; a missing key gives null.
   */
  private String link = "";
  private String targetUrl = "";

  private int bookingType;
  /**
   * Set by the first successful response, so a repeated HTML report cannot start polling twice.
   */
  private boolean pageLoaded = false;

  @BindView(R.id.wv_content)
  AdvancedWebView wvContent;
  @BindView(R.id.btn_back)
  ImageView btnBack;
  @BindView(R.id.iv_action_right)
  ImageView ivActionRight;

  BookingCache dataManager;

  BookingPollingPresenter bookingPresenter;

  /**
   * getInt returns 0 when KEY_TYPE is absent.
   */
  private void readIntentExtras() {
    Bundle args = this.getIntent().getExtras();

    if (args != null) {
      link = args.getString(KEY_LINK);
      targetUrl = args.getString(KEY_URL);
      bookingType = args.getInt(KEY_TYPE);
    }
  }

  private void setupView() {
    StatusBarUtil.setTranslucentForImageView(this, 0, null);
    StatusBarUtil.setLightMode(this);

    btnBack.setVisibility(View.INVISIBLE);
    ivActionRight.setVisibility(View.VISIBLE);
    ivActionRight.setImageResource(R.drawable.ic_close_dark);
  }

  /**
   * The listeners must be set before postUrl at the end, or the first page's events would be
   * missed.
   */
  private void setupWebView() {
    wvContent.addHttpHeader("Content-Type", "application/x-www-form-urlencoded");
    // Each successful or failed result comes back through these callbacks, on the page's
    // JavaScript bridge.
    wvContent.addJavascriptInterface(
        new BookHtmlHandler(this) {

          @Override
          public void onError(String error) {
            finishWithResult(error);
          }

          @Override
          public void onSuccess(BookResponse response) {
            // A null response is ignored and the screen stays open.
            if (response != null) {
              if (response.getStatus_code() == 200) {
                dataManager.setOrderData(response.getData());
                // The order data is still overwritten on every 200 response, but only the first
                // one starts polling.
                if (!pageLoaded) {
                  pageLoaded = true;
                  bookingPresenter.pollBookingStatus();
                }
              } else {
                finishWithResult(response.getMessage());
              }
            }
          }
        },
        "HtmlViewer");
    // Only URLs that contain targetUrl are reported to the handler or re-posted.
    wvContent.setWebViewClient(
        new WebViewClient() {
          @Override
          public void onPageFinished(WebView view, String url) {
            // Hands the page HTML to the "HtmlViewer" interface once the target page is reached.
            if (url.contains(targetUrl)) {
              wvContent.loadUrl(
                  "javascript:window.HtmlViewer.showHTML" + "('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
            }
          }

          @Override
          public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A link to the target is sent as a POST with no body, and true stops the normal load.
            if (url.contains(targetUrl)) {
              view.postUrl(url, null);
              return true;
            }
            return false;
          }
        });

    wvContent.setListener(this, new AdvancedWebView.Listener() {
      @Override
      public void onPageError(int errorCode, String description, String failingUrl) {

      }

      @Override
      public void onPageStarted(String url, Bitmap favicon) {
        // Hides the web view and shows the loading dialog while the target page loads, until a
        // result closes the screen.
        if (url.contains(targetUrl)) {
          wvContent.setVisibility(View.GONE);
          showLoading();
        }
      }

      @Override
      public void onPageFinished(String url) {

      }

      @Override
      public void onExternalPageRequest(String url) {

      }

      @Override
      public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
          String contentDisposition, String userAgent) {

      }
    });

    // The first page is sent as a POST with no body, using the form content type header set above.
    wvContent.postUrl(link, null);
  }

  public static Intent createIntent(Context context, String link, String url, int type) {
    Intent intent = new Intent(context, BaseWebViewActivity.class);
    intent.putExtra(KEY_LINK, link);
    intent.putExtra(KEY_URL, url);
    intent.putExtra(KEY_TYPE, type);

    return intent;
  }

  @OnClick(R.id.btn_back)
  void onBtnBack() {
    onBackPressed();
  }

  @Override
  public void onBackPressed() {
    // The library's onBackPressed returns false when it handled the press itself; the activity
    // then stays open.
    if (!wvContent.onBackPressed()) return;
    super.onBackPressed();
  }

  private void finishWithResult(String message) {
    Intent data = new Intent();
    data.putExtra("text", message);
    // The caller receives result code 6 with the message under "text", whatever the cause.
    setResult(6, data);
    finish();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_base_webview;
  }

  @Override
  public void preCreate() {
    AndroidInjection.inject(this);
  }

  /**
   * The message is shown, then the screen closes with it as the result.
   */
  @Override
  public void showMessage(String message) {
    super.showMessage(message);
    finishWithResult(message);
  }

  @Override
  public void initViews() {
    attachPresenter();
    readIntentExtras();
    setupView();
    setupWebView();
  }

  @Override
  public void showError(String message, int statusCode) {
    super.showError(message, statusCode);
    finishWithResult(message);
  }

  @Override
  public void onSessionExpired() {
    dismissLoading();
    clearLoginState();
    startActivityForResult(LoginActivity.newIntent(this, true), 1);
  }

  /**
   * Both outcomes use "-" as the third argument and close this screen so back does not return
   * here.
   */
  @Override
  public void onBookingConfirmed() {
    dismissLoading();
    startActivity(BookingCompleteActivity.newIntent(this, bookingType, "-"));
    finish();
  }

  /**
   * Same as confirmed, but with payment info and the flag set to true.
   */
  @Override
  public void onBookingNotConfirmed() {
    dismissLoading();
    startActivity(
        BookingCompleteActivity.newIntentWithPaymentInfo(this, bookingType, "-", "", true));
    finish();
  }

  /**
   * An error without a message closes the screen like the others, with the generic error text.
   */
  @Override
  public void showError() {
    dismissLoading();
    finishWithResult(getString(R.string.error));
  }

  /**
   * Closes without setting a result, unlike the error paths.
   */
  @OnClick(R.id.iv_action_right)
  void onCLose() {
    finish();
  }

  @Override
  protected BookingPollingPresenter createPresenter() {
    return bookingPresenter;
  }

  public void attachPresenter() {
    bookingPresenter.attachView(this);
  }

  @Override
  protected void onDestroy() {
    wvContent.onDestroy();
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    wvContent.onPause();
    super.onPause();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // The web view is also handed each activity result.
    wvContent.onActivityResult(requestCode, resultCode, intent);
  }

  @Override
  protected void onResume() {
    super.onResume();
    wvContent.onResume();
  }
}
