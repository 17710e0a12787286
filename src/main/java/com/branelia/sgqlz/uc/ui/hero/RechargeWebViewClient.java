/*
 * Keeps link navigation inside the recharge WebView.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class RechargeWebViewClient extends WebViewClient {
    final WebRechargePage page;

    RechargeWebViewClient(WebRechargePage webRechargePage) {
        this.page = webRechargePage;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Loading the URL here and returning true stops the system from handing the link to
        // another app.
        webView.loadUrl(str);
        return true;
    }
}
