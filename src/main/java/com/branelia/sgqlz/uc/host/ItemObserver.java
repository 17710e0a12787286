/*
 * Callback that is handed a list of items when they change.
 */
package com.branelia.sgqlz.uc.host;

import java.util.List;

/**
 * 物品变化时得到通知的界面
 */
public interface ItemObserver {
	void onItemsChanged(List items);
}
