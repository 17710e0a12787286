/*
 * Fills the store item layout with one reward and hides its open, over and sell buttons. Only the
 * close button is wired, to closeClickListener, so the dialog only displays the reward.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.ShowItem;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * One reward: its icon, name, amount and description.
 */
public final class RewardDetailDialog extends ConfirmDialog {

	public RewardDetailDialog(ShowItem reward) {
		super(reward.getName(), 0);
		new SizedBackgroundLoader(reward.getIcon(), contentView.findViewById(R.id.icon),
				GameContext.density * 70, GameContext.density * 70);
		// The type line joins the name and the total; a total of 5 adds " x5" after the name.
		ViewUtil.setTextById(contentView, R.id.type, reward.getName() + " x" + reward.getTotal());
		ViewUtil.setRichTextById(contentView, R.id.desc, reward.getDesc());
		ViewUtil.hideChild(contentView, R.id.openBtn);
		ViewUtil.hideChild(contentView, R.id.overBtn);
		ViewUtil.hideChild(contentView, R.id.sellBtn);
		contentView.findViewById(R.id.closeBtn).setOnClickListener(closeClickListener);
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_store_item, contentFrame, false);
	}
}
