/*
 * Explains when a hero slot unlocks and offers a way to recharge. The text combines a level read
 * from the dict table with a recharge total from ConfigValues. The recharge button closes the tip
 * before it opens the recharge page.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.util.ConfigValues;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Tells when a locked hero slot opens: slot 1 at the level of dict entry (1518, 3) or after the
 * first recharge step, slot 2 at (1518, 4) or the second step. The player may go to recharge.
 */
public final class SlotLockTip extends ConfirmDialog implements View.OnClickListener {

	public SlotLockTip(int slot) {
		super("", 0);
		// The column is the slot plus 2, so slot 2 reads column 4.
		int level = CacheManager.dictTable.getInt(1518, slot + 2);
		// Only slot 1 uses getConfigSlotB; any other slot number gets getConfigSlotC.
		int charge = slot == 1 ? ConfigValues.getConfigSlotB() : ConfigValues.getConfigSlotC();
		ViewUtil.setRichTextById(contentView, R.id.desc, "该位置在主公达到"
				+ TextUtil.colorText(level + "级", R.color.k7_color5) + "或累计充值"
				+ TextUtil.colorText("" + charge, R.color.k7_color5) + "后开启");
		setButton(0, "充值", this);
		setButton(1, "关闭", closeClickListener);
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, contentFrame, false);
	}

	@Override
	public final void onClick(View v) {
		dismiss();
		game.openRecharge();
	}
}
