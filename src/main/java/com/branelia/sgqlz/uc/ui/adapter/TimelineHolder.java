/*
 * Cached title, description, icon layout and time views for one row.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

final class TimelineHolder {
	TextView titleView;
	TextView descView;
	ViewGroup iconLayout;
	TextView timeView;
}
