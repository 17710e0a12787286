/*
 * Parses a city-update reply into city, reward, unit and fight data and pushes them into shared
 * SessionData and the running game, refreshing the game's unit info as the last step.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.FightInfo;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.UnitInfo;
import com.branelia.sgqlz.uc.protocol.CityUpdateMessage;
import com.branelia.sgqlz.uc.message2.PlayerInfo2;

public final class CityUpdateResponse extends Response {

	private PlayerInfo2 city;
	private Reward2 owner;
	private UnitInfo army;
	private FightInfo fief;

	public final PlayerInfo2 getCity() {
		return city;
	}

	public final Reward2 getOwner() {
		return owner;
	}

	@Override
	public final void parse(byte[] data) throws GameException {
		CityUpdateMessage rq = new CityUpdateMessage();
		r.a(data, rq, rq);
		city = rq.getCity();
		owner = Reward2.fromData(rq.getOwner());
		army = UnitInfo.fromData(rq.getArmy());
		fief = FightInfo.from(rq.getFief());
		SessionData.fiefList.applyDeadUnits(city);
		SessionData.heroes.updateHeroList(city.getBuildings());
		// Updates the fief entry only when the user's city id equals the city's level and its coin
		// value is exactly 1.
		if (city != null
				&& (SessionData.user.getCityId() == city.getLevel())
				&& (city.getCoin() == 1))
			SessionData.fiefManager.updateEntry(fief, army);
		// Removal matches the user's city id against the city's exp instead; both branches can
		// fire in one call.
		if (city != null
				&& (SessionData.user.getCityId() == city.getExp())
				&& (city.getCoin() == 1))
			SessionData.fiefManager.removeEntry(city.getUpdateTime());
		GameContext.getGame().updateUnitInfo(army);
	}

}
