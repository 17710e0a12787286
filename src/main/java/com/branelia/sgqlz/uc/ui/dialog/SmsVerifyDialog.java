/*
 * Countdown dialog that listens for incoming SMS while the user waits for a verification code. The
 * constructor registers an SMS receiver, and onLayout resets the count and starts SmsCountdownTask
 * ticks. Ticks stop when the receiver is dropped or the count reaches zero. Dismissing unregisters
 * the receiver at most once, guarded by receiverActive. afterDismiss starts a retrieve action when
 * no code arrived and no input field was given.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.service.SMSReceiver;
import com.branelia.ui.ProgressBar;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class SmsVerifyDialog extends ConfirmDialog {
    SharedPreferences sharedPrefs;

    ProgressBar progressBar;

    SMSReceiver smsReceiver;

    int remaining;

    int verifyCode;

    String defaultMsg;

    /**
     * When set, a received code is typed into this field instead of being submitted.
     */
    EditText codeInput;

    /**
     * Countdown length in seconds; onLayout resets remaining to this.
     */
    int totalSeconds = 60;

    boolean autoClose = false;

    /**
     * Guards against unregistering twice; both dismiss and the countdown task clear it after
     * unregistering.
     */
    boolean receiverActive = true;

    private IntentFilter receiverFilter;

    @Override
    protected View createContentView() {
        return game.getViewAt(R.layout.alert_auto_retrieve);
    }

    public SmsVerifyDialog(String title, String msg, EditText codeInput,
            boolean autoClose) {
        super(0);
        this.defaultMsg = msg;
        this.codeInput = codeInput;
        this.autoClose = autoClose;
        progressBar = (ProgressBar) contentView.findViewById(R.id.progressBar);
        setTitleText(title);
        smsReceiver = new SMSReceiver();
        receiverFilter = new IntentFilter();
        receiverFilter.setPriority(1000);
        receiverFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        game.getContext().registerReceiver(smsReceiver, receiverFilter);
        this.setButton(1, "", closeClickListener);
    }

    public void scheduleTick() {
        if (receiverActive) {
            // The first call from onLayout runs with a delayMs of 0, so the first tick comes at
            // once; later ticks set it to 1000.
            contentView.postDelayed(tickTask, delayMs);
        }
    }

    private Runnable tickTask = new SmsCountdownTask(this);
    int delayMs = 0;

    @Override
    public void onLayout() {
        super.onLayout();
        remaining = totalSeconds;
        sharedPrefs = GameContext.getInstance().getContext()
                .getSharedPreferences("", 0);
        scheduleTick();
    }

    @Override
    protected void afterDismiss() {
        // Retrieval restarts only when no code was received and there is no input field to fill.
        if (verifyCode == 0 && codeInput == null) {
            new RetrieveAction(0, autoClose).onLayout();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unregisters only if the countdown task has not done so already.
        if (receiverActive) {
            game.getContext().unregisterReceiver(smsReceiver);
        }
        receiverActive = false;
    }
}
