/*
 * Shows a titled message through the host with no callback, so only a close button appears.
 */
package com.branelia.sgqlz.uc.host;

/**
 * 带标题的提示框
 */
public final class Dialogs {
	private final UiHost host;

	Dialogs(UiHost host) {
		this.host = host;
	}

	public final void show(String title, String message) {
		host.showAskTitled(title, message, null);
	}
}
