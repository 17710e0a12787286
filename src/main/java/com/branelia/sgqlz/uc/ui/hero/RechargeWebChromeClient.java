/*
 * Switches the recharge page between its loading indicator and its scroll content as the web page
 * loads.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class RechargeWebChromeClient extends WebChromeClient {
    final WebRechargePage page;

    RechargeWebChromeClient(WebRechargePage webRechargePage) {
        this.page = webRechargePage;
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        // rootView is set in WebRechargePage.initPage; any update that arrives before then is
        // ignored.
        if (this.page.rootView != null) {
            // Progress runs from 0 to 100. Only 100 reveals the content; any lower value shows the
            // loading view.
            if (i == 100) {
                ViewUtil.hideChild(this.page.rootView, R.id.loading);
                ViewUtil.showChild(this.page.rootView, R.id.scroll);
                return;
            }
            ViewUtil.showChild(this.page.rootView, R.id.loading);
            ViewUtil.hideChild(this.page.rootView, R.id.scroll);
        }
    }
}
