/*
 * Hands family leadership to a member: the server call runs in the background, and on success the
 * family's leader is set locally, the family is written back to the family cache, the member is
 * stored in SessionData.currentTask, and the panel is refreshed.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.util.TextUtil;

final class TransferLeaderTask extends AsyncInvoker {
    final MemberPanel p;

    private TransferLeaderTask(MemberPanel panel) {
        p = panel;
    }

    TransferLeaderTask(MemberPanel panel, byte unused) {
        this(panel);
    }

    @Override
    protected final String getLoadingText() {
        return "转让族长";
    }

    @Override
    protected final String getFailText() {
        return "转让族长失败";
    }

    @Override
    protected final void loadInBackground() throws GameException {
        ServerApi.getInstance().setAllianceTitle(p.guild.getId(), p.member.getId().intValue());
    }

    @Override
    protected final void onSuccess() {
        // Unlike PromoteElderTask, every local change here is made in onSuccess, after the
        // background server call has finished without a GameException.
        p.guild.getFamily().setLeader(p.member.getId().intValue());
        CacheManager.familyCache.updateFamily(p.guild.getFamily());
        SessionData.currentTask = p.member;
        p.refresh();
        game.showMessage(TextUtil.formatColored(p.member.getName(), R.color.k7_color5) + "已成为"
                + p.guild.getFamily().getName() + "家族的族长了");
    }
}
