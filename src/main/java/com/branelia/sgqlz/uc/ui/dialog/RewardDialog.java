/*
 * Shows a list of reward lines, or instead hands a player's card to the host. open fills in the
 * icon, the title and the item rows, adds the confirm button and calls onLayout, which decides
 * what appears. When a player object was given the host shows that army, when a positive player id
 * was given it shows that user, and only otherwise does this dialog itself appear. Subclasses
 * change the image above the list through getIconRes.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.ShowItem;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

import java.util.Iterator;
import java.util.List;

/**
 * Lists what the player got, under an icon that subclasses may change. Built for a player (kind
 * 3), given or by id, it hands the player's card to the host instead.
 */
public class RewardDialog extends ConfirmDialog {
	private ArmyInfo player;
	private int playerId;

	public RewardDialog() {
		// Every other constructor goes through this one, so all of them pass true as the third
		// argument to ConfirmDialog.
		super("", 0, true);
	}

	public RewardDialog(int kind, ArmyInfo player) {
		this();
		this.player = player;
	}

	public RewardDialog(int kind, int playerId) {
		this();
		this.playerId = playerId;
	}

	@Override
	protected final View createContentView() {
		return game.getViewAt(R.layout.alert_showitem);
	}

	/** The image above the list. */
	protected int getIconRes() {
		return R.drawable.pass_award;
	}

	/** Shows the items of the list whose total is above 0. */
	public final void open(List rewards) {
		ViewUtil.setBackgroundValue(contentView.findViewById(R.id.icon),
				Integer.valueOf(getIconRes()));
		ViewUtil.setTextById(contentView, R.id.title, "你获得了以下奖励");
		ViewGroup items = (ViewGroup) contentView.findViewById(R.id.items);
		for (Iterator it = rewards.iterator(); it.hasNext();) {
			ShowItem item = (ShowItem) it.next();
			// Lines with a total of 0 or less are skipped, so a list in which every total is 0
			// shows only the title and the button.
			if (item.getTotal() > 0)
				items.addView(ViewUtil.createItemLineWithLabels(item, R.color.color7, false, false));
		}
		setButton(0, "确定", closeClickListener);
		onLayout();
	}

	@Override
	public void onLayout() {
		if (player != null) {
			game.showArmyInfo(player);
		} else if (playerId > 0) {
			game.showUserInfo(Integer.valueOf(playerId));
		} else {
			super.onLayout();
		}
	}
}
