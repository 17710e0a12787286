/*
 * Click handler for an evolve row that checks three blocking conditions in order before it opens
 * EvolvePanel for the captured Army2. The first condition that holds shows an alert or dialog and
 * stops there, and only when none holds does the panel open.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.ConfigHolder;
import com.branelia.sgqlz.uc.ui.hero.EvolvePanel;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class EvolveClickListener implements View.OnClickListener{
	
	private Army2 item;
	
	public EvolveClickListener(Army2 item){
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Training is tested before the top-level case, so an evolved hero in training gets this
		// alert even if it is also at the top level.
		if (item.isEvolved() && item.isTraining()) {
			GameContext.getInstance().alert("");
		} else if (item.isEvolved() && ConfigHolder.getConfig() != null && item.getMana() == ConfigHolder.getConfig().getLevel()) {//已经进化到最高级
			GameContext.getInstance().alert("\u8be5\u5c06\u9886\u5df2\u7ecf\u8fdb\u5316\u5230\u5f53\u524d\u4e16\u754c\u7b49\u7ea7\u4e0b\u7684\u6700\u9ad8\u7ea7");
		} else if (item.getHeroProp().getVipLimit() > SessionData.user.getChargeInfo().getLevel()) {//VIP等级不足时
			ViewUtil.showDialog("",
					"\u60a8\u7684VIP\u7b49\u7ea7\u4e0d\u8db3\n\u8fdb\u5316\u8be5\u5c06\u9886\u9700\u8fbe\u5230"
					+ TextUtil.color("" + item.getHeroProp().getVipLimit(), R.color.color11));
		} else {
			EvolvePanel heroDeveloption = new EvolvePanel();
			heroDeveloption.open(item);
		}
	}
	
}
