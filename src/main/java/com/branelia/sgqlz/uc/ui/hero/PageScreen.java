/*
 * Shows again the panel the host currently holds on top, and does nothing when the host holds no
 * panel.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.host.UiHost;

/**
 * 显示在主界面之上的页面层
 */
public final class PageScreen {
	private final UiHost controller;

	public PageScreen(UiHost controller) {
		this.controller = controller;
	}

	/**
	 * 回到最上层的页面
	 */
	public final void show() {
		BasePanel top = controller.getCurrentPanel();
		if (top != null)
			top.show();
	}
}
