/*
 * One tick of the SMS verification countdown, which the dialog reschedules each second while its
 * receiver is active. Each tick advances the progress bar, updates the message and checks the
 * shared SMS code. Once a code arrives, the tick unregisters the receiver and either dismisses and
 * fills the caller's input or submits the code with the saved flag and value.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class SmsCountdownTask implements Runnable {
    final SmsVerifyDialog dialog;

    SmsCountdownTask(SmsVerifyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        ViewUtil.showChild(this.dialog.contentView, R.id.bar);
        // Post-decrement: the bar gets the current count and the message the decremented one, e.g.
        // 60 on the bar and 59 in the text.
        this.dialog.progressBar.set(this.dialog.remaining--,
                this.dialog.totalSeconds);

        ViewUtil.setTextById(this.dialog.contentView, R.id.msg,
                this.dialog.game.getResources().getString(R.string.verifi_msg)
                        + "(" + this.dialog.remaining + "");

        // A non-zero shared code means a message arrived; it is reset to 0 afterwards so later
        // ticks do not act on it again.
        this.dialog.verifyCode = GameContext.smsCode;
        if (this.dialog.verifyCode != 0) {
            this.dialog.game.getContext().unregisterReceiver(
                    this.dialog.smsReceiver);
            this.dialog.receiverActive = false;

            if (this.dialog.codeInput != null) {
                this.dialog.dismiss();
                this.dialog.codeInput.setText(String.valueOf(dialog.verifyCode));
            } else {
                int flag = dialog.sharedPrefs.getInt("FLAG", 0);
                String value = dialog.sharedPrefs.getString("VALUE", "");

                // Submission needs both a saved non-zero flag and a non-empty saved value;
                // otherwise the code is consumed without being sent.
                if (flag != 0 && !TextUtil.isEmpty(value)) {
                    new SmsVerifySubmitTask(dialog, flag, value,
                            dialog.verifyCode).start2();
                }

            }
            GameContext.smsCode = 0;
        }

        // At zero the bar hides and the original message returns with no reschedule; otherwise the
        // next tick is due in 1000 ms.
        if (this.dialog.remaining == 0) {
            ViewUtil.hideChild(this.dialog.contentView, R.id.bar);
            ViewUtil.setTextById(this.dialog.contentView, R.id.msg,
                    this.dialog.defaultMsg);
        } else {
            this.dialog.delayMs = 1000;
            this.dialog.scheduleTick();
        }

    }
}
