/*
 * Blacklist lookup by id. The query button trims the input and starts a QueryPlayerTask only when
 * the input is all digits, fits an int and passes ArmyInfo.isInvalidId. Anything else gets an
 * alert.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.widget.EditText;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Looks a player up by id, to put the player on the blacklist.
 */
public final class PlayerSearchDialog extends ConfirmDialog implements View.OnClickListener {
	private EditText idInput;

	public PlayerSearchDialog() {
		super("添加黑名单", 0);
		idInput = (EditText) dialogView.findViewById(R.id.id);
		setButton(0, "查询", this);
		setButton(1, "取消", closeClickListener);
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_search_userid, dialogView, false);
	}

	@Override
	public final void onClick(View v) {
		String input = idInput.getText().toString().trim();
		// The checks run left to right, so parseInt is reached only after isIntRange has accepted
		// the string; for example, 99999999999 is refused there instead of throwing.
		if (TextUtil.isDigital(input) && isIntRange(input) && !ArmyInfo.isInvalidId(Integer.parseInt(input))) {
			new QueryPlayerTask(this, Integer.parseInt(input)).start2();
		} else {
			game.alert("请输入有效的玩家ID!");
		}
	}

	private static boolean isIntRange(String s) {
		try {
			Integer.parseInt(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
