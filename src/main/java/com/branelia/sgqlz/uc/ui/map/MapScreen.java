/*
 * Connects a MapView to a TerritoryLayer cache and turns tile ids or the visible area into
 * screen-sized geographic rectangles. Each rectangle is handed to a LoadTerritoriesTask. In the
 * task, loadTerritories queries the server for every tile in the rectangle. It may pick a home id,
 * merges the player's fiefs, and pads tiles that got no data; updateTerritories then stores the
 * result in the layer. loadHome arms needsHomeLookup, and the next loadTerritories call consumes
 * it. A TerritoryRefreshTask is first posted five seconds after construction.
 */
package com.branelia.sgqlz.uc.ui.map;

import android.graphics.Point;
import android.location.Location;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.core.DebugConfig;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.ItemBundle;
import com.branelia.sgqlz.uc.model.TerritoryProp;
import com.branelia.sgqlz.uc.model.UnitInfo;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.refresh.Refresher;
import com.branelia.sgqlz.uc.sound.SoundEffects;
import com.branelia.sgqlz.uc.ui.map.core.GeoPoint;
import com.branelia.sgqlz.uc.ui.map.core.MapView;
import com.branelia.sgqlz.uc.util.MapTileUtil;

import java.util.ArrayList;
import java.util.List;

// Map screen: owns the territory layer and loads territories for the visible area.
public final class MapScreen {
	/**
	 * Package-private because TerritoryRefreshTask reads it directly.
	 */
	MapView mapView;
	private Refresher refresher;
	/**
	 * The same layer is drawn by the MapView and queried by countCached, contains and
	 * getTerritory.
	 */
	private TerritoryLayer cache = new TerritoryLayer();
	Callback listener;

	/**
	 * One shared instance, which TerritoryRefreshTask reposts to keep its own schedule going.
	 */
	Runnable refreshTask = new TerritoryRefreshTask(this);

	private boolean needsHomeLookup;
	private Location location;

	public MapScreen(){
		mapView = (MapView) GameContext.getController().findViewById(R.id.mapView);
		mapView.setLayer(cache);
		refresher = new Refresher();
		if (DebugConfig.isMapSettingEnabled())
			mapView.setShowMap(true);
		else
			mapView.setShowMap(false);
		mapView.postDelayed(refreshTask, 5000);
	}

	/**
	 * Counts how many of the given Long tile ids currently have a territory in the layer; an empty
	 * list gives 0.
	 */
	int countCached(List tiles) {
		int count = 0;
		for(Long tile : (List<Long>) tiles) {
			if (cache.contains(tile))
				count++;
		}
		return count;
	}

	public long getHomeId() {
		return homeId;
	}

	/**
	 * Stays 0 until a home lookup finds a match, and keeps its old value when a later lookup finds
	 * none.
	 */
	private long homeId;
	@SuppressWarnings("unchecked")
	public List loadTerritories(GeoPoint leftTop, GeoPoint rightBottom)
			throws GameException {
		List tiles = MapTileUtil.tilesInRect(leftTop.getLongitude(), leftTop.getLatitude(),
				rightBottom.getLongitude(), rightBottom.getLatitude());
		List territories = ServerApi.getInstance().batchQueryDetails(tiles);
		// The flag is cleared before scanning, so only the first load after loadHome does the
		// lookup, even when nothing qualifies.
		if (needsHomeLookup) {
			needsHomeLookup = false;
			// Slots 0..4 hold prop types 2..6 (type 4 goes to slot 2); a later territory of the
			// same type overwrites an earlier one.
			long[] tmp = new long [5];
			for (WorldObject man : (List<WorldObject>) territories) {
				// Qualifies only if the defender id is in npcClientPropTable, the territory is not
				// an NPC territory, and its prop level is at most 3.
				if (CacheManager.npcClientPropTable.contains(Integer.valueOf(man.getDefenderId())) && !man.isNpcTerritory()
						&& man.getProp().getLevel() <= 3) {
					switch (man.getProp().getType()) {
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
						tmp[man.getProp().getType() - 2] = man.getObjectId();
						break;
					}
				}
			}
			// The first non-zero slot wins, so lower types have priority: with types 5 and 3
			// found, slot 1 (type 3) becomes homeId.
			for (int i = 0;i < tmp.length;i++) {
				if (tmp[i] != 0) {
					homeId = tmp[i];
					break;
				}
			}
		}
		ArrayList<ItemBundle> fiefs = (ArrayList<ItemBundle>) SessionData.fiefManager.listEntries();

		// Each fief's packet replaces an equal entry (as matched by indexOf/equals) or is
		// appended, so local fief data wins over the server copy.
		for (ItemBundle each : fiefs) {
			int index = territories.indexOf(each.toPacket());
			if (index == -1) {
				territories.add(each.toPacket());
			} else {
				territories.set(index, each.toPacket());
			}
		}
		strip(tiles, territories);
		return territories;
	}

	// 为没有返回数据的地块补充空地块
	private static void strip(List tiles, List territories) {
		// Linear scan matching by object id, costing tiles × territories comparisons; the list is
		// modified in place.
		for (long tile : (List<Long>) tiles) {
			boolean found = false;
			for (WorldObject o : (List<WorldObject>) territories) {
				if (o.getObjectId() == tile) {
					found = true;
					break;
				}
			}
			if (!found) {
				// The placeholder carries only the tile id and the owner data cached under id 0.
				WorldObject temp = new WorldObject();
				temp.setObjectId(tile);
				temp.setOwner(CacheManager.fiefPropCache.getById(0));
				territories.add(temp);
			}
		}
	}

	/**
	 * Does nothing for a tile that is not cached. Otherwise it resets the defender id to 0 and
	 * reloads location data entry 0, then stores it again.
	 */
	public void refreshTile(long tile) {
		WorldObject cache = this.cache.getTerritory(Long.valueOf(tile));
		if (cache == null) {
			return;
		}
		cache.setDefenderId(0);
		try {
			cache.setLocation(CacheManager.npcClientPropTable.loadFile(0));
		} catch (GameException e) {
			e.printStackTrace();
		}
		// Goes through putTerritory, so the entry is re-inserted under the same id.
		cacheTerritory(cache);
	}

	public void loadTile(long tile, boolean center) {
		loadAround(tile, center, false);
	}

	/**
	 * Builds a rectangle one screen in size, centred on the tile's pixel position, and starts a
	 * load without progress when needed.
	 */
	public void loadAround(long tile, boolean center, boolean force) {
		if (center)
			cache.setSelectedId(tile);
		GeoPoint coord = MapTileUtil.tileToCoord(tile);
		Point pixels = null;
		Point topLeftPt = null;
		Point bottomRightPt = null;
		pixels = mapView.getProjection().toPixels(coord, pixels);
		// The half-screen offsets come from the shifts: on a 480×800 screen the corners lie ±240
		// px horizontally and ±400 px vertically from the tile. The "left top" corner takes +y,
		// matching the fromPixels(0, screenHeight) corner used by TerritoryLayer.draw.
		topLeftPt = new Point(pixels.x - (GameContext.screenWidth >> 1), pixels.y
				+ (GameContext.screenHeight >> 1));
		GeoPoint leftTop = mapView.getProjection().fromPixels(topLeftPt.x, topLeftPt.y);
		bottomRightPt = new Point(pixels.x + (GameContext.screenWidth >> 1), pixels.y
				- (GameContext.screenHeight >> 1));
		GeoPoint rightBottom = mapView.getProjection().fromPixels(bottomRightPt.x,
				bottomRightPt.y);
		List tiles = MapTileUtil.tilesInRect(leftTop.getLongitude(), leftTop.getLatitude(),
				rightBottom.getLongitude(), rightBottom.getLatitude());
		// Reloads when forced, when the tile itself is uncached, or when under half the tiles are
		// cached. With 20 tiles, 9 cached triggers a load but 10 does not; with 21 tiles the
		// threshold is still 10 because of integer division.
		if (force|| !cache.contains(Long.valueOf(tile))
				||countCached(tiles) < tiles.size() / 2) {
			new LoadTerritoriesTask(this, leftTop, rightBottom, false).start2();
		}

		// Centring is immediate whatever the load decision; the load itself runs asynchronously.
		mapView.setCenter(coord);
	}

	public void setLocation(Location loc) {
		location = loc;
	}

	public void cacheTerritory(WorldObject t) {
		cache.putTerritory(t);
	}

	public void fillTerritoryCount(UnitInfo u) throws GameException {
		u.setCachedCount(countCached(u.getTileIds()));
	}

	public void setListener(Callback l) {
		listener = l;
	}

	/**
	 * Stores each territory and passes those needing a not-yet-sent notice to armyManager.
	 * postInvalidate is used here because the call comes from the task's loadInBackground, whereas
	 * redraw uses invalidate.
	 */
	public void updateTerritories(List territories) {
		for (WorldObject t : (List<WorldObject>) territories) {
			cache.putTerritory(t);
			if (!t.isNotified() && t.needsNotice())
				SessionData.armyManager.updateDetail(t);
		}
		mapView.postInvalidate();
	}

	public WorldObject getTerritory(long id) {
		return cache.getTerritory(id);
	}

	public void startRefresher() {
		refresher.start();
	}

	public void stopRefresher() {
		refresher.stop();
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * Centres the map on the device's location when it is known, else on the player's city.
	 */
	public void locate() {
		if (location != null)
			loadTile(MapTileUtil.toCoarseTile(MapTileUtil.locationToTile(location)), false);
		else
			loadTile(SessionData.cityInfo.getTileId(), false);
	}

	public Refresher getRefresher() {
		return refresher;
	}

	public MapView getMapView() {
		return mapView;
	}

	public void redraw() {
		mapView.invalidate();
	}

	/**
	 * Uses the same rectangle as loadAround around the player's city, but always loads, shows
	 * progress and arms the home lookup first.
	 */
	public void loadHome() {
		needsHomeLookup = true;
		GeoPoint coord = MapTileUtil.tileToCoord(SessionData.cityInfo.getTileId());
		Point pixels = null;
		Point topLeftPt = null;
		Point bottomRightPt = null;
		pixels = mapView.getProjection().toPixels(coord, pixels);
		topLeftPt = new Point(pixels.x - (GameContext.screenWidth >> 1), pixels.y
				+ (GameContext.screenHeight >> 1));
		GeoPoint leftTop = mapView.getProjection().fromPixels(topLeftPt.x, topLeftPt.y);
		bottomRightPt = new Point(pixels.x + (GameContext.screenWidth >> 1), pixels.y
				- (GameContext.screenHeight >> 1));
		GeoPoint rightBottom = mapView.getProjection().fromPixels(bottomRightPt.x,
				bottomRightPt.y);
		new LoadTerritoriesTask(this, leftTop, rightBottom, true).start2();
		mapView.setCenter(coord);
	}

	/**
	 * loadNorth and loadSouth both reload exactly the visible screen area and differ only in
	 * whether progress is shown.
	 */
	public void loadNorth() {
		SoundEffects.playRaw(R.raw.sfx_refresh);
		GeoPoint leftTop = mapView.getProjection().fromPixels(0, GameContext.screenHeight);
		GeoPoint rightBottom = mapView.getProjection().fromPixels(GameContext.screenWidth, 0);
		new LoadTerritoriesTask(this, leftTop, rightBottom, true).start2();
	}

	public void loadSouth() {
		SoundEffects.playRaw(R.raw.sfx_refresh);
		GeoPoint leftTop = mapView.getProjection().fromPixels(0, GameContext.screenHeight);
		GeoPoint rightBottom = mapView.getProjection().fromPixels(GameContext.screenWidth, 0);
		new LoadTerritoriesTask(this, leftTop, rightBottom, false).start2();
	}

}
