/*
 * Runs a DANA payment inside an AdvancedWebView opened at the "link" extra and turns the outcome
 * into a booking result. Visited URLs set paymentReturned once the return page without an error
 * code is reached; back and close then ask BookingPollingDelayedPresenter for the booking status
 * instead of leaving. The callback page is reloaded as a POST behind a loading dialog, and its
 * HTML is pushed into the HtmlViewer JavaScript interface, whose success path stores the order
 * data in BookingCache and starts one status poll. Presenter replies open BookingCompleteActivity,
 * while errors and messages finish with result code 6 and the text.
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
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.contract.GenericActionView;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookResponse;
import com.lanbetec.blitzandapp1.presenter.BookingPollingDelayedPresenter;
import com.lanbetec.blitzandapp1.utils.BookHtmlHandler;

import im.delight.android.webview.AdvancedWebView;

import javax.inject.Inject;
import com.jaeger.library.StatusBarUtil;
import dagger.android.AndroidInjection;

public class DanaActivity extends BasePresenterActivity<BookingPollingDelayedPresenter> implements GenericActionView {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.iv_action_right)
    ImageView ivActionRight;
    @BindView(R.id.wv_content)
    AdvancedWebView wvContent;

    /**
     * paymentReturned follows the latest visited URL and is reset on any other page.
     * bookingCompleted stops a second poll when callback HTML arrives more than once.
     */
    private String paymentLink;
    private boolean paymentReturned = false;
    private boolean bookingCompleted = false;

    @Inject
    BookingCache bookingStore;
    @Inject
    BookingPollingDelayedPresenter presenter;

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            paymentLink = extras.getString("link");
        }
    }

    private void setupToolbar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        // INVISIBLE keeps the back button's space in the layout; the visible way out is the
        // right-hand close icon, wired to onCLose.
        btnBack.setVisibility(View.INVISIBLE);
        ivActionRight.setVisibility(View.VISIBLE);
        ivActionRight.setImageResource(R.drawable.ic_close_dark);
    }

    private void setupWebView() {
        // An extra header that AdvancedWebView attaches to the URLs it loads.
        wvContent.addHttpHeader("Content-Type", "application/x-www-form-urlencoded");

        wvContent.getSettings().setLoadWithOverviewMode(true);
        wvContent.getSettings().setUseWideViewPort(true);
        // The handler is exposed to page scripts as window.HtmlViewer, the name the injected
        // script in onPageFinished calls.
        wvContent.addJavascriptInterface(new BookHtmlHandler(this) {
            @Override
            public void onError(String errorMessage) {
                finishWithResult(errorMessage);
            }

            @Override
            public void onSuccess(BookResponse responseDTO) {
                // A null response is ignored. A non-200 status finishes the screen with the
                // server's message.
                if (responseDTO != null) {
                    if (responseDTO.getStatus_code() == 200) {
                        // Order data is stored on every 200 reply, but the poll starts only the
                        // first time.
                        bookingStore.setOrderData(responseDTO.getData());
                        if (!bookingCompleted) {
                            bookingCompleted = true;
                            presenter.pollBookingStatus();
                        }
                    } else {
                        finishWithResult(responseDTO.getMessage());
                    }
                }
            }
        }, "HtmlViewer");
        wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                // A URL containing "result?cashierOrderId=" and no "errorCode=" sets the flag; the
                // same URL with "errorCode=" clears it.
                if (url.contains("result?cashierOrderId=") && !url.contains("errorCode=")) {
                    paymentReturned = true;
                } else {
                    paymentReturned = false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Pass the callback page's HTML to the JavaScript interface
                if (url.contains("orders/dana/callback/")) {
                    // The script reads the document's inner HTML and passes it to showHTML,
                    // wrapped in html tags.
                    wvContent.loadUrl("javascript:window.HtmlViewer.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView's own GET, so only the POST from postUrl loads
                // the page.
                if (url.contains("orders/dana/callback/")) {
                    // The callback page is loaded with a POST request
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
                // Hiding the web view keeps the raw callback page off screen while the handler and
                // the polling produce a result.
                if (url.contains("orders/dana/callback/")) {
                    // Hide the page and show loading while the callback page loads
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
            public void onDownloadRequested(String url, String userAgent, String contentDisposition, long contentLength, String mimetype, String referer) {
            }
        });
        // Loads last, after the interface and clients are in place, so the first page already
        // reports to them.
        wvContent.loadUrl(paymentLink);
    }

    /**
     * The link is read back by readIntentExtras under the same "link" key.
     */
    public static Intent createIntent(Context context, String link) {
        Intent intent = new Intent(context, DanaActivity.class);
        intent.putExtra("link", link);
        return intent;
    }

    /**
     * Result code 6 with the message under "text" is the pair that
     * CreditCardInfoActivity.onActivityResult shows as an alert.
     */
    private void finishWithResult(String message) {
        Intent data = new Intent();
        data.putExtra("text", message);
        setResult(6, data);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dana;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    public void showMessage(String message) {
        // Any presenter message ends the screen and becomes the result text; showError does the
        // same.
        super.showMessage(message);
        finishWithResult(message);
    }

    @Override
    public void initViews() {
        attachPresenter();
        readIntentExtras();
        setupToolbar();
        setupWebView();
    }

    @Override
    public void showError(String message, int code) {
        super.showError(message, code);
        finishWithResult(message);
    }

    @Override
    public void onSessionExpired() {
        dismissLoading();
        clearLoginState();
        startActivityForResult(LoginActivity.newIntent(this, true), 1);
    }

    @Override
    public void onBookingNotConfirmed() {
        dismissLoading();
        // Both outcomes open BookingCompleteActivity for "DANA" and close this screen; the
        // unconfirmed case passes the extra payment-info arguments.
        Intent intent = BookingCompleteActivity.newIntentWithPaymentInfo(this, 7, "DANA", "", true);
        startActivity(intent);
        finish();
    }

    @Override
    protected BookingPollingDelayedPresenter createPresenter() {
        return presenter;
    }

    public void attachPresenter() {
        presenter.attachView(this);
    }

    @Override
    public void onBookingConfirmed() {
        dismissLoading();
        Intent intent = BookingCompleteActivity.newIntent(this, 7, "DANA");
        startActivity(intent);
        finish();
    }

    /**
     * Asks for the booking status again, as leaving the returned payment page does.
     */
    @Override
    public void onRetry() {
        showLoading();
        presenter.pollBookingStatus();
    }

    /**
     * Leaves the payment page without a result.
     */
    @Override
    public void onDismiss() {
        dismissLoading();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the web view receives results of activity requests it started.
        wvContent.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // After the return page has been reached, back polls the status instead of navigating.
        if (paymentReturned) {
            showLoading();
            presenter.pollBookingStatus();
        } else if (wvContent.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @OnClick
    void onBtnBack() {
        onBackPressed();
    }

    @OnClick
    void onCLose() {
        // Follows the same polling rule as back, but without a return page, close finishes at once
        // instead of stepping back through pages.
        if (paymentReturned) {
            showLoading();
            presenter.pollBookingStatus();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is released before the activity's own teardown. onPause likewise pauses it
        // first, and onResume resumes it after super.
        wvContent.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        wvContent.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        wvContent.onResume();
    }
}
