/*
 * A single callback that GameController stores through setListener and returns from getListener.
 */
package com.branelia.sgqlz.uc.host;

/**
 * 战斗数据变化时得到通知的界面
 */
public interface DataListener {
	void onDataChanged();
}
