/*
 * Runs as a periodic check. While the fief map panel is current, it counts how many tiles are
 * cached in the screen-sized area around the map centre. When fewer than half are cached, it
 * increments SessionData.expedition.emptyViewCount. It reposts itself every ten seconds.
 */
package com.branelia.sgqlz.uc.ui.map;

import android.graphics.Point;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.ui.map.core.GeoPoint;
import com.branelia.sgqlz.uc.util.MapTileUtil;

import java.util.List;

final class TerritoryRefreshTask implements Runnable {
	final MapScreen screen;

	TerritoryRefreshTask(MapScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		// Returning here skips the repost at the end, so the chain stops for good once there is no
		// user, the level is above 15, or the count is over 3.
		if (SessionData.user == null || SessionData.user.getLevel() > 15
				|| SessionData.expedition.emptyViewCount > 3)
			return;
		if (GameContext.getController().getCurrentPanel() == GameContext.getController().getFiefMapScreen()) {
			// Despite its name, this holds the current map centre, and the rectangle is built
			// around it as in MapScreen.loadAround.
			GeoPoint leftTop = screen.mapView.getCenter();
			Point pixels = null;
			Point topLeftPt = null;
			Point bottomRightPt = null;
			pixels = screen.mapView.getProjection().toPixels(leftTop, pixels);
			topLeftPt = new Point(pixels.x - (GameContext.screenWidth >> 1), pixels.y
					+ (GameContext.screenHeight >> 1));
			GeoPoint leftTop1 = screen.mapView.getProjection().fromPixels(topLeftPt.x,
					topLeftPt.y);
			bottomRightPt = new Point(pixels.x + (GameContext.screenWidth >> 1), pixels.y
					- (GameContext.screenHeight >> 1));
			GeoPoint rightBottom1 = screen.mapView.getProjection()
					.fromPixels(bottomRightPt.x, bottomRightPt.y);
			List tiles = MapTileUtil.tilesInRect(leftTop1.getLongitude(), leftTop1
					.getLatitude(), rightBottom1.getLongitude(), rightBottom1.getLatitude());
			// With 20 tiles, 9 cached counts as an empty view and 10 does not.
			if (screen.countCached(tiles) < tiles.size() / 2) {
				if (GameContext.getController().getCurrentPanel() == GameContext.getController().getFiefMapScreen())
					SessionData.expedition.emptyViewCount++;
			}
		}
		// Reschedules the shared refreshTask, so at most one chain runs per screen.
		screen.mapView.postDelayed(screen.refreshTask, 10 * 1000);
	}
}
