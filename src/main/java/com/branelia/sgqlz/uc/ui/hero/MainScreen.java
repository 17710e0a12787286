/*
 * Holds the after-login screen. It creates the main castle page and the message and notice
 * overlays once, and creates the fief map screen only on first use. show makes the main window
 * visible, restarts the scrolling notice, and opens the main page the first time or re-shows it
 * after that. refresh reaches only the top panel, and only if it is a castle page.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.host.UiHost;
import com.branelia.ui.AnnounceView;
import com.branelia.ui.FiefMapScreen;
import com.branelia.ui.NoticeIconView;
import com.branelia.ui.NotifyPanel;
import com.branelia.ui.WorldMsgView;

/**
 * 登录后的游戏界面：主城页面、领地地图以及消息、公告等浮层。
 */
public final class MainScreen {
	private final UiHost controller;
	private final MainPanel mainPanel;
	private final NotifyPanel notifyPanel;
	private final NoticeIconView noticeIconView;
	private final WorldMsgView worldMsgView;
	private final AnnounceView announceView;
	private FiefMapScreen fiefMapScreen;

	public MainScreen(UiHost controller) {
		this.controller = controller;
		this.mainPanel = new CastleMainPage();
		this.notifyPanel = new NotifyPanel();
		this.noticeIconView = new NoticeIconView();
		this.worldMsgView = new WorldMsgView();
		this.announceView = new AnnounceView();
	}

	public final UiHost getController() {
		return controller;
	}

	public final void show() {
		// Hiding uses GONE, so the hidden window takes no layout space.
		controller.findViewById(R.id.mainWindow).setVisibility(View.VISIBLE);
		// 滚动公告从系统消息重新开始
		announceView.getScrollText().start();
		// open is used only while the page is not active; after that the page is shown again, so
		// it is not rebuilt.
		if (!mainPanel.isActive())
			mainPanel.open();
		else
			mainPanel.show();
	}

	public final void hide() {
		controller.findViewById(R.id.mainWindow).setVisibility(View.GONE);
	}

	/**
	 * 刷新最上层的页面
	 */
	public final void refresh() {
		BasePanel top = controller.getCurrentPanel();
		// Any other top panel is left alone.
		if (top instanceof CastleBasePage)
			((CastleBasePage) top).refresh();
	}

	/**
	 * 新版本安装包的地址
	 */
	public final String getUrl() {
		return GameContext.updateUrl;
	}

	/**
	 * 打开编号为 windowId 的功能窗口
	 */
	public final void openWindow(int windowId) {
		controller.openTab(windowId);
	}

	public final MainPanel getMainPanel() {
		return mainPanel;
	}

	public final FiefMapScreen getFiefMapScreen() {
		// Created on first request and reused after that.
		if (fiefMapScreen == null)
			fiefMapScreen = new FiefMapScreen();
		return fiefMapScreen;
	}

	/**
	 * 领地地图是否已经建立
	 */
	public final boolean hasFiefMapScreen() {
		// Lets callers check for the map without creating it.
		return fiefMapScreen != null;
	}

	public final NotifyPanel getNotifyPanel() {
		return notifyPanel;
	}

	public final NoticeIconView getNoticeIconView() {
		return noticeIconView;
	}

	public final WorldMsgView getWorldMsgView() {
		return worldMsgView;
	}
}
