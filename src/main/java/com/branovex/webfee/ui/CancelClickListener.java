/*
 * Click listener that only dismisses the dialog it is attached to; the stored activity reference
 * is not read here.
 */
package com.branovex.webfee.ui;

import android.content.DialogInterface;

/**
 * 电信话费充值取消按钮点击监听
 *
 */
final class CancelClickListener implements DialogInterface.OnClickListener {

    final EgameSdkWebFeeActivity activity;

    CancelClickListener(EgameSdkWebFeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
