/*
 * Keeps every link navigation inside the same WebView. Returning true means the new URL is loaded
 * here instead of being handed elsewhere.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class EventWebViewClient extends WebViewClient {
    final EventDialog owner;

    EventWebViewClient(EventDialog owner) {
        this.owner = owner;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
