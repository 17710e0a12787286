/*
 * Click handler that starts a ConfirmSkillTask with the owning list panel and the book and target
 * given at construction. It does not dismiss the panel itself.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.HeroInfoBase;

final class SkillConfirmListener implements View.OnClickListener {
    final SkillListPanel owner;
    private HeroInfoBase book;
    private ArmyInfo target;

    public SkillConfirmListener(SkillListPanel owner, HeroInfoBase book, ArmyInfo target) {
        this.owner = owner;
        this.book = book;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        new ConfirmSkillTask(owner, book, target).start2();
    }
}
