/*
 * Holds loaded territories in an LruCache created with size 500 and keyed by tile id, draws every
 * visible tile, and handles taps. draw converts the visible screen corners into column and row
 * ranges. It then passes each cell's pixel rectangle, and its cached territory or null, to
 * TileRenderer. putTerritory keeps a known location when an occupied territory arrives without
 * one. selectedId marks the tile that is highlighted when drawn.
 */
package com.branelia.sgqlz.uc.ui.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.LruCache;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.ui.dialog.FiefBuildDialog;
import com.branelia.sgqlz.uc.ui.map.core.GeoPoint;
import com.branelia.sgqlz.uc.ui.map.core.MapLayer;
import com.branelia.sgqlz.uc.ui.map.core.MapView;
import com.branelia.sgqlz.uc.ui.map.core.Projection;
import com.branelia.sgqlz.uc.util.BattleStatCalc;
import com.branelia.sgqlz.uc.util.MapTileUtil;

// Map layer that caches loaded territories and draws them tile by tile.
public final class TerritoryLayer implements MapLayer {
	/**
	 * These scratch fields are overwritten for every tile during draw instead of being allocated
	 * per cell.
	 */
	private long currentTile = 0;
	private Rect tileRect = new Rect();
	private Point topLeft = new Point();
	private Point bottomRight = new Point();
	private long selectedId = 0;
	private LruCache cache = new LruCache(500);

	public void setSelectedId(long selectedId) {
		this.selectedId = selectedId;
	}

	@Override
	public void draw(Canvas canvas, MapView mapView) {
		Projection codec = mapView.getProjection();
		GeoPoint leftTop = codec.fromPixels(0, GameContext.screenHeight);
		GeoPoint rightBottom = codec.fromPixels(GameContext.screenWidth, 0);
		// Integer division truncates, for example 3600 seconds / 4 = 900, and with tileSize 10
		// that gives column 90; both ends of each range are drawn inclusively.
		int minX = MapTileUtil.microDegreesToSeconds(leftTop.getLongitude()) / 4 / GameContext.tileSize;
		int maxX = MapTileUtil.microDegreesToSeconds(rightBottom.getLongitude()) / 4
				/ GameContext.tileSize;
		int minY = MapTileUtil.microDegreesToSeconds(leftTop.getLatitude()) / 4 / GameContext.tileSize;
		int maxY = MapTileUtil.microDegreesToSeconds(rightBottom.getLatitude()) / 4
				/ GameContext.tileSize;
		for (int i = minX; i <= maxX; i++) {
			for (int j = minY; j <= maxY; j++) {
				currentTile = MapTileUtil.packTile(i, j);
				WorldObject t = (WorldObject) cache.get(Long.valueOf(currentTile));
				// The upper 32 bits of the packed id give the column and the lower 32 bits give
				// the row, and both are scaled by tileSize. The top-left corner uses the row's
				// upper edge (row·tileSize + tileSize), while the bottom-right corner uses its
				// lower edge.
				long tempLeft = MapTileUtil.packTile((int)(currentTile >> 32) * GameContext.tileSize,
						(int)(currentTile & ~ 0L) * GameContext.tileSize + GameContext.tileSize);

				long tempRight = MapTileUtil.packTile((int)(currentTile >> 32) * GameContext.tileSize + GameContext.tileSize,
						(int)(currentTile & ~ 0L) * GameContext.tileSize);

				// toPixels receives the previous Point to fill, which avoids allocating a new one
				// for each corner.
				topLeft = codec.toPixels(new GeoPoint(
						MapTileUtil.tileMinLatitude(tempLeft), MapTileUtil
								.tileMinLongitude(tempLeft)), topLeft);

				bottomRight = codec.toPixels(new GeoPoint(
						MapTileUtil.tileMinLatitude(tempRight), MapTileUtil
								.tileMinLongitude(tempRight)), bottomRight);
				tileRect.set(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y);
				// t is null for tiles that are not cached yet, so TileRenderer must handle an
				// empty cell.
				TileRenderer.drawTile(canvas, currentTile, t, tileRect,
						selectedId);
			}
		}
	}


	/**
	 * An occupied territory with no effective location takes it from the entry already cached
	 * under the same id before replacing that entry.
	 */
	public void putTerritory(WorldObject t) {
		if (t.isOccupied() && t.getEffectiveLocation() == null) {
			WorldObject origin = getTerritory(t.getObjectId());
			if (origin != null)
				t.setLocation(origin.getEffectiveLocation());
		}
		cache.put(Long.valueOf(t.getObjectId()), t);
	}

	@Override
	public boolean onTap(GeoPoint coord) {
		// Always returns true; tapping an uncached tile does nothing.
		long tile = MapTileUtil.coordToTile(coord);
		WorldObject t = (WorldObject) cache.get(Long.valueOf(tile));
		if (t == null)
			return true;
		// Tapping the currently selected tile clears the selection.
		if (t.getObjectId() == selectedId)
			selectedId = 0;
		switch (BattleStatCalc.resolveState(t.getSubState(), t.getStateTime())) {
		case 4:
			// 领地战斗刚结束，战场清理还未完成
			GameContext.getController().alert("这里刚发生过战争，正在清理战场<br/><br/>请稍后待领地状态恢复后再进行操作");
			break;
		default:
			// NPC, occupied and own-fief territories all open the same build dialog.
			if (t.isNpcTerritory())
				new FiefBuildDialog().show(t);
			else if (t.isOccupied())
				new FiefBuildDialog().show(t);
			else if (t.isOwnFief())
				new FiefBuildDialog().show(t);
			else {
				t.getDefenderId();
				t.getRoleId();
			}
		}
		return true;
	}
	/**
	 * A tile counts as present only while the cache returns a non-null entry for it.
	 */
	public boolean contains(Long tile) {
		return cache.get(tile) != null;
	}

	public WorldObject getTerritory(Long id) {
		return (WorldObject)cache.get(id);
	}
}
