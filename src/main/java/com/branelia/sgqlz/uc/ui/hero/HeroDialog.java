/*
 * Fills a confirm dialog with an event entry's text and puts the entry's picture in the dialog's
 * title view; call show(text, iconName) rather than the plain show().
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.image.CachedIconLoader;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Shows an event entry's text under the entry's picture.
 */
public final class HeroDialog extends ConfirmDialog {

	public HeroDialog() {
		// The title text is empty because the title view carries the picture.
		super("");
	}

	@Override
	protected final View createContentView() {
		return viewInflater.inflateView(R.layout.alert_scroll_desc, contentFrame, false);
	}

	public final void show(String text, String iconName) {
		// The loader is given the title view and is not kept, so the picture arrives into it on
		// its own.
		new CachedIconLoader(iconName, getTitleView());
		ViewUtil.setRichTextByName(findContentView(R.id.desc), text);
		show();
	}
}
