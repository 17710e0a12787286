/*
 * MapView calls draw from onDraw after the background and grid. Its gesture listener calls onTap
 * with the tapped pixel already converted through the view's Projection.
 */
package com.branelia.sgqlz.uc.ui.map.core;

import android.graphics.Canvas;

// A layer the map view draws over its base and offers taps to.
public interface MapLayer {
	void draw(Canvas canvas, MapView mapView);

	/**
	 * Returns true when the layer consumed the tap.
	 */
	boolean onTap(GeoPoint coord);
}
