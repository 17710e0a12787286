/*
 * On click, starts an AidouPayTask with the activity's userId, which is set by onLoginSucceed,
 * plus its gameUserId and feeCode and the game id and key from WebFeeSdk.
 */
package com.branovex.webfee.ui;

import android.content.DialogInterface;

import com.branovex.webfee.WebFeeSdk;
import com.branovex.webfee.task.AidouPayTask;

/**
 * 爱豆支付确认
 *
 */
final class PayConfirmListener implements DialogInterface.OnClickListener {

    final EgameSdkWebFeeActivity activity;

    PayConfirmListener(EgameSdkWebFeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new AidouPayTask(activity, activity.userId, WebFeeSdk.getGameId(), activity.gameUserId, activity.feeCode,
                WebFeeSdk.getGameKey()).execute("");
    }

}
