/*
 * Base for panels. It keeps the GameContext host in view and offers helpers that find a view by
 * id, attach a click listener and return the view.
 */
package com.branelia.ui;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.host.UiHost;

public abstract class UiPanel {
    public UiHost view;

    protected void init() {
    }

    public UiPanel() {
        this.view = GameContext.getHost();
        // init runs from this constructor, before any subclass constructor body, so subclass
        // fields set there are still unset when init runs.
        init();
    }

    public final View bindClick(int id, View.OnClickListener listener) {
        View v = this.view.findViewById(id);
        v.setOnClickListener(listener);
        return v;
    }

    public static View findAndBind(View parent, int id, View.OnClickListener listener) {
        View v = parent.findViewById(id);
        v.setOnClickListener(listener);
        return v;
    }
}
