/*
 * Replaces SessionData.fiefList with the upgrade info parsed from an officer-info reply; nothing
 * is kept on the response object itself.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.BuildingOwnerMessage;
import com.branelia.sgqlz.uc.model.VillageStorage;

public final class OfficerInfoResponse extends Response {
	@Override
	protected final void handleResponse(byte[] data) throws GameException {
		BuildingOwnerMessage message = new BuildingOwnerMessage();
		com.b.a.r.a(data, message, message);
		SessionData.fiefList = VillageStorage.parse(message.getUpgradeInfo());
	}
}
