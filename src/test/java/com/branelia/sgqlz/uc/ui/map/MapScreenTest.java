/*
 * Checks the world map reached from the world button. The map screen loads territories for the
 * tiles in view, a drag moves the map by the drag's distance, the home button leads back to the
 * city, and the header counts the lord's fiefs. A second test uses the search dialog's recommended
 * rivals to move the map's centre to a rival's tile, then taps that tile for its fief dialog.
 * MapTileUtil converts between tile numbers and map coordinates, and pixel positions come from the
 * map view's projection.
 */
package com.branelia.sgqlz.uc.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;
import com.branelia.sgqlz.uc.ui.hero.MainPanel;
import com.branelia.sgqlz.uc.ui.map.core.MapView;
import com.branelia.sgqlz.uc.util.MapTileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The world map (世界): the main page's world button opens the map around the lord's city with
 * the territories the server sends for the tiles in view; the map scrolls with the finger, and
 * the home button leads back to the city. The map's header counts the fiefs the lord holds.
 */
@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {

	@Test
	public void scrollsTheTerritoriesAroundTheCity() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tap(root.findViewById(R.id.worldBt));
		GameRun.waitFor(root, R.id.mapView, 10000);
		MapScreen map = GameContext.getController().getMapScreen();
		// the server's territory on the tile beside the city
		GameRun.waitUntil(root, () -> map.getTerritory(20002) != null, 10000, "the territories");
		// Its defender id is 1.
		assertEquals(1, map.getTerritory(20002).getDefenderId());

		MapView view = (MapView) root.findViewById(R.id.mapView);
		// The tile's pixel position before the drag, compared with its position after it.
		Point before = view.getProjection().toPixels(MapTileUtil.tileToCoord(20002), null);
		// Dragging from (300, 300) by -150 and -50 moves the map, and the tile with it, left 150
		// and up 50 pixels.
		GameRun.drag(view, 300, 300, -150, -50);
		GameRun.idle();
		Point after = view.getProjection().toPixels(MapTileUtil.tileToCoord(20002), null);
		// The tolerance is 2 pixels; a tile first at x 400 must land between 248 and 252.
		assertEquals(before.x - 150, after.x, 2);
		assertEquals(before.y - 50, after.y, 2);

		GameRun.tap(root.findViewById(R.id.homeBt));
		GameRun.waitUntil(root, () -> GameContext.getController().getCurrentPanel() instanceof MainPanel,
				10000, "the city");
		// back on the map, its header counts the lord's fief
		GameRun.tap(root.findViewById(R.id.worldBt));
		// The header's count reads 1 fief with a maximum of 5.
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[1个资源点（最多占领5]"), 10000, "the fief count");
	}

	/**
	 * The map's search finds rivals: the server's recommended fiefs, a tap on one of which moves
	 * the map to it; a tap on the rival's fief there offers the march on it.
	 */
	@Test
	public void theSearchMovesTheMapToARival() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tap(root.findViewById(R.id.worldBt));
		GameRun.waitFor(root, R.id.mapView, 10000);
		MapView view = (MapView) root.findViewById(R.id.mapView);
		// Converting tile 20000 to a coordinate and back gives a tile number in the same form the
		// map's centre reports, so the two compare exactly.
		long rival = MapTileUtil.coordToTile(MapTileUtil.tileToCoord(20000));
		// The map must not start on the rival, or the move below would prove nothing.
		assertNotEquals(rival, MapTileUtil.coordToTile(view.getCenter()));

		GameRun.tap(root.findViewById(R.id.searchBt));
		// The search dialog's recommend button asks the server for rivals.
		GameRun.tap(GameRun.dialog(R.id.recommendRivalBtn).findViewById(R.id.recommendRivalBtn));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("[中型领地] [黄巾军 (群)]"), 10000, "the rivals");
		GameRun.tap(root, "中型领地");
		// A tap on the entry recentres the view until its centre's tile is the rival's.
		GameRun.waitUntil(root, () -> MapTileUtil.coordToTile(view.getCenter()) == rival, 10000, "the rival's fief");
		// a tap on the rival's fief opens its dialog, which offers the march on it
		GameRun.tapTile(root, 20000);
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.expeditionBtn) != null, 10000, "the fief");
		// The fief dialog offers its name, the march and details, in that order.
		assertTrue(GameRun.dialogTexts(), GameRun.texts(GameRun.dialog(R.id.expeditionBtn)).contains("[中型领地] [出征] [详情]"));
	}
}
