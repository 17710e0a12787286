/*
 * Builds an attack notice from session data in the background and posts it to the notify panel.
 * The counter records the current user id as quantity and the item count's id as amount. The
 * attacker is that item count id resolved through the user cache, and the user's stored notice
 * text is attached.
 */
package com.branelia.sgqlz.uc.image;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.CounterInfo;
import com.branelia.sgqlz.uc.message2.ItemCount;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.AttackNotice;
import com.branelia.sgqlz.uc.task.SilentInvoker;

final class GuildMessageTask extends SilentInvoker {
	final HeartbeatManager heartbeat;
	private AttackNotice notice;

	private GuildMessageTask(HeartbeatManager heartbeatManager) {
		heartbeat = heartbeatManager;
	}

	/**
	 * The byte flag is ignored; it only exposes the private constructor to the package.
	 */
	GuildMessageTask(HeartbeatManager heartbeatManager, byte flag) {
		this(heartbeatManager);
	}

	@Override
	protected final void loadInBackground() throws GameException {
		ItemCount icnt = SessionData.user.getItemCount();
		ArmyInfo army = CacheManager.userCache
				.resolveUser(icnt.getId());
		CounterInfo meta = new CounterInfo()
				.setQuantity(SessionData.user.getUserId())
				.setAmount(icnt.getId());
		notice = new AttackNotice(meta);
		notice.setAttacker(army);
		notice.setNotice(SessionData.user.getNotice());
	}

	@Override
	protected final void onSuccess() {
		// Skips posting when no notice was built.
		if (notice != null) {
			GameContext.getController().getNotifyPanel().postMessageNotice(notice);
		}
	}
}
