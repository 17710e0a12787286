/*
 * On click, closes the GuildMemberDialog and starts a BreakGeneralTask with that dialog's member
 * and items.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import com.branelia.sgqlz.uc.task.BreakGeneralTask;

final class ViewMembersClickListener implements View.OnClickListener {
    final GuildMemberDialog d;

    ViewMembersClickListener(GuildMemberDialog dialog) {
        d = dialog;
    }

    @Override
    public final void onClick(View v) {
        d.dismiss();
        new BreakGeneralTask(d.member, d.items).start2();
    }
}
