/*
 * Holds one devour row's child views so that HeroDevourAdapter looks them up once per inflated
 * view, not on every rebind.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.ui.ProgressBar;

final class DevourViewHolder {
		ViewGroup iconLayout;
		TextView qualityName;
		TextView heroName;
		TextView heroLevel;
		TextView armProps;
		ProgressBar progressBar;
		TextView progressDesc;
	}
