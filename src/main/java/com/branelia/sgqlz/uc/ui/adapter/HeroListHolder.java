/*
 * Cached views for one hero list row: icon, quality, name, level, progress bar and text, soldier
 * text, power, state and address.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.ui.ProgressBar;

final class HeroListHolder {
	ViewGroup iconLayout;
	TextView qualityName;
	TextView heroName;
	TextView levelText;
	TextView progressDesc;
	ProgressBar progressBar;
	TextView armPropsText;
	TextView abilityText;
	TextView stateText;
	TextView addressText;
}
