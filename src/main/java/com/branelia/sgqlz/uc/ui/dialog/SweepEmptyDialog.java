package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Shown after a sweep that won nothing.
 */
public final class SweepEmptyDialog extends ConfirmDialog {

	public SweepEmptyDialog() {
		super("扫荡结果", 0);
		ViewUtil.setTextById(contentView, R.id.desc, "本次扫荡没有获得任何物品");
		setButton(0, "确定", closeClickListener);
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, contentFrame, false);
	}
}
