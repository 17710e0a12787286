/*
 * Runnable that plays the chat sound and shows a notice icon unless the player is already looking
 * at the matching chat. It is built either from a message list, whose last entry names the sender,
 * or from a ProgressState announcement. Each constructor sets only its own field, so run takes one
 * branch or neither.
 */
package com.branelia.sgqlz.uc.image;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.sound.SoundEffects;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.ProgressState;
import com.branelia.sgqlz.uc.ui.hero.BaseWindow;
import com.branelia.sgqlz.uc.ui.hero.ChatWindow;
import com.branelia.sgqlz.uc.ui.hero.PrivateChatWindow;

import java.util.List;

public final class ChatNotifier implements Runnable {
	private ProgressState state;
	private List messages;
	public ChatNotifier(ProgressState info) {
		state = info;
	}
	public ChatNotifier(List messages) {
		this.messages = messages;
	}
	@Override
	public final void run() {
		if (messages != null && !messages.isEmpty()) {
			ArmyInfo info = (ArmyInfo)messages.get(messages.size() - 1);
			SoundEffects.playRaw(R.raw.sfx_chat);
			if (info != null) {
				BaseWindow panel = GameContext.getController().getCurrentWindow();
				// The notice shows when no window is open, when the open window is not a private
				// chat, or when that chat's target id differs from the sender's id.
				if (panel == null || !(panel instanceof PrivateChatWindow)
				|| ((PrivateChatWindow)panel).getTarget().getId().intValue() != info.getId().intValue())
				GameContext.getController().getNoticeIconView().showNotice(info);
			}
		} else if (state != null) {
			SoundEffects.playRaw(R.raw.sfx_chat);
			// The sound plays for every announcement, but the icon appears only when isCountLarge
			// holds.
			if (state.isCountLarge()) {
				BaseWindow panel = GameContext.getController().getCurrentWindow();
				// The announcement icon is held back only while a ChatWindow is open on tab index
				// 2.
				if (panel == null || !(panel instanceof ChatWindow)
				|| ((ChatWindow)panel).getTabIndex() != 2)
				GameContext.getController().getNoticeIconView().showAnnounce(state);
			}
		}
	}
}
