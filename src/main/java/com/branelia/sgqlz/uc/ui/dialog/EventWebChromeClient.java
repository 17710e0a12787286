/*
 * Shows a loading title while the page loads and restores the dialog's stored title once progress
 * reaches 100.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class EventWebChromeClient extends WebChromeClient {
    final EventDialog owner;

    EventWebChromeClient(EventDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        if (progress == 100) {
            owner.setTitleText(owner.title);
        } else {
            owner.setTitleText("加载中...");
        }
    }
}
