/*
 * Receives the Building that CastleMap picks from a touch on the map.
 */
package com.branelia.ui;

import com.branelia.sgqlz.uc.model.Building;

public interface ItemSelectListener {
    void onItemSelected(Building building);
}
