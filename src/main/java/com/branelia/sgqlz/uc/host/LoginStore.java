package com.branelia.sgqlz.uc.host;

import com.branelia.sgqlz.uc.model.BattleSlot;
import com.branelia.sgqlz.uc.model.ShopGoods;

import java.util.ArrayList;
import java.util.List;

/**
 * 帐号在各服务器上的角色
 */
public final class LoginStore {
	private final List slots = new ArrayList();

	public final synchronized void putAll(List list) {
		slots.clear();
		if (list != null)
			slots.addAll(list);
	}

	public final synchronized void save(ShopGoods server, BattleSlot slot) {
		slots.remove(slot);
		slots.add(slot);
	}
}
