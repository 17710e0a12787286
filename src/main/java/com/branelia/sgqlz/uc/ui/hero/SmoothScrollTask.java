/*
 * Calls smoothScrollBy on the owner's listView by reflection, passing dx and dy as its two int
 * arguments (for AbsListView, distance and duration). ListCallback supplies the offset and the
 * computed delay. Any exception is swallowed and the scroll is skipped.
 */
package com.branelia.sgqlz.uc.ui.hero;

import java.lang.reflect.Method;

final class SmoothScrollTask implements Runnable {
    final ListCallback owner;
    private final int dx;
    private final int dy;

    SmoothScrollTask(ListCallback listCallback, int dx,int dy) {
        this.owner = listCallback;
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final void run() {
        try {
            Method m = owner.listView.getClass().getMethod("smoothScrollBy", int.class, int.class);
            m.invoke(owner.listView, new Integer(dx), new Integer(dy));
        }
        catch(Exception e) {
        }
    }
}
