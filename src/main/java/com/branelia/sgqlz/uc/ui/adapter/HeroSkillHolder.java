/*
 * Caches one skill row's child views; the byte constructor only delegates to the private one.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class HeroSkillHolder {
	ImageView icon;
	TextView name;
	TextView cost;
	TextView desc;
	TextView evaluate;

	private HeroSkillHolder() {
	}

	HeroSkillHolder(byte b) {
		this();
	}
}
