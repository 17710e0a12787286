/*
 * Applies a manor-detail reply to shared state. It builds the manor reward, the city info, the
 * field slots and the troop stats from the message parts. It then updates the fief manager and
 * copies the new city info in last.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.BuildingDataMessage;
import com.branelia.sgqlz.uc.model.BuildingInfo;
import com.branelia.sgqlz.uc.model.FightInfo;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.UnitInfo;

public final class ManorDetailResponse extends Response {
	private Reward2 manor;
	
	public final Reward2 getManor() {
		return manor;
	}
	
	@Override
	public final void handleResponse(byte[] data) throws GameException {
		BuildingDataMessage message = new BuildingDataMessage();
		com.b.a.r.a(data, message, message);
		
		manor = Reward2.fromData(message.getBaseInfo());
		BuildingInfo cityInfo = BuildingInfo.fromMessage(message.getLevelInfo());
		FightInfo fields = FightInfo.from(message.getSlotInfo());
		UnitInfo troops = UnitInfo.fromData(message.getStatsInfo());
		// The fief manager gets cityInfo's items before copyFrom below updates cityInfo;
		// ManorUpdateResponse keeps the same order.
		SessionData.fiefManager.setResources(SessionData.cityInfo.getItems());
		SessionData.fiefManager.updateEntry(fields, troops);
		SessionData.cityInfo.copyFrom(cityInfo);
	}
}
