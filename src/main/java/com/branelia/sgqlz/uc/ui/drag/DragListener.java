/*
 * Ignores every building selection, so a map given this listener can be moved around, but touching
 * a building opens nothing.
 */
package com.branelia.sgqlz.uc.ui.drag;

import com.branelia.sgqlz.uc.model.Building;
import com.branelia.ui.ItemSelectListener;

/**
 * Building listener of a castle map that is only dragged around, such as another lord's castle:
 * touching a building there opens nothing.
 */
public final class DragListener implements ItemSelectListener {

	@Override
	public final void onItemSelected(Building building) {
	}
}
