/*
 * Shows rich text keyed as province#name#city in a view, first with the initial name, then again
 * with the loaded url and the stored width and height once the image at path is ready. The
 * R.id.icon timestamp tag means only the newest request for the view updates it, and a null
 * drawable leaves the initial text in place.
 */
package com.branelia.sgqlz.uc.image;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class TaggedAddressImageLoader extends ImageRequest {
	private long createdAt;
	int width;
	int height;
	private View view;
	private String province;
	private String city;

	public TaggedAddressImageLoader(String path, String initial,
			String province, String city, View view, int width, int height) {
		ViewUtil.setRichTextByName(view, buildKey(province, initial, city));
		createdAt = System.currentTimeMillis();
		placeholder = "";
		this.view = view;
		this.view.setTag(R.id.icon, createdAt);
		this.province = province;
		this.city = city;
		this.width = width;
		this.height = height;
		register(path);
	}

	private static String buildKey(String prefix, String name, String suffix) {
		// Example: buildKey("A", "b", "C") gives "A#b#C"; a null part appears as the text null.
		return prefix + "#" + name + "#" + suffix;
	}

	@Override
	public final void onDrawableReady(Drawable d) {
		if (((Long) view.getTag(R.id.icon)).longValue() == createdAt
		&& d != null) {
			if (view.getBackground() != null) {
				view.getBackground().setCallback(null);
			}
			ViewUtil.setSizedRichText(view, buildKey(province, url, city), width, height);
		}
	}

}
