/*
 * Keeps the account's role list, which putAll replaces as a whole, and stores a chosen role as the
 * saved user object. Both methods lock the instance.
 */
package com.branelia.sgqlz.uc.host;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.BattleSlot;
import com.branelia.sgqlz.uc.model.LevelCache;
import com.branelia.sgqlz.uc.model.ShopGoods;

import java.util.ArrayList;
import java.util.List;

/**
 * 帐号在各服务器上的角色
 */
public final class LoginStore {
	private final List slots = new ArrayList();

	public final synchronized void putAll(List list) {
		// The list is cleared first, so a null argument leaves the store empty instead of keeping
		// the old roles.
		slots.clear();
		if (list != null)
			slots.addAll(list);
	}

	/**
	 * 选定的角色：存为本机保存的角色，下次登录即以它进入
	 */
	public final synchronized void save(ShopGoods server, BattleSlot slot) {
		LevelCache user = new LevelCache(0, "");
		user.applyUpdate(slot);
		GameContext.getInstance().getStorage().saveObject(GameContext.userDataKey, user);
	}
}
