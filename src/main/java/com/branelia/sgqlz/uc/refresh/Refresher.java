package com.branelia.sgqlz.uc.refresh;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.map.MapScreen;
import com.branelia.sgqlz.uc.util.MapTileUtil;
import com.branelia.ui.ScrollText;

/**
 * Restarts the marquee and reloads the world map's territories when news arrives that may have
 * changed them. The map reload acts only between start and stop, that is while the map is shown;
 * it runs on the UI thread.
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
		// the marquee starts again from the notices that came with the news
		ScrollText text = GameContext.getHost().getScrollText();
		if (text != null)
			text.start();
		if (active) {
			GameContext.getHost().post(this);
		}
	}

	@Override
	public final void run() {
		MapScreen screen = GameContext.getController().getMapScreen();
		if (!active || screen == null)
			return;
		// Forced reload of the screen-sized area around the current centre.
		screen.loadAround(MapTileUtil.coordToTile(screen.getMapView().getCenter()),
				false, true);
	}
}
