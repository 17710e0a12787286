/*
 * Cached views for one hero choose row: icon, quality, name, level, progress bar and text, soldier
 * text, power, stamina title and state label.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.ui.ProgressBar;

final class HeroChooseHolder {
	TextView qualityName;
	ViewGroup iconLayout;
	TextView heroName;
	TextView levelText;
	TextView progressDesc;
	ProgressBar progressBar;
	TextView armPropsText;
	TextView abilityText;
	TextView staminaTitle;
	TextView stateText;
}
