/*
 * Background task that sets a member's rank to 1 on the server, applies the promotion to the
 * locally held family, then refreshes the panel and announces the new elder. The package-visible
 * constructor ignores its byte argument.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.util.TextUtil;

final class PromoteElderTask extends AsyncInvoker {
    final MemberPanel p;

    private PromoteElderTask(MemberPanel panel) {
        p = panel;
    }

    PromoteElderTask(MemberPanel panel, byte unused) {
        this(panel);
    }

    @Override
    protected final String getLoadingText() {
        return "提升长老";
    }

    @Override
    protected final String getFailText() {
        return "提升长老失败";
    }

    @Override
    protected final void loadInBackground() throws GameException {
        ServerApi.getInstance().setFormationOrder(p.guild.getId(), p.member.getId().intValue(), 1);
        // The local promotion runs only if the server call returned without a GameException; it
        // happens in the background step rather than in onSuccess.
        p.guild.getFamily().promoteMember(p.member.getId().intValue());
    }

    @Override
    protected final void onSuccess() {
        p.refresh();
        game.showMessage(TextUtil.formatColored(p.member.getName(), R.color.k7_color5) + "已成为"
                + p.guild.getFamily().getName() + "家族的长老了");
    }
}
