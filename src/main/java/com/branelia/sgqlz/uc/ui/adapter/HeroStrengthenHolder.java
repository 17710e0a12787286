/*
 * Caches one strengthen row's child views; the byte constructor only calls the private one.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

final class HeroStrengthenHolder {
	ViewGroup iconLayout;
	ViewGroup armPropLayout;
	TextView talentName;
	TextView name;
	TextView level;

	private HeroStrengthenHolder() {
	}

	HeroStrengthenHolder(byte b) {
		this();
	}
}
