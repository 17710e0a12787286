/*
 * MapView feeds its touch events through a GestureDetector to this listener, which works on the
 * view's centre, scale and layer. onScroll shifts the centre by the scroll distance, converted
 * with getMicroDegreesPerPixel. onSingleTapUp converts the tap through the view's Projection and
 * hands it to the layer.
 */
package com.branelia.sgqlz.uc.ui.map.core;

import android.view.GestureDetector;
import android.view.MotionEvent;

// Drags move the map's centre against the finger; a single tap goes to the layer as a map point.
final class MapGestureListener extends GestureDetector.SimpleOnGestureListener {
	final MapView mapView;

	MapGestureListener(MapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Claiming the down event keeps the rest of the gesture coming to the view.
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		float perPixel = mapView.getMicroDegreesPerPixel();
		GeoPoint center = mapView.getCenter();
		// Distances are the previous position minus the current one. A finger moving 10 px left at
		// 77 micro-degrees per pixel adds 770 to the longitude, and a finger moving up lowers the
		// latitude.
		mapView.setCenter(new GeoPoint(center.getLatitude() - (int) (distanceY * perPixel),
				center.getLongitude() + (int) (distanceX * perPixel)));
		return true;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		// With no layer the tap is left unconsumed.
		if (mapView.layer == null)
			return false;
		boolean consumed = mapView.layer.onTap(mapView.getProjection().fromPixels((int) e.getX(),
				(int) e.getY()));
		// The view is redrawn after every tap, consumed or not, so changes made in onTap show.
		mapView.invalidate();
		return consumed;
	}
}
