/*
 * Confirmation dialog that shows the player's name in colour, with a "查看" button handled by this
 * class and a "取消" button that uses the inherited close listener. frameType is passed through to
 * ConfirmDialog unchanged.
 */
package com.branelia.sgqlz.uc.ui.alert;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Asks whether to look up where a player's fiefs lie; the callback does the looking up.
 */
public final class FiefListTip extends ConfirmDialog implements View.OnClickListener {
	private Callback callback;

	public FiefListTip(int frameType, ArmyInfo user, Callback callback) {
		super("领地", frameType);
		this.callback = callback;
		ViewUtil.setRichTextById(contentView, R.id.desc, "查看"
				+ TextUtil.colorText(user.getName(), R.color.k7_color5) + "的领地位置");
		setButton(0, "查看", this);
		setButton(1, "取消", closeClickListener);
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, contentFrame, false);
	}

	@Override
	public final void onClick(View v) {
		// The dialog closes first and the callback then does the work, so callback must be
		// non-null.
		dismiss();
		callback.onComplete();
	}
}
