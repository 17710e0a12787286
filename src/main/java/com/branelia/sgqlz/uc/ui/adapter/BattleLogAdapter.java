/*
 * Renders battle log rows and turns a tap on a row into a PatronizeRequestTask for that entry.
 * getView inflates the layout once per recycled view and stores a BattleLogViewHolder in its tag.
 * bindView then writes the current ArenaLogList into that holder, so the one shared click handler
 * reads whichever entry the row shows at tap time. The adapter itself is the listener for every
 * row.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.ArenaLogList;
import com.branelia.sgqlz.uc.util.DateUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.Date;

public final class BattleLogAdapter extends BaseListAdapter implements
		View.OnClickListener {

	@Override
	public int getLayoutId() {
		return R.layout.battle_log_item;
	}

	@Override
	public void bindView(View view, Object curItem, int index) {
		// The curItem argument is not used; the entry is fetched again by index.
		ArenaLogList item = (ArenaLogList) getItem(index);
		BattleLogViewHolder battleLogViewHolder = (BattleLogViewHolder) view
				.getTag();
		// Kept on the holder because onClick gets only the view and finds the entry through its
		// tag.
		battleLogViewHolder.item = item;
		// The time is in seconds; widening to long before multiplying by 1000 keeps large values
		// from overflowing int, e.g. 3,000,000 seconds gives 3,000,000,000 ms, past the int
		// maximum of 2,147,483,647.
		Date d = new Date(((long) item.getTime()) * 1000l);
		ViewUtil.setRichTextByName(battleLogViewHolder.timeView, TextUtil.color(
				DateUtil.format.format(d), R.color.k7_color1));
		ViewUtil.setRichTextByName(battleLogViewHolder.titleView, item.getTitle());
		ViewUtil.setRichTextByName(battleLogViewHolder.descView, item.getDesc());
		view.setOnClickListener(this);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = GameContext.getContext().getViewAt(getLayoutId());
			BattleLogViewHolder battleLogViewHolder = new BattleLogViewHolder();
			battleLogViewHolder.titleView = (TextView) convertView
					.findViewById(R.id.logTitle);
			battleLogViewHolder.descView = (TextView) convertView
					.findViewById(R.id.logDesc);
			battleLogViewHolder.timeView = (TextView) convertView
					.findViewById(R.id.time);
			convertView.setTag(battleLogViewHolder);
		}
		bindView(convertView, getItem(position), position);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		// Two flags pick the two ids passed after the entry id. The first is the attacker id when
		// isSelfAttacker is true and the defender id otherwise. The second is the defender id when
		// isTargetDefender is true and the attacker id otherwise. So a player who attacked, with
		// isTargetDefender false, sends the attacker id twice.
		BattleLogViewHolder battleLogViewHolder = (BattleLogViewHolder) v
				.getTag();
		if (battleLogViewHolder.item.isSelfAttacker()) {
			if (battleLogViewHolder.item.isTargetDefender()) {
				new PatronizeRequestTask(this, battleLogViewHolder.item.getId(),
						battleLogViewHolder.item.getAttackerId(), battleLogViewHolder.item
								.getDefenderId()).start2();
			} else {
				new PatronizeRequestTask(this, battleLogViewHolder.item.getId(),
						battleLogViewHolder.item.getAttackerId(), battleLogViewHolder.item
								.getAttackerId()).start2();
			}
		} else {
			if (battleLogViewHolder.item.isTargetDefender()) {
				new PatronizeRequestTask(this, battleLogViewHolder.item.getId(),
						battleLogViewHolder.item.getDefenderId(), battleLogViewHolder.item
								.getDefenderId()).start2();
			} else {
				new PatronizeRequestTask(this, battleLogViewHolder.item.getId(),
						battleLogViewHolder.item.getDefenderId(), battleLogViewHolder.item
								.getAttackerId()).start2();
			}
		}
	}
}
