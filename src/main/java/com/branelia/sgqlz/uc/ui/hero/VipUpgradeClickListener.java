/*
 * Click handler that builds a colored prompt for its VIP level from the VIP table. It shows the
 * prompt in a NeedVipDialog whose button offers to open that level.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.model.BuildingConfig2;
import com.branelia.sgqlz.uc.ui.dialog.NeedVipDialog;
import com.branelia.sgqlz.uc.util.TextUtil;

final class VipUpgradeClickListener implements View.OnClickListener {
	final ActItemAdapter holder;
	private final int vipLevel;

	VipUpgradeClickListener(ActItemAdapter holder, int vipLevel) {
		this.holder = holder;
		this.vipLevel = vipLevel;
	}

	@Override
	public final void onClick(View view) {
		BuildingConfig2 config = CacheManager.vipTable.findById(this.vipLevel);
		StringBuffer buffer = new StringBuffer(
				TextUtil.colorText("单挑副本耗时多多，繁琐操作不堪忍受？",
						R.color.color6));
		buffer.append("<br>");
		// With no table row only the level is named; with nonzero slots the amount is cost divided
		// by slots, e.g. cost 1000 and slots 10 give 100; otherwise cost is divided by 100.
		if (config == null) {
			buffer.append(TextUtil.colorText("开通VIP" + this.vipLevel,
					R.color.color19));
		} else if (config.getSlots() != 0) {
			buffer.append(TextUtil.colorText("充满" + config.getCost() / config.getSlots()
					+ "元，开通VIP" + this.vipLevel, R.color.color19));
		} else {
			buffer.append(TextUtil.colorText("充满" + config.getCost() / 100 + "元，开通VIP"
					+ this.vipLevel, R.color.color19));
		}

		buffer.append(TextUtil.colorText("，立刻享有群撸功能，扫荡副本不费力！",
				R.color.color6));
		new NeedVipDialog("友情提示", TextUtil.colorText("抱歉，你的VIP等级不够!",
				R.color.color11), buffer.toString(),
				"立刻开通VIP" + this.vipLevel, true).show();
	}
}
