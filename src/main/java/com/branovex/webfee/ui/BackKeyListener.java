/*
 * Dialog key listener that dismisses the dialog when the back key is pressed and consumes that
 * event; any other key returns false so the dialog handles it normally.
 */
package com.branovex.webfee.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 电信话费充值对话框按键监听
 *
 */
final class BackKeyListener implements DialogInterface.OnKeyListener {

    final EgameSdkWebFeeActivity activity;

    BackKeyListener(EgameSdkWebFeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean ret = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            ret = true;
        }

        return ret;
    }

}
