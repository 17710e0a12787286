/*
 * On click, dismisses the dialog and starts an SmsFeeTask for the activity's gameUserId and
 * feeCode, whose result string goes to an SmsResultCallback holding this listener.
 */
package com.branovex.webfee.ui;

import android.content.DialogInterface;

import com.branovex.webfee.task.SmsFeeTask;

/**
 * 电信话费充值确认按钮点击监听
 *
 */
final class ConfirmFeeListener implements DialogInterface.OnClickListener {

    final EgameSdkWebFeeActivity activity;

    ConfirmFeeListener(EgameSdkWebFeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        new SmsFeeTask(activity, activity.gameUserId, activity.feeCode, new SmsResultCallback(this)).execute(new String[0]);
    }

}
