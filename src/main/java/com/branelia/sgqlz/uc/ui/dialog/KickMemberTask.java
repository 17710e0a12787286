/*
 * Removes a member from the family: the server request runs in the background, and only after it
 * succeeds is the member removed from the guild's local members, the panel refreshed and a message
 * shown.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.util.TextUtil;

final class KickMemberTask extends AsyncInvoker {
    final MemberPanel p;

    private KickMemberTask(MemberPanel panel) {
        p = panel;
    }

    KickMemberTask(MemberPanel panel, byte unused) {
        this(panel);
    }

    @Override
    protected final String getLoadingText() {
        return "踢出家族...";
    }

    @Override
    protected final String getFailText() {
        return "踢出家族失败";
    }

    @Override
    protected final void loadInBackground() throws GameException {
        ServerApi.getInstance().setChatFilter(p.guild.getId(), p.member.getId().intValue());
    }

    @Override
    protected final void onSuccess() {
        p.guild.getMembers().remove(p.member.getId());
        p.refresh();
        // The message reads that you have kicked the member, whose name is colored with k7_color5,
        // out of the family.
        game.showMessage("你已经将"
                + TextUtil.formatColored(p.member.getName(), R.color.k7_color5) + "踢出家族");
    }
}
