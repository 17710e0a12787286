/*
 * Caches a battle log row's time, title and description views for reuse through the row tag.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.widget.TextView;

import com.branelia.sgqlz.uc.model.ArenaLogList;

final class BattleLogViewHolder{
	TextView timeView;
	TextView titleView;
	TextView descView;
	ArenaLogList item;
}
