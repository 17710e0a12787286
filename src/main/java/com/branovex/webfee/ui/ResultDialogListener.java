/*
 * Handles the choice made in the list that onResume shows after the user returns from the recharge
 * page.
 */
package com.branovex.webfee.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 充值结果按钮点击监听
 *
 */
final class ResultDialogListener implements DialogInterface.OnClickListener {

    final EgameSdkWebFeeActivity activity;

    ResultDialogListener(EgameSdkWebFeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Index 0 re-runs login, which leads to a new balance query and a refreshed aidou page;
        // any other index opens the help page in a browser.
        if (which == 0) {
            activity.login();
        }
        else {
            Uri mobileHelpUri = Uri.parse("http://game.example/c/tohelp?pageNum=1&pageSize=4");
            activity.startActivity(new Intent(Intent.ACTION_VIEW, mobileHelpUri));
        }
    }

}
