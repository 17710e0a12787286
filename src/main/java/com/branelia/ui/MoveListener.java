/*
 * Receives a horizontal drag distance, which CastleMap adds to the map's x offset.
 */
package com.branelia.ui;

public interface MoveListener {
    void onMove(float dx);
}
