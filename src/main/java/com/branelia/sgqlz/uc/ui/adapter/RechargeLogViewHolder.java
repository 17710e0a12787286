/*
 * Holds the five text views of one recharge log row for reuse.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.widget.TextView;

final class RechargeLogViewHolder {
	TextView index;
	TextView rmb;
	TextView time;
	TextView account;
	TextView channel;
	
}
