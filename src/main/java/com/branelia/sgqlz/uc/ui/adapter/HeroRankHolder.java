/*
 * Holds the child views of one hero ranking row, so HeroRankAdapter looks them up once per
 * inflated view.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

final class HeroRankHolder {
	final HeroRankAdapter adapter;
	ViewGroup iconLayout;
	TextView name;
	TextView profession;
	TextView lord;
	TextView guild;

	HeroRankHolder(HeroRankAdapter adapter) {
		this.adapter = adapter;
	}
}
