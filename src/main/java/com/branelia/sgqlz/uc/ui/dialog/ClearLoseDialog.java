/*
 * Confirm dialog reporting a failed dungeon sweep; its single button closes it, and its body is a
 * fixed layout inflated into the content frame.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class ClearLoseDialog extends ConfirmDialog {

    public ClearLoseDialog() {
        super("扫荡副本失败");
        this.setButton(0, "", closeClickListener);
    }

    @Override
    protected View createContentView() {
        return game.inflateView(R.layout.alert_act_clear_lose, contentFrame,
                false);
    }
}
