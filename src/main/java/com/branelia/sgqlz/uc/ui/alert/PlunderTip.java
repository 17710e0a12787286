/*
 * Confirmation dialog that shows the player's name, level, food and money from ArmyInfo2 and opens
 * a DeployScreen from its first button. The screen gets the current fief from SessionData's fief
 * manager as a packet, along with the castle, the player and the fixed value 2.
 */
package com.branelia.sgqlz.uc.ui.alert;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.ArmyInfo2;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.ui.hero.DeployScreen;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Shows what another player's castle holds and lets the player set out from the main city to
 * plunder it.
 */
public final class PlunderTip extends ConfirmDialog implements View.OnClickListener {
	private WorldObject castle;
	private ArmyInfo2 player;

	public PlunderTip(WorldObject castle, ArmyInfo2 player) {
		super("掠夺", 0);
		this.castle = castle;
		this.player = player;
		// The text is rich text, with the name coloured and each field on its own line through
		// <br/>.
		ViewUtil.setRichTextById(contentView, R.id.desc,
				TextUtil.colorText(player.getName(), R.color.k7_color5) + "（" + player.getLevel()
						+ "级）<br/>粮草：" + player.getFood() + "<br/>金钱：" + player.getMoney());
		setButton(0, "掠夺", this);
		setButton(1, "取消", closeClickListener);
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, contentFrame, false);
	}

	@Override
	public final void onClick(View v) {
		// The dialog is dismissed before the deploy screen opens.
		dismiss();
		new DeployScreen().open(SessionData.fiefManager.getCurrent().toPacket(), castle,
				player, 2);
	}
}
