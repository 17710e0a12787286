/*
 * Callback that receives the chosen player and a mode number.
 */
package com.branelia.sgqlz.uc.host;

import com.branelia.sgqlz.uc.model.LevelCache;

/**
 * 从列表中选定玩家时得到通知
 */
public interface SelectionHandler {
	void onSelect(LevelCache player, int mode);
}
