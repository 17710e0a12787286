/*
 * Rename dialog: show() fills in the current role name and the cost text before displaying, and
 * the confirm button hands validation and submission to EditNameClickListener.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.widget.EditText;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class EditNameDialog extends ConfirmDialog {
	/**
	 * Package-visible because EditNameClickListener reads and validates its text.
	 */
	EditText nameInput;

	public EditNameDialog() {
		super("", 0);
		nameInput = (EditText) contentView.findViewById(R.id.newName);
		setButton(0, "", new EditNameClickListener(this));
		setButton(1, "", closeClickListener);
	}

	@Override
	protected final View createContentView() {
		return host.getViewAt(R.layout.alert_edit_name);
	}

	@Override
	public final void show() {
		ViewUtil.setTextById(contentView, R.id.name, SessionData.user.getRoleName());
		// The cost text comes from the same dictionary entry (1404, 1) whose integer value the
		// click listener compares with the player's money.
		ViewUtil.setRichTextById(contentView, R.id.cost, "" + CacheManager.dictTable.getDescription(1404, 1));
		super.show();
	}
}
