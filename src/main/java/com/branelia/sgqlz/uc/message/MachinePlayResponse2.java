/*
 * Applies a machine-play reply. It keeps the code list, the reward and the kind count for callers,
 * and merges the reward items into city info. It then updates the expedition limit, level and
 * score and saves them.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.StatusReply;
import com.branelia.sgqlz.uc.model.Reward2;

import java.util.List;

public final class MachinePlayResponse2 extends Response {
	private Reward2 machine;
	private int count;
	/**
	 * Stays 0 unless a reply has carried a rank.
	 */
	private int status;
	private List playList;

	public final List getPlayList() {
		return this.playList;
	}

	@Override
	protected final void handleResponse(byte[] data) throws GameException {
		StatusReply message = new StatusReply();
		com.b.a.r.a(data, message, message);

		this.playList = message.getCodes();

		machine = Reward2.fromData(message.getInfo());
		SessionData.cityInfo.mergeItems(machine);

		count = message.getKind();
		if (message.hasRank()) {

			status = message.getRank();
			SessionData.expedition.limit = status;
			// a zero rank is replaced by a fixed large limit
			if (status == 0) {
				SessionData.expedition.limit = 0x15B38;
			}
		}

		if (message.hasLevel()) {
			SessionData.expedition.level = message.getLevel();
			// Level and score exclude each other: if both are present, the score branch runs last,
			// so level ends at 0 and the score is kept.
			SessionData.expedition.score = 0;
		}
		if (message.hasScore()) {
			SessionData.expedition.level = 0;
			SessionData.expedition.score = message.getScore();
		}
		// save() runs on every reply, even when none of rank, level or score was present.
		SessionData.expedition.save();

		// The current context is updated only when the reply carried info.
		if (message.getInfo() != null) {
			GameContext.getCurrent().update(machine);
		}

	}

	public final Reward2 getMachine() {
		return machine;
	}

	public final int getCount() {
		return count;
	}

	public final int getStatus() {
		return status;
	}

}
