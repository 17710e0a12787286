/*
 * Starts a type-2 ResourceUseTask that checks the user's currency against the needed amount, then
 * dismisses the dialog. A shortage does not block anything; it is only passed on as the flag.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;

final class GrainUseClickListener implements View.OnClickListener {
    final LoadingState owner;
    private final int count;
    private final int needed;

    GrainUseClickListener(LoadingState owner, int needed,
            int count) {
        this.owner = owner;
        this.needed = needed;
        this.count = count;
    }

    @Override
    public final void onClick(View view) {
        boolean enough;
        // Unlike the grain buy path, there is no alert here; a shortage reaches the task as false.
        if (SessionData.user.getCurrency() >= this.needed) {
            enough = true;
        } else {
            enough = false;
        }
        new ResourceUseTask(this.owner, 2, this.owner.textView, enough, this.needed,
                this.count).start();
        this.owner.dismiss();
    }
}
