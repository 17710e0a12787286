/*
 * Runs a server request for the panel's hero and selected slot in the background, then clears the
 * selection and removes a skill from the hero by the selection's slot. On success it closes the
 * panel and shows a toast.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

/**
 * 遗忘技能任务
 */
final class ForgetSkillTask extends AsyncInvoker{
    final SkillPanel owner;

    ForgetSkillTask(SkillPanel owner) {
        this.owner = owner;
    }

    @Override
	protected final String getLoadingText() {
		return "遗忘技能";
	}

	@Override
	protected final String getFailText() {
		return "遗忘失败";
	}

	@Override
    protected final void loadInBackground() throws GameException {
        ServerApi.getInstance().levelUpHero(owner.hero.getHeroId(), owner.selection.getSlot());
        owner.selection.clear();
        owner.hero.removeSkill(owner.selection.getSlot());
    }

    @Override
    protected final void onSuccess() {
        owner.dismiss();
        owner.game.showToast("遗忘技能成功");
    }
}
