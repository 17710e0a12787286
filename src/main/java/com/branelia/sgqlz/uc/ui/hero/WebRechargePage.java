/*
 * Base for recharge pages that show a web page. A subclass supplies the URL, and initPage builds
 * the layout and a WebView that loads it.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.BasePage;

public abstract class WebRechargePage extends BasePage {
    protected ViewGroup bodyLayout;
    protected TextView titleView;
    /**
     * Package-private so RechargeWebChromeClient can toggle the loading and scroll children.
     */
    View rootView;

    public abstract String getUrl();

    @Override
    protected final void initPage(String str) {
        super.initPage(str);
        // Stored before the WebView starts loading, so progress updates can find it.
        this.rootView = setContentLayout(R.layout.recharge_direct);
        this.titleView = (TextView) this.content.findViewById(R.id.title);
        this.bodyLayout = (ViewGroup) this.content.findViewById(R.id.body);
        ViewGroup viewGroup = this.bodyLayout;
        WebView createWebView = ViewUtil.createWebView(this.host.getContext());
        // Both clients are attached before loadUrl, so the very first load already uses them.
        createWebView.setWebViewClient(new RechargeWebViewClient(this));
        createWebView.setWebChromeClient(new RechargeWebChromeClient(this));
        // getUrl is called here, so a subclass must have its URL ready during initPage.
        createWebView.loadUrl(getUrl());
        viewGroup.addView(createWebView);
    }
}
