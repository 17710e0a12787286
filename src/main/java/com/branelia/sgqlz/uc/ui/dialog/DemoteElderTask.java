/*
 * Background task that sets a member's rank to 0 on the server, applies the demotion to the
 * locally held family, then refreshes the panel and announces it. The package-visible constructor
 * takes a byte it ignores and delegates to the private one.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.util.TextUtil;

final class DemoteElderTask extends AsyncInvoker {
    final MemberPanel p;

    private DemoteElderTask(MemberPanel panel) {
        p = panel;
    }

    DemoteElderTask(MemberPanel panel, byte unused) {
        this(panel);
    }

    @Override
    protected final String getLoadingText() {
        return "废除长老";
    }

    @Override
    protected final String getFailText() {
        return "废除长老失败";
    }

    @Override
    protected final void loadInBackground() throws GameException {
        // Rank 0 here pairs with rank 1 in PromoteElderTask; the server call comes first, so a
        // GameException from it skips the local demotion.
        ServerApi.getInstance().setFormationOrder(p.guild.getId(), p.member.getId().intValue(), 0);
        if (null != p.guild)
            p.guild.getFamily().demoteMember(p.member.getId().intValue());
    }

    @Override
    protected final void onSuccess() {
        p.refresh();
        game.showMessage(TextUtil.formatColored(p.member.getName(), R.color.k7_color5) + "已废除成为"
                + p.guild.getFamily().getName() + "家族的成员了");
    }
}
