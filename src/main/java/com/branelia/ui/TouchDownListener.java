/*
 * Receives touch-down screen coordinates, which CastleMap converts to map units for hit testing.
 */
package com.branelia.ui;

public interface TouchDownListener {
    void onTouchDown(float x, float y);
}
