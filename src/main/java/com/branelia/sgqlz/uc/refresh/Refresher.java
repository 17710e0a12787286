/*
 * Lets other code ask for a world map reload without touching the UI directly. refresh() posts
 * this object to the host, and run() later reloads the area around the current map centre. The
 * active flag, set by start() and cleared by stop(), gates both steps.
 */
package com.branelia.sgqlz.uc.refresh;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.map.MapScreen;
import com.branelia.sgqlz.uc.util.MapTileUtil;

/**
 * Reloads the world map's territories when news arrives that may have changed them. It acts only
 * between start and stop, that is while the map is shown; the reload runs on the UI thread.
 */
public final class Refresher implements Runnable {
	private boolean active;

	public final void start() {
		active = true;
	}

	public final void stop() {
		active = false;
	}

	public final void refresh() {
		if (active) {
			// Only the request is posted here. The reload itself runs later in run(), on whichever
			// thread the host runs posted tasks.
			GameContext.getHost().post(this);
		}
	}

	@Override
	public final void run() {
		MapScreen screen = GameContext.getController().getMapScreen();
		// active is checked again because stop() can happen between posting and running, and the
		// map screen may be gone by then.
		if (!active || screen == null)
			return;
		// Forced reload of the screen-sized area around the current centre.
		screen.loadAround(MapTileUtil.coordToTile(screen.getMapView().getCenter()),
				false, true);
	}
}
