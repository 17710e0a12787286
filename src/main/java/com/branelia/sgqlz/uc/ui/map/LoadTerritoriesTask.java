/*
 * Loads territories for one map rectangle as a background task. It asks MapScreen.loadTerritories
 * for the list, downloads the images it needs, loads favourites, and then hands the list back
 * through MapScreen.updateTerritories. On success it fires the screen's pending listener once. The
 * progress indicator is shown only when the silent flag is true.
 */
package com.branelia.sgqlz.uc.ui.map;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.image.ImageLoader;
import com.branelia.sgqlz.uc.model.BuildingNotice;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.ui.map.core.GeoPoint;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.List;

final class LoadTerritoriesTask extends AsyncInvoker {
	/**
	 * Read from loadInBackground and onSuccess; its listener field is consumed here.
	 */
	final MapScreen owner;
	private GeoPoint leftTop;
	private GeoPoint rightBottom;
	private boolean silent = false;

	public LoadTerritoriesTask(MapScreen screen, GeoPoint leftTop,
			GeoPoint rightBottom, boolean silent) {
		this.owner = screen;
		this.leftTop = leftTop;
		this.rightBottom = rightBottom;
		this.silent = silent;
	}

	@Override
	protected final String getLoadingText() {
		return "刷新领地信息";
	}

	@Override
	protected final String getFailText() {
		return "获取领地信息失败";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		// Exceptions from the territory query propagate out of loadInBackground. Image failures below do
		// not.
		List list = owner.loadTerritories(leftTop, rightBottom);
		// Unchecked cast: every element returned by loadTerritories, including the placeholders
		// added by strip, is treated as a WorldObject.
		for (WorldObject t : (List<WorldObject>) list) {
			// The try is per territory, so one failed icon download is logged and the loop moves
			// on to the next territory instead of aborting the whole load.
			try {
				if (!TextUtil.isEmpty(t.getIconUrl()))
					ImageLoader.getInstance().ensureDownloaded(t.getIconUrl(), GameContext.imageDir);
			} catch (GameException e) {
				e.printStackTrace();
			}
			// The tip image is fetched only for NPC territories whose defender id has an entry in
			// npcClientPropTable; the cast assumes that entry is a BuildingNotice.
			if (CacheManager.npcClientPropTable.contains(Integer.valueOf(t.getDefenderId())) && t.isNpcTerritory()) {
				try {
					BuildingNotice bn = (BuildingNotice) CacheManager.npcClientPropTable
							.get(Integer.valueOf(t.getDefenderId()));
					if (!TextUtil.isEmpty(bn.getTip())) {
						ImageLoader.getInstance().ensureDownloaded(bn.getTip(), GameContext.imageDir);
					}
				} catch (GameException e) {
					e.printStackTrace();
				}
			}
		}
		// Favourites are loaded before the list reaches the layer, so notice handling in
		// updateTerritories runs after them.
		SessionData.loadFavorites();
		owner.updateTerritories(list);
	}

	@Override
	protected final void onSuccess() {
		// The listener is cleared after it fires, so each setListener call is answered by one
		// successful load only.
		if (owner.listener != null) {
			owner.listener.onComplete();
			owner.listener = null;
		}
	}

	@Override
	protected final void showProgress() {
		// loadHome and loadNorth pass true and get the progress indicator; loadTile, loadAround
		// and loadSouth pass false and load without it.
		if (silent)
			super.showProgress();
	}

	@Override
	protected final void hideProgress() {
		if (silent)
			super.hideProgress();
	}
}
