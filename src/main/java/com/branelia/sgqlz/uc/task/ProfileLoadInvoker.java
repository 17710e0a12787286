/*
 * When a loaded user exists, sends a copy of the user to switchServer with a zone looked up from
 * the device location. The location is turned into a coarse map tile, the tile gives a zone value,
 * and that zone's country entry gives a rank; a positive rank is applied to the user afterwards.
 * onSuccess stores the server reply as the reward, and hideProgress schedules a
 * ScheduledActionTask 30 seconds later while the user's role value is 0.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.image.ScheduledActionTask;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.model.LevelCache;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.util.MapTileUtil;

public final class ProfileLoadInvoker extends SilentInvoker {
	private Reward2 roleInfo;
	private int roleId = 0;
	private int heroCount = 0;

	@Override
	protected final void loadInBackground() throws GameException {
		if (SessionData.user == null || !SessionData.user.isLoaded()) {
			return;
		}
		// Without a location, roleId and heroCount stay 0, so the copy gets slot 0 and no role
		// entry is applied.
		if (GameContext.get().getLocation() != null) {
			long tileId = MapTileUtil.locationToTile(GameContext.get().getLocation());
			tileId = MapTileUtil.toCoarseTile(tileId);
			this.roleId = CacheManager.zoneClientPropTable.findZoneValue(tileId);
			this.heroCount = CacheManager.countryTable.loadFile(this.roleId).getRank();
		}
		LevelCache entry = SessionData.user.copy();
		entry.getDetailSlot(Integer.valueOf(this.roleId));
		this.roleInfo = ServerApi.getInstance().switchServer(entry, true);
		if (this.heroCount > 0) {
			SessionData.user.getRoleEntry(Integer.valueOf(this.heroCount));
		}
	}

	@Override
	protected final void onSuccess() {
		GameContext.get();
		LevelCache level = SessionData.user;
		GameContext.get().setReward(this.roleInfo);
	}

	@Override
	protected final void hideProgress() {
		if (SessionData.user != null && SessionData.user.getRoleValue().intValue() == 0) {
			GameContext.get().getHandler().postDelayed(new ScheduledActionTask(), 30000L);
		}
	}
}
