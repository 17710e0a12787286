/*
 * Submits a received SMS code with the saved flag and value. On success, one entry whose count
 * equals the expected count clears the saved preferences, dismisses the dialog and enters the game
 * directly. Any other result dismisses the dialog and opens server selection, and both paths
 * finish with SmsVerifyCallback.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.BattleSlot;
import com.branelia.sgqlz.uc.task.VerifiInvoker;

final class SmsVerifySubmitTask extends VerifiInvoker {
    final SmsVerifyDialog dialog;

    public SmsVerifySubmitTask(SmsVerifyDialog dialog, int flag, String value,
            int verifyCode) {
        super(flag, value, verifyCode);
        this.dialog = dialog;
    }

    @Override
    protected void onSuccess() {
        if (hasSingleEntry()
                && GameContext.expectedCount == ((BattleSlot) entries.get(0))
                        .getCount()) {
            dialog.sharedPrefs.edit().clear().commit();
            dialog.dismiss();
            GameContext.getInstance().enterGame(
                    "", new SmsVerifyCallback(dialog));
        } else {
            dialog.dismiss();
            new ServerSelectDialog(result.getItems(),
                    new SmsVerifyCallback(dialog)).onLayout();
        }
    }
}
