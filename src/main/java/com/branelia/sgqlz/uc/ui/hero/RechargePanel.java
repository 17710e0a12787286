package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.core.GameContext;

/**
 * The recharge centre (充值), a web page loaded from the address the game data names.
 */
public final class RechargePanel extends WebRechargePage {

	@Override
	public final String getUrl() {
		return CacheManager.dictTable.getDescription(1001, 43) + GameContext.urlParams;
	}

	@Override
	protected final void initView() {
		super.setTitle("充值");
	}
}
