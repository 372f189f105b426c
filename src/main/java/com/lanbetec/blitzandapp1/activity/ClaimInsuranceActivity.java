package com.lanbetec.blitzandapp1.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;

import im.delight.android.webview.AdvancedWebView;

/**
 * Shows the ticket-insurance claim page for the URL it is started with: the claim link of a
 * transaction (TransactionHistoryActivity) or the insurance terms (InsuranceInfoDialogFragment).
 * The loading dialog covers each page load.
 */
public class ClaimInsuranceActivity extends BaseActivity {

    private static final String KEY_URL = "url";

    @BindView(R.id.wv_content)
    AdvancedWebView wvContent;

    private String url;

    /**
     * Returns false when no URL was passed; initViews then closes the screen.
     */
    private boolean readIntentExtras() {
        Bundle args = getIntent().getExtras();
        if (args != null) {
            url = args.getString(KEY_URL);
        }
        return url != null && url.length() > 0;
    }

    private void setupWebView() {
        wvContent.setListener(this, new AdvancedWebView.Listener() {
            @Override
            public void onPageStarted(String url, Bitmap favicon) {
                showLoading();
            }

            @Override
            public void onPageFinished(String url) {
                dismissLoading();
            }

            @Override
            public void onPageError(int errorCode, String description, String failingUrl) {
                dismissLoading();
            }

            @Override
            public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                            String contentDisposition, String userAgent) {

            }

            @Override
            public void onExternalPageRequest(String url) {

            }
        });
        wvContent.loadUrl(url);
    }

    /**
     * The key must match the one read in readIntentExtras.
     */
    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, ClaimInsuranceActivity.class);
        intent.putExtra(KEY_URL, url);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_claim_insurance;
    }

    @Override
    public void initViews() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        if (readIntentExtras()) {
            setupWebView();
        } else {
            finish();
        }
    }

    @OnClick(R.id.btn_back)
    void onBtnBack() {
        onBackPressed();
    }

    /**
     * The web view goes back in its own history first; only when it has none does the screen
     * close.
     */
    @Override
    public void onBackPressed() {
        if (!wvContent.onBackPressed()) return;
        super.onBackPressed();
    }

    /**
     * Lifecycle and activity results are forwarded to the web view.
     */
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
    protected void onResume() {
        super.onResume();
        wvContent.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        wvContent.onActivityResult(requestCode, resultCode, intent);
    }
}
