/*
 * Notice dialog for a city's battle with only a close button. The no-argument form is an empty
 * notice titled for the march; the other form fills the title and text from a BattleState.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.BattleState;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * The state of the battle for a special city: its status and the troops of both sides.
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
		// The status line comes first, then the attackers' and defenders' totals on their own
		// lines, each count coloured with color19.
		ViewUtil.setRichTextById(contentView, R.id.desc, warInfo.getStatusText()
				+ "<br/>攻方:" + TextUtil.colorText(String.valueOf(warInfo.getAttackTotalCount()), R.color.color19)
				+ "<br/>守方:" + TextUtil.colorText(String.valueOf(warInfo.getDefendTotalCount()), R.color.color19));
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, contentFrame, false);
	}
}
