/*
 * Confirmation dialog for removing a player from the black list. It shows the player's name; its
 * first button starts the delete task through DeleteBlackListClickListener, and its second button
 * closes it.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class DeleteBlackListDialog extends ConfirmDialog {
	/**
	 * Package-visible so the click listener can hand it to the task.
	 */
	ArmyInfo user;

	public DeleteBlackListDialog(ArmyInfo user) {
		super("", 0);
		this.user = user;
		// The name is filled once in the constructor, so show() needs no extra binding.
		ViewUtil.setTextById(contentView, R.id.desc, "" + user.getName() + "");
		setButton(0, "", new DeleteBlackListClickListener(this));
		setButton(1, "", closeClickListener);
	}

	@Override
	protected final View createContentView() {
		View view = host.inflateView(
				R.layout.alert_delete_black_list_confirm, contentFrame, false);
		return view;
	}

	@Override
	public final void show() {
		super.show();
	}
}
