/*
 * Orders PlaceState rows ascending by getDepth, by subtracting the depths. refreshProps uses it to
 * sort rows before drawing them.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.model.PlaceState;

import java.util.Comparator;

final class LevelComparator implements Comparator{
    final StrengthenPage page;
    LevelComparator(StrengthenPage page){
        this.page = page;
    }
    public int compare(Object o1, Object o2) {
        PlaceState p1 = (PlaceState) o1;
        PlaceState p2 = (PlaceState) o2;
        return p1.getDepth() - p2.getDepth();
    }

}
