/*
 * Applies a troop-move reply. It updates the fief manager twice, first with slot info plus the
 * main stats, then with the extra stats alone. It then replaces city info with the level info.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.BuildingDetailMessage;
import com.branelia.sgqlz.uc.model.BuildingInfo;
import com.branelia.sgqlz.uc.model.FightInfo;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.UnitInfo;

public final class ManorMoveTroopResponse extends Response {
	private Reward2 manor;
	private BuildingInfo resources;
	private FightInfo troopInfo;
	private UnitInfo armyInfo;
	
	public final Reward2 getManor() {
		return manor;
	}
	
	@Override
	public final void handleResponse(byte[] data) throws GameException {
		BuildingDetailMessage message = new BuildingDetailMessage();
		com.b.a.r.a(data, message, message);
		manor = Reward2.fromData(message.getBaseInfo());
		armyInfo = UnitInfo.fromData(message.getStatsInfo());
		troopInfo = FightInfo.from(message.getSlotInfo());
		SessionData.fiefManager.updateEntry(troopInfo, armyInfo);
		// From here on armyInfo holds the extra stats, not the main stats passed to the first
		// updateEntry; the second call passes null for the fight info.
		armyInfo = UnitInfo.fromData(message.getExtraStatsInfo());
		SessionData.fiefManager.updateEntry(null, armyInfo);
		resources = BuildingInfo.fromMessage(message.getLevelInfo());
		SessionData.cityInfo.copyFrom(resources);
	}
}
