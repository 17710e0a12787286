package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.image.AddressLoader;
import com.branelia.sgqlz.uc.message2.BattleAttackType;
import com.branelia.sgqlz.uc.model.BattleState;
import com.branelia.sgqlz.uc.util.DateUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

import java.util.List;

/**
 * Result of sending troops: how many went, where to and when they arrive; or the state of the
 * battle for a special city.
 */
public final class BattleResultDialog extends ConfirmDialog {

	public BattleResultDialog() {
		super("出征", 0);
		resetCloseButton();
	}

	/** The battle of a special city. */
	public BattleResultDialog(long objectId, BattleState warInfo) {
		this();
		setTitleText(warInfo.getBattleName());
		ViewUtil.setRichTextById(contentView, R.id.desc, warInfo.getStatusText()
				+ "<br/>攻方:" + TextUtil.colorText(String.valueOf(warInfo.getAttackTotalCount()), R.color.color19)
				+ "<br/>守方:" + TextUtil.colorText(String.valueOf(warInfo.getDefendTotalCount()), R.color.color19));
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, contentFrame, false);
	}

	/**
	 * Shows the march just started: attributes are the rewards it brings, troops the number of
	 * soldiers, time the seconds until the fight, bonus the extra reward rate, count the number of
	 * fights and tile the target's place on the map.
	 */
	public final void show(List attributes, int attackType, int troops, int time, int bonus,
			int count, long tile) {
		String kind = attackType == BattleAttackType.E_BATTLE_PLUNDER_ATTACK.code ? "掠夺" : "出征";
		StringBuilder text = new StringBuilder();
		text.append(kind).append("部队:").append(TextUtil.colorText(String.valueOf(troops), R.color.color19));
		text.append("<br/>到达时间:").append(DateUtil.formatDuration(time));
		if (count > 0)
			text.append("<br/>战斗次数:").append(count);
		if (bonus > 0)
			text.append("<br/>额外奖励:").append(TextUtil.colorText(bonus + "%", R.color.color19));
		setTitleText(kind + "成功");
		ViewUtil.setRichTextById(contentView, R.id.desc, text.toString());
		new AddressLoader(getTitleView(), Long.valueOf(tile), kind + "成功  ", "");
		show();
	}
}
