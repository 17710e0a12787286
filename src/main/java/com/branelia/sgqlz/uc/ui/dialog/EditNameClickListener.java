package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * Validates the nickname typed into EditNameDialog and the player's money, and starts EditNameTask
 * with the trimmed name only when every check passes.
 */
final class EditNameClickListener implements View.OnClickListener {
	final EditNameDialog owner;

	EditNameClickListener(EditNameDialog dialog) {
		this.owner = dialog;
	}

	@Override
	public final void onClick(View v) {
		// the hint text itself counts as an empty input
		if (TextUtil.isBlank(owner.nameInput.getText().toString())
				|| "昵称最多六个字".equals(owner.nameInput.getText().toString().trim())) {
			owner.host.showToast("新昵称不能为空");
			return;
		}
		// Length is counted in chars after trimming; for example, "  abcdefg " trims to 7 and is
		// rejected, while six characters pass.
		if (owner.nameInput.getText().toString().trim().length() > 6) {
			owner.host.showToast("昵称最多六个字");
			return;
		}
		// The dictionary value read here is the price. A balance below it closes this dialog and
		// opens NotEnoughDialog with that price instead of calling the server.
		int price = CacheManager.dictTable.getInt(1404, 1);
		if (SessionData.user.getMoney() < price) {
			owner.dismiss();
			new NotEnoughDialog(price).show();
			return;
		}
		
		new EditNameTask(owner, owner.nameInput.getText().toString().trim()).start2();
	}
}
