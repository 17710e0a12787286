/*
 * Holds one patronize row's child views so that HeroPatronizeAdapter looks them up once per
 * inflated view.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

final class PatronizeViewHolder {
		ViewGroup iconLayout;
		TextView qualityName;
		TextView heroName;
		TextView heroDefent;
		ViewGroup heroLayout;
		TextView heroAttack;
		TextView herotime;
		TextView heroskill;
	}
