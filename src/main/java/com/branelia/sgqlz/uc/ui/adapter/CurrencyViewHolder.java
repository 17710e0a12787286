/*
 * Caches the icon ImageView of a currency wheel item, so CurrencyWheelAdapter skips findViewById
 * on recycled views.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.widget.ImageView;

final class CurrencyViewHolder {

	final CurrencyWheelAdapter currencyWheelAdapter;
	ImageView iconView;

	CurrencyViewHolder(CurrencyWheelAdapter currencywheeladapter) {
		this.currencyWheelAdapter = currencywheeladapter;
	}
}
