/*
 * Supplies the target user and guild id to GuildInviteBaseDialog from either a GuildApply with an
 * explicit id or a GuildNotice, whose world object id becomes the id.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.GuildApply;
import com.branelia.sgqlz.uc.model.GuildNotice;

public final class GuildRequestDialog extends GuildInviteBaseDialog {
    private GuildApply group;
    private GuildNotice notice;
    private int id;

    public GuildRequestDialog(GuildApply guild, int id) {
        this.group = guild;
        this.id = id;
    }

    public GuildRequestDialog(GuildNotice notice) {
        this.notice = notice;
        id = notice.getWorldObject().getId();
    }

    @Override
    protected final ArmyInfo getTargetUser() {
        // A notice takes priority over an application; with neither set the target user is null.
        return (notice != null) ? notice.getArmy() : (group != null) ? group.getOwner() : null;
    }

    @Override
    protected final int getGuildId() {
        return id;
    }
}
