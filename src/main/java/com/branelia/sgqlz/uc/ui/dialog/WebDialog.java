/*
 * Puts a scrolling WebView into the dialog, with a client that keeps links inside it and a chrome
 * client for progress; both are given this dialog. The first button depends on quest: with a quest
 * it gets DetailClickListener, without one PayClickListener. Both listeners get this dialog,
 * through which they can reach url and quest.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.ActivatableItem;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * A web page in a dialog; links open in the same page and a spinner shows until it has loaded.
 * With a quest its button claims the quest's reward, without one it downloads the package the
 * page offers.
 */
public final class WebDialog extends ConfirmDialog {
	String url;
	ActivatableItem quest;

	public WebDialog(String title, String url, ActivatableItem quest) {
		super(title, 0);
		this.url = url;
		this.quest = quest;
		WebView webView = ViewUtil.createScrollWebView(game.getContext());
		webView.setWebViewClient(new LoadUrlWebViewClient(this));
		webView.setWebChromeClient(new ProgressWebChromeClient(this));
		((ViewGroup) contentView.findViewById(R.id.scroll)).addView(webView);
		// A null url leaves the page blank, but the buttons are still set.
		if (url != null)
			webView.loadUrl(url);
		if (quest != null)
			setButton(0, "领取", new DetailClickListener(this));
		else
			setButton(0, "下载", new PayClickListener(this));
		setButton(1, "关闭", closeClickListener);
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_web, contentFrame, false);
	}
}
