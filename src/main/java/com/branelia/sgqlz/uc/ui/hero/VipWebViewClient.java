/*
 * Keeps every link inside the VipPanel WebView: it loads the URL in the same view and returns
 * true, so the link is not handed on elsewhere.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class VipWebViewClient extends WebViewClient {
    final VipPanel panel;

    VipWebViewClient(VipPanel panel) {
        this.panel = panel;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
