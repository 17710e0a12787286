/*
 * Cached description text view and icon layout for one guild log row, kept in the row's tag.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

final class GuildLogHolder {
	TextView descView;
	ViewGroup iconLayout;
}
