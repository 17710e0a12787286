/*
 * Confirmation dialog for a march between two world objects. The constructor works out the food
 * cost from both object ids, the troops and the heroes. It converts that cost to a gold price and
 * sums the troop count. Each pay button gets its own listener built with this dialog, its price
 * and the count, so the march's inputs stay on the dialog beside them. getBattleParam reports
 * whether a second general goes along.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.ArmyInfo2;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.util.BattleStatCalc;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

import java.util.List;

/**
 * Confirms a march from one place to another. The march costs food, by the troops and generals
 * sent; it is paid with food, or with gold in its place. The action type (1 occupy, 2 plunder,
 * 3 send resources, 4 move the garrison, 5 duel, 6 massacre) picks the battle request.
 */
public final class LoadingState extends ConfirmDialog {
	final WorldObject attacker;
	final WorldObject target;
	final ArmyInfo2 player;
	final List troops;
	final List heroes;
	final int actionType;
	TextView textView;

	public LoadingState(WorldObject attacker, WorldObject target, ArmyInfo2 player, List troops,
			List heroes, int actionType) {
		super("出征", 0);
		this.attacker = attacker;
		this.target = target;
		this.player = player;
		this.troops = troops;
		this.heroes = heroes;
		this.actionType = actionType;
		this.textView = (TextView) contentView.findViewById(R.id.desc);

		// Food comes from calcPower and gold is derived from food by calcScaledTime, so the gold
		// price always follows the food price.
		int food = BattleStatCalc.calcPower(attacker.getObjectId(), target.getObjectId(), troops,
				heroes);
		int gold = BattleStatCalc.calcScaledTime(food);
		// The same count goes to both pay listeners, whichever way the march is paid.
		int count = BattleStatCalc.sumCount(troops);
		ViewUtil.setRichTextByName(textView, "本次出征需要粮草"
				+ TextUtil.colorText("" + food, R.color.k7_color5) + "，也可用"
				+ TextUtil.colorText("" + gold, R.color.k7_color5) + "元宝代替");
		setButton(0, "粮草出征", new GrainBuyClickListener(this, food, count));
		setButton(1, "元宝出征", new GrainUseClickListener(this, gold, count));
		setButton(2, "取消", closeClickListener);
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, contentFrame, false);
	}

	/**
	 * 1 when a second general marches along, else 0.
	 */
	final int getBattleParam() {
		// A null list or a list with a single hero gives 0; two heroes give 1, and so do three.
		return heroes != null && heroes.size() > 1 ? 1 : 0;
	}
}
