/*
 * Checks the user's food against the needed amount. If there is too little, it shows an alert and
 * leaves the dialog open. Otherwise it starts a type-1 ResourceUseTask with the needed amount and
 * the count, then dismisses the dialog.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;

final class GrainBuyClickListener implements View.OnClickListener {
    final LoadingState owner;
    private final int count;
    private final int needed;

    GrainBuyClickListener(LoadingState owner, int needed,
            int count) {
        this.owner = owner;
        this.needed = needed;
        this.count = count;
    }

    @Override
    public final void onClick(View view) {
        boolean enough;
        if (SessionData.user.getFood() < this.needed) {
            GameContext.getInstance()
                    .alert("你的<font color='#DC540A'> 粮草 </font>不足，请先积累资源");
            return;
        }
        // The early return above means this branch is reached only when food is enough, so the
        // task always receives true.
        if (SessionData.user.getFood() >= this.needed) {
            enough = true;
        } else {
            enough = false;
        }
        // The task is started before dismiss, so the owner's text view is still the one being
        // shown.
        new ResourceUseTask(this.owner, 1, this.owner.textView, enough, this.needed,
                this.count).start();
        this.owner.dismiss();
    }
}
