/*
 * Applies a manor-state reply: keeps the manor reward for the caller, copies the level info into
 * city info, and replaces the fief list with the parsed upgrade info.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.BuildingUpgradeMessage;
import com.branelia.sgqlz.uc.model.BuildingInfo;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.VillageStorage;

public final class ManorStateResponse extends Response {
	private Reward2 manor;

	public final Reward2 getManor() {
		return manor;
	}

	@Override
	protected final void handleResponse(byte[] data) throws GameException {
		BuildingUpgradeMessage message = new BuildingUpgradeMessage();
		com.b.a.r.a(data, message, message);

		manor = Reward2.fromData(message.getBaseInfo());
		SessionData.cityInfo.copyFrom(BuildingInfo.fromMessage(message.getLevelInfo()));
		// This assignment replaces SessionData.fiefList instead of merging into it, so the
		// previous list is dropped.
		SessionData.fiefList = VillageStorage.parse(message.getUpgradeInfo());
	}
}
