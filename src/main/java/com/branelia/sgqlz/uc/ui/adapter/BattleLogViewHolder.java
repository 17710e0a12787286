package com.branelia.sgqlz.uc.ui.adapter;

import android.widget.TextView;

final class BattleLogViewHolder{
	TextView timeView;
	TextView titleView;
	TextView descView;
}
