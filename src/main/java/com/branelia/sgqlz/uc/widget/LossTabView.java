/*
 * Adds one coloured line for the army's own formation, then one for the enemy's, each built by
 * addLine; a null formation is skipped.
 */
package com.branelia.sgqlz.uc.widget;

import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.Army;
import com.branelia.sgqlz.uc.model.Formation;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * Loss tab of the battle result: one line per side with its losses, wounded and dead.
 */
public final class LossTabView {

	public LossTabView(Army army, ViewGroup layout) {
		addLine(layout, army.getSelfForm());
		addLine(layout, army.getEnemyForm());
	}

	private static void addLine(ViewGroup layout, Formation form) {
		if (form == null) {
			return;
		}
		TextView line = ViewUtil.createBattleLogTextView();
		// A formation without a city is labelled with an empty name.
		String name = form.getCity() != null ? form.getCity().getName() : "";
		// The name is coloured color13 and the figures color19; with a total of 120, a base bonus
		// of 30 and a bonus of 15, the figures read " 损失120 受伤30 阵亡15".
		ViewUtil.setRichTextByName(line, TextUtil.colorText(name, R.color.color13)
				+ TextUtil.colorText(" 损失" + form.getTotal() + " 受伤" + form.getBaseBonus()
						+ " 阵亡" + form.getBonus(), R.color.color19));
		layout.addView(line);
	}
}
