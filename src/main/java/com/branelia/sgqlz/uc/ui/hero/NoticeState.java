/*
 * Tells whether the host's notice icon holds a notice, and is false when the host has no icon
 * view.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.ui.NoticeIconView;

/**
 * Whether a notice waits in the notice icon, the one the notice list opens.
 */
final class NoticeState {

	static boolean hasNotice() {
		NoticeIconView icons = GameContext.getUiHost().getNoticeIconView();
		return icons != null && icons.getNotice() != null;
	}
}
