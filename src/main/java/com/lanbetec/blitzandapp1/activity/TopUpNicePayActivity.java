/*
 * Posts the card form built by TopUpCreditCardActivity to the NicePay direct payment URL inside an
 * AdvancedWebView, then waits for the top-up callback page. When that page starts loading, the web
 * view is hidden behind loading. When it finishes, its HTML goes through the HtmlViewer bridge to
 * TopupHtmlHandler, whose onSuccess stores the top-up and asks the presenter for its status.
 * Status answers arrive in onTopupSucceeded and onTopupStatusFailed, which open
 * TopUpCompleteActivity. Errors, messages and bridge failures return result code 6 to the caller.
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
import com.lanbetec.blitzandapp1.contract.SplashView;
import com.lanbetec.blitzandapp1.data.network.response.topup.TopupResponse;
import com.lanbetec.blitzandapp1.presenter.TopupPresenter;
import com.lanbetec.blitzandapp1.utils.TopupHtmlHandler;

import dagger.android.AndroidInjection;

import im.delight.android.webview.AdvancedWebView;

import javax.inject.Inject;
import com.jaeger.library.StatusBarUtil;

/**
 * The NicePay card form of a top-up, as NicePayActivity is for a booking: the form is posted in a
 * web view, the top-up callback page is read back through the "HtmlViewer" bridge, and
 * presenter then checks the top-up's status before TopUpCompleteActivity opens.
 */
public class TopUpNicePayActivity extends BasePresenterActivity<TopupPresenter>
        implements SplashView {
    @Inject
    TopupPresenter presenter;

    @BindView(R.id.wv_content)
    im.delight.android.webview.AdvancedWebView wvContent;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.iv_action_right)
    ImageView ivActionRight;

    /**
     * These stay empty until readExtras runs. dataParam is the form body posted by setupWebView;
     * type and num only build the label shown on TopUpCompleteActivity.
     */
    private String dataParam = "";
    private String type = "";
    private String num = "";

    public static Intent newIntent(Context context, String dataParam, String type, String num) {
        Intent intent = new Intent(context, TopUpNicePayActivity.class);
        intent.putExtra("data_param", dataParam);
        intent.putExtra("type", type);
        intent.putExtra("num", num);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_top_up_nicepay;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    protected TopupPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void initViews() {
        // readExtras must run before setupWebView, which posts dataParam.
        attachPresenter();
        readExtras();
        setupViews();
        setupWebView();
    }

    public void attachPresenter() {
        presenter.attachView(this);
    }

    @OnClick
    void onBtnBack() {
        onBackPressed();
    }

    /**
     * Leaves with no result set, so the caller gets RESULT_CANCELED and shows no alert, since it
     * reacts only to code 6.
     */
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

        // Only the right-hand close icon is offered; btn_back is hidden.
        btnBack.setVisibility(View.INVISIBLE);
        ivActionRight.setVisibility(View.VISIBLE);
        ivActionRight.setImageResource(R.drawable.ic_close_dark);
    }

    private void setupWebView() {
        wvContent.addHttpHeader("Content-Type", "application/x-www-form-urlencoded");
        // The bridge name HtmlViewer must match the javascript call in onPageFinished. onError
        // ends the screen with result 6.
        wvContent.addJavascriptInterface(new TopupHtmlHandler(this) {
            @Override
            public void onError(String msg) {
                finishWithResult(msg);
            }

            @Override
            public void onSuccess(TopupResponse response) {
                if (response != null) {
                    // Status 200 stores the top-up and starts the status check; any other code
                    // ends the screen with the server's message.
                    if (response.getStatus_code() == 200) {
                        // The top-up is stored in the presenter's session first, so it is in place
                        // before the status check starts.
                        presenter.getTopupSession().setTopupData(response.getData());
                        presenter.checkTopupStatus();
                    } else {
                        finishWithResult(response.getMessage());
                    }
                }
            }
        }, "HtmlViewer");
        wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning false lets the web view load every navigation itself, so redirects up
                // to the callback page stay in this view and reach onPageFinished.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Only the top-up callback page is read back through the bridge.
                if (url.contains("top-ups/credit-card/callback")) {
                    // The html element's inner HTML is wrapped back in html tags and handed to
                    // HtmlViewer.showHTML as one string.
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
                // The raw callback page is never shown: loading covers it.
                if (s.contains("top-ups/credit-card/callback")) {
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
        // postUrl sends dataParam as the request body; getBytes uses the platform default charset,
        // which is UTF-8 on Android.
        wvContent.postUrl("https://www.nicepay.co.id/nicepay/direct/v2/payment/",
                dataParam.getBytes());
    }

    /**
     * Every failure path leaves through here: result code 6, with the message under "text".
     */
    private void finishWithResult(String msg) {
        Intent intent = new Intent();
        intent.putExtra("text", msg);
        setResult(6, intent);
        finish();
    }

    @Override
    public void showMessage(String message) {
        // Any message or error from the presenter ends the screen with result 6, and
        // TopUpCreditCardActivity shows it in an alert.
        super.showMessage(message);
        finishWithResult(message);
    }

    @Override
    public void showError(String errMessage, int errCode) {
        super.showError(errMessage, errCode);
        finishWithResult(errMessage);
    }

    @Override
    public void onTopupSucceeded() {
        dismissLoading();
        // The label joins the brand and the last digits; for example, Visa and 1111 give Visa
        // ••••1111. The flag is false here and true in onTopupStatusFailed.
        startActivity(TopUpCompleteActivity.newIntent(this, type + " ••••" + num, false));
        finish();
    }

    /**
     * The top-up was not confirmed after the last check: it is shown as pending.
     */
    @Override
    public void onTopupStatusFailed() {
        dismissLoading();
        startActivity(TopUpCompleteActivity.newIntent(this, type + " ••••" + num, true));
        finish();
    }

    /**
     * Declared by SplashView; TopupPresenter does not call it.
     */
    @Override
    public void navigateToLogin() {
        onTokenExpired();
    }

    /**
     * Declared by SplashView; TopupPresenter does not call it.
     */
    @Override
    public void navigateToHome() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that results of activities the web view started reach it.
        wvContent.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // AdvancedWebView returns false when it stepped back in its own history, so the activity
        // stays open; back closes the screen only from the first page.
        if (!wvContent.onBackPressed())
            return;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down before the activity's own destroy.
        wvContent.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The web view pauses before super here and resumes after super in onResume, matching the
        // activity's lifecycle.
        wvContent.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        wvContent.onResume();
    }
}
