/*
 * Both directions use the view's current centre, half its width and height as the screen centre,
 * and getMicroDegreesPerPixel, so results change whenever the centre moves.
 */
package com.branelia.sgqlz.uc.ui.map.core;

import android.graphics.Point;

// Converts between view pixels and map points around the view's centre. Screen y grows downward
// while latitude grows upward.
public final class Projection {
	private final MapView mapView;

	Projection(MapView mapView) {
		this.mapView = mapView;
	}

	public GeoPoint fromPixels(int x, int y) {
		GeoPoint center = mapView.getCenter();
		float perPixel = mapView.getMicroDegreesPerPixel();
		// (int) cuts toward zero. With centre (30000000, 120000000), screen centre (360, 640) and
		// 77.16 per pixel, pixel (460, 540) gives longitude 120007716 and latitude 30007716.
		int longitude = center.getLongitude()
				+ (int) ((x - mapView.getCenterX()) * perPixel);
		int latitude = center.getLatitude()
				- (int) ((y - mapView.getCenterY()) * perPixel);
		return new GeoPoint(latitude, longitude);
	}

	/**
	 * Fills out when it is given, else returns a new point.
	 */
	public Point toPixels(GeoPoint coord, Point out) {
		if (out == null)
			out = new Point();
		GeoPoint center = mapView.getCenter();
		float perPixel = mapView.getMicroDegreesPerPixel();
		out.x = mapView.getCenterX()
				+ Math.round((coord.getLongitude() - center.getLongitude()) / perPixel);
		out.y = mapView.getCenterY()
				- Math.round((coord.getLatitude() - center.getLatitude()) / perPixel);
		return out;
	}
}
