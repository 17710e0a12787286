/*
 * Passes a string result from the hero selector to HeroPanel.showTip, which floats the text below
 * the slot view that was clicked.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.image.StringCallback;

final class TipCallback implements StringCallback {
    final HeroPanel panel;
    private View view;

    public TipCallback(HeroPanel panel, View view) {
        this.panel = panel;
        this.view = view;
    }

    @Override
    public final void onResult(String info) {
        this.panel.showTip(this.view, info);
    }
}
