/*
 * Keeps every link the page follows inside the same WebView by loading it there and returning
 * true, so the system does not hand the URL to another app.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class LoadUrlWebViewClient extends WebViewClient {
	final WebDialog dialog;
	LoadUrlWebViewClient(WebDialog dialog){
		super();
		this.dialog = dialog;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

}
