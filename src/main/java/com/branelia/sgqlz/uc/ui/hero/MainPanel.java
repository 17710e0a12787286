/*
 * Declares what the castle main page provides to the rest of the UI: its event panel, its castle
 * map, map scrolling by building id and the download button.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.ui.CastleMap;
import com.branelia.ui.DownloadButton;
import com.branelia.ui.EventPanel;

/**
 * 主城页面：建筑地图、活动面板和底部按钮。引导步骤按建筑编号在地图上定位。
 */
public abstract class MainPanel extends CastleBasePage {

	public abstract EventPanel getEventPanel();

	public abstract CastleMap getCastleMap();

	/**
	 * 把地图滚动到指定建筑
	 */
	public abstract void scrollMap(int id);

	/**
	 * 显示新版本下载进度的按钮
	 */
	public abstract DownloadButton getDownloadButton();
}
