/*
 * Click handler that closes the owning skill list panel, then asks the panel's game object to show
 * the detail view for the stored skill id.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

final class SkillSelectListener implements View.OnClickListener {
    final SkillListPanel owner;
    private final long skillId;

    SkillSelectListener(SkillListPanel owner, long skillId) {
        this.owner = owner;
        this.skillId = skillId;
    }

    @Override
    public final void onClick(View v) {
        owner.dismiss();
        owner.game.showDetail(skillId);
    }
}
