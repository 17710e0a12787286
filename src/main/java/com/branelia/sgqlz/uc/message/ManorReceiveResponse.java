/*
 * Applies a manor-receive reply. It replaces city info with the level info and sends each slot's
 * fight info to the fief manager with null unit stats. It keeps the effect ids as receivedItems.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.BuildingListMessage;
import com.branelia.sgqlz.uc.message2.TeamInfo2;
import com.branelia.sgqlz.uc.model.BuildingInfo;
import com.branelia.sgqlz.uc.model.FightInfo;
import com.branelia.sgqlz.uc.model.Reward2;

import java.util.Iterator;
import java.util.List;

public final class ManorReceiveResponse extends Response {
	private Reward2 manor;
	private BuildingInfo resources;
	private List receivedItems;
	
	public final Reward2 getManor() {
		return manor;
	}
	
	@Override
	public final void handleResponse(byte[] data) throws GameException {
		BuildingListMessage message = new BuildingListMessage();
		com.b.a.r.a(data, message, message);

		manor = Reward2.fromData(message.getBaseInfo());
		resources = BuildingInfo.fromMessage(message.getLevelInfo());
		SessionData.cityInfo.copyFrom(resources);
		// One updateEntry call per slot, in list order; an empty slot list leaves the fief manager
		// untouched.
		for (Iterator it = message.getSlots().iterator(); it.hasNext();) {
			TeamInfo2 info = (TeamInfo2) it.next();
			SessionData.fiefManager.updateEntry(FightInfo.from(info), null);
		}
		receivedItems = message.getEffectIds();
	}
}
