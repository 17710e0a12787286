/*
 * Runnable from postGuildApply that adds a GuildNotice row holding the application and its kind;
 * the kind is passed unchanged to GuildRequestDialog later.
 */
package com.branelia.ui;

import com.branelia.sgqlz.uc.model.GuildApply;

final class GuildApplyTask implements Runnable {
    private final GuildApply guild;
    private final int kind;

    GuildApplyTask(NotifyPanel panel, GuildApply guild, int kind) {
        this.owner = panel;
        this.guild = guild;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.owner.addEntry(new GuildNotice(this.owner, this.guild, this.kind));
    }

    private final NotifyPanel owner;
}
