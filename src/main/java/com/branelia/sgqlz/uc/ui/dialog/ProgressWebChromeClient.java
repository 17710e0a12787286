/*
 * Swaps the web dialog's loading indicator and scroll area as the page loads: the indicator shows
 * and the scroll area hides until progress reaches 100, then they swap.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class ProgressWebChromeClient extends WebChromeClient {
	final WebDialog dialog;
	ProgressWebChromeClient(WebDialog dialog){
		super();
		this.dialog = dialog;
	}
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Progress can arrive before the content view exists, so updates are dropped until it is
		// set.
		if (dialog.contentView != null) {
			if (newProgress == 100) {
				ViewUtil.hideChild(dialog.contentView, R.id.loading);
				ViewUtil.showChild(dialog.contentView, R.id.scroll);
			} else {
				ViewUtil.showChild(dialog.contentView, R.id.loading);
				ViewUtil.hideChild(dialog.contentView, R.id.scroll);
			}
		}
	}
}
