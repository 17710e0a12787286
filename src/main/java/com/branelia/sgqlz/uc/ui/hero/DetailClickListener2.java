/*
 * Left-button handler for an ItemDetailPanel. It builds a ScrollDescDialog from the item's name
 * and the panel's getPriceText() string and calls its onLayout.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.ui.dialog.ScrollDescDialog;

final class DetailClickListener2 implements View.OnClickListener {
    final ItemDetailPanel panel;

    DetailClickListener2(ItemDetailPanel itemDetailPanel) {
        panel = itemDetailPanel;
    }

    @Override
    public final void onClick(View view) {
        ScrollDescDialog dialog = new ScrollDescDialog(
                panel.item.getName(),
                panel.getPriceText());
        dialog.onLayout();
    }
}
