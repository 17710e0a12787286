/*
 * Stores a few player settings in one private preferences file opened at construction. Each write
 * opens its own editor and commits it, so the value is on disk before the call returns.
 */
package com.branelia.sgqlz.uc.host;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存在 com.branelia.sgqlz.uc.sharedPreferences 中的设置
 */
public final class GameSettings {
	private final SharedPreferences prefs;

	GameSettings(Context context) {
		this.prefs = context.getSharedPreferences("com.branelia.sgqlz.uc.sharedPreferences",
				Context.MODE_PRIVATE);
	}

	public final void save(String key, int value) {
		prefs.edit().putInt(key, value).commit();
	}

	/**
	 * 记住每个服务器上最后进入的角色
	 */
	public final void saveLastRole(int serverId, int roleId) {
		// The server id is appended to the key, so each server keeps its own role; server 3, for
		// example, is stored under LAST_ROLE_3.
		prefs.edit().putInt("LAST_ROLE_" + serverId, roleId).commit();
	}

	/** 关闭统计日志时为 true */
	public final boolean isStatDisabled() {
		return prefs.getBoolean("STAT_DISABLED", false);
	}

	final void setAutoLogin(boolean autoLogin) {
		prefs.edit().putBoolean("AUTO_LOGIN", autoLogin).commit();
	}
}
