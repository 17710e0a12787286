/*
 * Click handler that closes the owning skill list panel, then starts a BattleLogLoader for the
 * skill id it was built with.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.task.BattleLogLoader;

final class SkillActionListener implements View.OnClickListener {
    final SkillListPanel owner;
    private final long skillId;

    SkillActionListener(SkillListPanel owner, long skillId) {
        this.owner = owner;
        this.skillId = skillId;
    }

    @Override
    public final void onClick(View v) {
        owner.dismiss();
        new BattleLogLoader(skillId).start2();
    }
}
