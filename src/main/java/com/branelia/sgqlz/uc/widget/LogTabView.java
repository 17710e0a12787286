/*
 * Turns each battle event of the army into a rich-text log line and adds it to the tab layout, in
 * list order.
 */
package com.branelia.sgqlz.uc.widget;

import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.sgqlz.uc.model.Army;
import com.branelia.sgqlz.uc.model.BattleEventText;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Log tab of the battle result: the battle's events in order, one line each.
 */
public final class LogTabView {

	public LogTabView(Army army, ViewGroup layout) {
		for (BattleEventText event : (List<BattleEventText>) army.getEvents()) {
			// A fresh empty list is passed for every event.
			String text = event.buildDescription(false, false, event.getRound(),
					event.getTargets(), new ArrayList());
			// An event whose description comes back null adds no line.
			if (text == null) {
				continue;
			}
			TextView line = ViewUtil.createBattleLogTextView();
			ViewUtil.setRichTextByName(line, text);
			layout.addView(line);
		}
	}
}
