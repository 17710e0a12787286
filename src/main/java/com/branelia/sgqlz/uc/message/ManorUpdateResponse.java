/*
 * Applies a manor-update reply with the same steps as ManorDetailResponse but from a
 * BuildingStateMessage. The fief manager first gets the current city items, then the slot fight
 * info and stats, and city info is replaced last.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.BuildingStateMessage;
import com.branelia.sgqlz.uc.model.BuildingInfo;
import com.branelia.sgqlz.uc.model.FightInfo;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.UnitInfo;

public final class ManorUpdateResponse extends Response {
	private Reward2 manor;
	
	public final Reward2 getManor() {
		return manor;
	}
	
	@Override
	public final void handleResponse(byte[] data) throws GameException {
		BuildingStateMessage message = new BuildingStateMessage();
		com.b.a.r.a(data, message, message);
		
		manor = Reward2.fromData(message.getBaseInfo());
		BuildingInfo cityInfo = BuildingInfo.fromMessage(message.getLevelInfo() );
		// cityInfo is only overwritten at the end, after the fief manager has taken its items and
		// the new entry.
		SessionData.fiefManager.setResources(SessionData.cityInfo.getItems());
		FightInfo fields = FightInfo.from(message.getSlotInfo());
		UnitInfo troops = UnitInfo.fromData(message.getStatsInfo());
		SessionData.fiefManager.updateEntry(fields, troops);
		SessionData.cityInfo.copyFrom(cityInfo);
	}
}
