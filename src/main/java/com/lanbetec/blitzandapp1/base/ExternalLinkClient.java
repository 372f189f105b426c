/*
 * WebViewClient that sends each navigation to the system as an ACTION_VIEW intent. Both overrides
 * return true, so the WebView itself never loads the link. The request-based override is used on
 * API 24 and later, and the string one on older releases.
 */
package com.lanbetec.blitzandapp1.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ExternalLinkClient extends WebViewClient {

    private Context context;

    public ExternalLinkClient(Context context) {
        this.context = context;
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Every link is opened outside the WebView
        Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
        context.startActivity(intent);
        return true;
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every link is opened outside the WebView
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
        return true;
    }
}
