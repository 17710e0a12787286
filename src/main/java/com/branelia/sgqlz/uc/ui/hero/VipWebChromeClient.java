/*
 * Shows the loading indicator on the VipPanel page while its WebView loads, and swaps it for the
 * scroll area at 100 percent progress.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class VipWebChromeClient extends WebChromeClient {
    final VipPanel panel;

    VipWebChromeClient(VipPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        // Does nothing when panel.content is null, so progress callbacks that arrive without
        // content are ignored.
        if (panel.content != null) {
            if (progress == 100) {
                ViewUtil.hideChild(panel.content, R.id.loading);
                ViewUtil.showChild(panel.content, R.id.scroll);
            } else {
                ViewUtil.showChild(panel.content, R.id.loading);
                ViewUtil.hideChild(panel.content, R.id.scroll);
            }
        }
    }
}
