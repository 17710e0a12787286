/*
 * Holds one evolve row's child views so that HeroEvolveAdapter finds them once per inflated view.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

final class EvolveViewHolder {
		ViewGroup iconLayout;
		TextView talentName;
		TextView name;
		TextView level;
		TextView armProps;
		TextView evolveDesc;
		TextView conditionDesc;
	}
