/*
 * Finishes a reply to a family join application for a GuildInviteUserDialog; on success or failure
 * it closes that dialog, and on success it also shows the reward, refreshes the invite list and
 * reports the outcome.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.task.FamilyApplyReplyInvoker;
import com.branelia.sgqlz.uc.util.TextUtil;

final class ClanJoinReply extends FamilyApplyReplyInvoker {
    final GuildInviteUserDialog owner;

    public ClanJoinReply(GuildInviteUserDialog owner, int decision, ArmyInfo user, int result) {
        super(decision, user, result);
        this.owner = owner;
    }

    @Override
    protected final void handleError(GameException exception) {
        // The dialog is closed before the inherited error handling runs, so it is not left open
        // after a failed reply.
        owner.dismiss();
        super.handleError(exception);
    }

    @Override
    protected final void onSuccess() {
        game.showReward(result.getValue());
        owner.invite.refresh(true);
        owner.dismiss();
        // Decision 1 is reported as the applicant joining your family; any other value is reported
        // as a rejected application.
        if (decision == 1) {
            game.showMessage(TextUtil.formatName(owner.getTargetUser()) + "已成功加入你的家族");
        } else {
            game.showMessage("你拒绝了" + TextUtil.formatName(owner.getTargetUser()) + "的申请");
        }
    }
}
