/*
 * Holds one exchange row's child views so that HeroExchangeAdapter looks them up once per inflated
 * view.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

final class ExchangeViewHolder {
		ViewGroup iconLayout;
		TextView name;
		TextView count;
		ImageView ratingImage;
		TextView limit;
		View exchangeBtn;
	}
