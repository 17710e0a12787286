/*
 * The constructor tags the view with its creation time under R.id.icon, shows the text, then
 * starts itself. loadInBackground fetches each named image into the default path. onSuccess
 * redraws only if the tag still holds this loader's time.
 */
package com.branelia.sgqlz.uc.image;

import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.SilentInvoker;
import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * Shows rich text whose #image# tokens name images that may not be on the device yet: the text is
 * shown at once, the images are downloaded in the background and the text is shown again with
 * them. A newer loader on the same view wins.
 */
public final class TextImageLoader extends SilentInvoker {
	private String[] images;
	private TextView view;
	private String text;
	private long createdAt;

	public TextImageLoader(String[] images, TextView view, String text) {
		this.images = images;
		this.view = view;
		this.text = text;
		createdAt = System.currentTimeMillis();
		view.setTag(R.id.icon, Long.valueOf(createdAt));
		ViewUtil.setRichTextByName(view, text);
		start2();
	}

	@Override
	protected final void loadInBackground() throws GameException {
		// A null array downloads nothing and returns at once.
		if (images == null)
			return;
		for (int i = 0; i < images.length; i++) {
			ImageLoader.getInstance().ensureDownloaded(images[i],
					GameContext.defaultPath);
		}
	}

	@Override
	protected final void onSuccess() {
		// A loader created later on the same view has overwritten the tag, so this one skips the
		// redraw and leaves the newer loader's text showing.
		if (((Long) view.getTag(R.id.icon)).longValue() == createdAt) {
			ViewUtil.setRichTextByName(view, text);
		}
	}
}
