/*
 * Holds the centre as a GeoPoint, a single MapLayer and a Projection that converts around that
 * centre. onDraw fills the background, draws the coarse tile grid when showMap is set and then
 * lets the layer draw on top. Touch events go to a GestureDetector whose MapGestureListener moves
 * the centre and forwards taps. The micro-degrees per pixel follow from GameContext.tileSize and
 * scale, and every setter invalidates so the next frame shows the change.
 */
package com.branelia.sgqlz.uc.ui.map.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.refresh.Refresher;
import com.branelia.sgqlz.uc.ui.map.MapScreen;
import com.branelia.sgqlz.uc.util.MapTileUtil;

// Map view: draws the base grid and its layer around a centre point, scrolls with the finger and
// hands taps to the layer as map points.
public final class MapView extends View {
	/**
	 * Width and height of one coarse tile on screen, before scaling.
	 */
	private static final int TILE_PIXELS = 96;

	/**
	 * The centre starts at (0, 0) until setCenter moves it.
	 */
	private GeoPoint center = new GeoPoint(0, 0);
	/**
	 * Package-private so MapGestureListener can forward taps; null means no layer draws or takes
	 * taps.
	 */
	MapLayer layer;
	private boolean showMap = true;
	private final Projection projection = new Projection(this);
	private final GestureDetector gestureDetector;
	private final Paint gridPaint = new Paint();
	/**
	 * Reused for every grid line, so drawing allocates no Point per line.
	 */
	private final Point linePoint = new Point();

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new MapGestureListener(this));
		// Grid lines are white at about a quarter opacity (alpha 0x40) and 1 pixel wide.
		gridPaint.setColor(0x40FFFFFF);
		gridPaint.setStrokeWidth(1);
		// Clickable, so super.onTouchEvent claims events the detector does not consume.
		setClickable(true);
	}

	public void setLayer(MapLayer layer) {
		this.layer = layer;
		invalidate();
	}

	/**
	 * When the map is off only the background and the layer are drawn, without the base grid.
	 */
	public void setShowMap(boolean showMap) {
		this.showMap = showMap;
		invalidate();
	}

	public Projection getProjection() {
		return projection;
	}

	public GeoPoint getCenter() {
		return center;
	}

	public void setCenter(GeoPoint center) {
		this.center = center;
		invalidate();
	}

	/**
	 * Centres the map on a coarse tile through the map screen, which also loads the territories
	 * around it; select marks the tile and force reloads them even when cached.
	 */
	public void centerOn(long tile, boolean select, boolean force) {
		MapScreen screen = GameContext.getController().getMapScreen();
		// Without a map screen only the centre moves; nothing is loaded, and select and force have
		// no effect.
		if (screen != null)
			screen.loadAround(tile, select, force);
		else
			setCenter(MapTileUtil.tileToCoord(tile));
	}

	/**
	 * Reloads the visible territories on the UI thread while the map is shown. Safe to call from
	 * any thread.
	 */
	public void refresh() {
		Refresher refresher = GameContext.getController().getRefresher();
		// Without a refresher only the redraw happens.
		if (refresher != null)
			refresher.refresh();
		// postInvalidate rather than invalidate, since this may run off the UI thread.
		postInvalidate();
	}

	float getMicroDegreesPerPixel() {
		// A coarse tile spans tileSize fine tiles of 4 seconds each.
		float tileMicroDegrees = GameContext.tileSize * 4 / 3600.0f * 1.0E6f;
		// With tileSize 10 and scale 1.5, 40 seconds is about 11111 micro-degrees spread over 144
		// pixels, so about 77.2 micro-degrees per pixel.
		return tileMicroDegrees / (TILE_PIXELS * GameContext.scale);
	}

	int getCenterX() {
		// Before layout the width is 0, and half the screen width is used instead; a width of 721
		// gives 360.
		return (getWidth() > 0 ? getWidth() : GameContext.screenWidth) >> 1;
	}

	int getCenterY() {
		return (getHeight() > 0 ? getHeight() : GameContext.screenHeight) >> 1;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Green with the map on, dark grey with it off.
		canvas.drawColor(showMap ? Color.rgb(86, 110, 62) : Color.rgb(40, 40, 40));
		if (showMap)
			drawGrid(canvas);
		// The layer draws last, over the grid.
		if (layer != null)
			layer.draw(canvas, this);
	}

	private void drawGrid(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		// Pixel (0, height) is the bottom-left corner, so leftTop holds the smallest latitude and
		// longitude on screen and rightBottom, from (width, 0), the largest.
		GeoPoint leftTop = projection.fromPixels(0, height);
		GeoPoint rightBottom = projection.fromPixels(width, 0);
		// Seconds divided by 4 and then by tileSize give the coarse tile index: with tileSize 10,
		// 400 seconds is column 10.
		int minX = MapTileUtil.microDegreesToSeconds(leftTop.getLongitude()) / 4 / GameContext.tileSize;
		int maxX = MapTileUtil.microDegreesToSeconds(rightBottom.getLongitude()) / 4 / GameContext.tileSize;
		int minY = MapTileUtil.microDegreesToSeconds(leftTop.getLatitude()) / 4 / GameContext.tileSize;
		int maxY = MapTileUtil.microDegreesToSeconds(rightBottom.getLatitude()) / 4 / GameContext.tileSize;
		// Running to max + 1 also draws the closing edge of the last partly visible tile.
		for (int i = minX; i <= maxX + 1; i++) {
			// Only x matters for a vertical line: the tile's western edge gives the longitude, and
			// the centre latitude fills the unused axis.
			long tile = MapTileUtil.packTile(i * GameContext.tileSize, 0);
			projection.toPixels(new GeoPoint(center.getLatitude(), MapTileUtil.tileMinLongitude(tile)),
					linePoint);
			canvas.drawLine(linePoint.x, 0, linePoint.x, height, gridPaint);
		}
		for (int j = minY; j <= maxY + 1; j++) {
			// Horizontal lines take the tile's southern edge as their latitude and the centre
			// longitude for the unused axis.
			long tile = MapTileUtil.packTile(0, j * GameContext.tileSize);
			projection.toPixels(new GeoPoint(MapTileUtil.tileMinLatitude(tile), center.getLongitude()),
					linePoint);
			canvas.drawLine(0, linePoint.y, width, linePoint.y, gridPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector sees every event first; super handles what it does not consume.
		return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
	}
}
