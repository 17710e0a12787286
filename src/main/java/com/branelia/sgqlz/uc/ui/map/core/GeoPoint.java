/*
 * Immutable value with no setters; code that moves the map builds a new GeoPoint, as
 * MapGestureListener does for the centre.
 */
package com.branelia.sgqlz.uc.ui.map.core;

// A point on the map in micro-degrees (degrees * 1E6), latitude first.
public final class GeoPoint {
	private final int latitude;
	private final int longitude;

	public GeoPoint(int latitude, int longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public int getLatitude() {
		return latitude;
	}

	public int getLongitude() {
		return longitude;
	}
}
