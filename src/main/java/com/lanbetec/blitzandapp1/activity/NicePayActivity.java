/*
 * Hosts a card-payment form in an AdvancedWebView. It posts the form data from the launch intent
 * to the payment gateway, then waits for a page whose URL contains orders/credit-card/callback and
 * sends that page's HTML back to Java through a JavaScript bridge. A status-200 booking response
 * is stored in the injected BookingCache, and the presenter then polls the booking status; a
 * confirmed or unconfirmed result opens BookingCompleteActivity with a masked card label. Bridge
 * errors, non-200 responses and presenter messages or errors end the screen with result code 6 and
 * the text under "text". Lifecycle calls are forwarded to the web view.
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
import com.lanbetec.blitzandapp1.contract.ProgressView;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookResponse;
import com.lanbetec.blitzandapp1.presenter.BookingPollingPresenter;
import com.lanbetec.blitzandapp1.utils.BookHtmlHandler;

import dagger.android.AndroidInjection;

import im.delight.android.webview.AdvancedWebView;

import javax.inject.Inject;
import com.jaeger.library.StatusBarUtil;

public class NicePayActivity extends BasePresenterActivity<BookingPollingPresenter>
        implements ProgressView {
    @Inject
    BookingPollingPresenter presenter;
    @Inject
    BookingCache paymentData;

    @BindView(R.id.wv_content)
    im.delight.android.webview.AdvancedWebView wvContent;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.iv_action_right)
    ImageView ivActionRight;

    /**
     * These start empty and readExtras replaces them from the bundle, so callers should pass all
     * three extras through createIntent. The bytes of dataParam become the POST body.
     */
    private String dataParam = "";
    private String type = "";
    private String num = "";

    /**
     * dataParam is posted as the form body, while type and num only build the label shown on
     * completion. For example, type "VISA" and num "1234" give "VISA ••••1234".
     */
    public static Intent createIntent(Context context, String dataParam, String type, String num) {
        Intent intent = new Intent(context, NicePayActivity.class);
        intent.putExtra("data_param", dataParam);
        intent.putExtra("type", type);
        intent.putExtra("num", num);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nicepay;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    protected BookingPollingPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void initViews() {
        // The order matters. The presenter needs its view before any callback can arrive, and the
        // extras must be read before setupWebView posts dataParam.
        attachPresenter();
        readExtras();
        setupViews();
        setupWebView();
    }

    public void attachPresenter() {
        presenter.setView(this);
    }

    @OnClick
    void onBtnBack() {
        onBackPressed();
    }

    @OnClick
    void onCLose() {
        finish();
    }

    private void readExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            dataParam = bundle.getString("data_param");
            type = bundle.getString("type");
            num = bundle.getString("num");
        }
    }

    private void setupViews() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        // The back arrow is hidden and the right icon shows a close glyph. Tapping that icon calls
        // onCLose, which finishes without setting a result.
        btnBack.setVisibility(View.INVISIBLE);
        ivActionRight.setVisibility(View.VISIBLE);
        ivActionRight.setImageResource(R.drawable.ic_close_dark);

    }

    private void setupWebView() {
        // This declares the posted body as form-encoded data for the gateway.
        wvContent.addHttpHeader("Content-Type", "application/x-www-form-urlencoded");
        // The handler is registered under the name HtmlViewer. The script injected in
        // onPageFinished calls showHTML on that object, and the handler reports back through the
        // two overrides below.
        wvContent.addJavascriptInterface(new BookHtmlHandler(this) {
            @Override
            public void onError(String msg) {
                finishWithResult(msg);
            }

            @Override
            public void onSuccess(BookResponse response) {
                if (response != null) {
                    // Only status 200 stores the order data and starts polling. The outcome
                    // arrives in onBookingConfirmed, onBookingNotConfirmed or onSessionExpired;
                    // any other status ends the screen with the response message.
                    if (response.getStatus_code() == 200) {
                        paymentData.setOrderData(response.getData());
                        presenter.pollBookingStatus();
                    } else {
                        finishWithResult(response.getMessage());
                    }
                }
            }
        }, "HtmlViewer");
        wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning false lets the WebView follow each redirect itself, so the whole
                // gateway flow stays inside this view.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Once the callback page has loaded, a javascript: URL wraps the html element's
                // inner markup in html tags and passes it to the HtmlViewer bridge. Other pages
                // are left untouched.
                if (url.contains("orders/credit-card/callback")) {
                    wvContent.loadUrl("javascript:window.HtmlViewer.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                }
            }
        });
        wvContent.setListener(this, new AdvancedWebView.Listener() {
            @Override
            public void onPageError(int i, String s, String s1) {

            }

            @Override
            public void onPageStarted(String s, Bitmap bitmap) {
                // When the callback page starts loading, the web view is hidden and the loading
                // indicator shown, so the raw callback response is never visible while it is
                // parsed and the booking is polled.
                if (s.contains("orders/credit-card/callback")) {
                    wvContent.setVisibility(View.GONE);
                    showLoading();
                }
            }

            @Override
            public void onPageFinished(String s) {

            }

            @Override
            public void onExternalPageRequest(String s) {

            }

            @Override
            public void onDownloadRequested(String s, String s1, String s2, long l, String s3, String s4) {

            }
        });
        // dataParam is converted to bytes with the platform default charset, and postUrl sends
        // them as a POST body, which starts the payment flow.
        wvContent.postUrl("https://www.nicepay.co.id/nicepay/direct/v2/payment/",
                dataParam.getBytes());
    }

    /**
     * For each failure path that ends this screen, the caller receives result code 6 with the
     * message under the "text" extra.
     */
    private void finishWithResult(String msg) {
        Intent intent = new Intent();
        intent.putExtra("text", msg);
        setResult(6, intent);
        finish();
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        finishWithResult(message);
    }

    @Override
    public void showError(String errMessage, int errCode) {
        super.showError(errMessage, errCode);
        finishWithResult(errMessage);
    }

    @Override
    public void onBookingConfirmed() {
        dismissLoading();
        // The completion screen opens and this one finishes, so pressing back cannot return to the
        // payment page.
        Intent intent = BookingCompleteActivity.newIntent(this,
                3, type + " ••••" + num);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBookingNotConfirmed() {
        dismissLoading();
        // This path matches the confirmed one but uses newIntentWithPaymentInfo, which is given an
        // extra empty string and true.
        Intent intent = BookingCompleteActivity.newIntentWithPaymentInfo(this,
                3, type + " ••••" + num, "", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSessionExpired() {
        dismissLoading();

        // Login state is cleared and login opens for result with request 1. This screen stays
        // underneath, and its onActivityResult only forwards that result to the web view.
        clearLoginState();
        Intent intent = LoginActivity.newIntent(this, true);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the web view handle the results of any activities it started itself.
        wvContent.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back leaves the screen only when wvContent.onBackPressed() returns true; otherwise the press is
        // consumed here.
        if (!wvContent.onBackPressed())
            return;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The web view is released before the activity's own teardown runs.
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

    /**
     * Declared by the contract; no presenter calls it; it ends the screen like the other errors.
     */
    @Override
    public void showError() {
        showError(getString(R.string.error), 0);
    }
}
