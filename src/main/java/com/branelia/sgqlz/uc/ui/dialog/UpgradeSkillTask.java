/*
 * Sends the chosen skill for the panel's hero and selected slot to the server in the background
 * and keeps the response's reward. On a success response it writes the skill into the selection
 * and the hero's slot. Afterwards it refreshes the panel, titles the reward for success or
 * failure, plays a matching sound and shows the reward. Unlike the practice task, it leaves the
 * panel open.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.HeroSkillStudyResponse;
import com.branelia.sgqlz.uc.model.Badge;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.sound.SoundEffects;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

/**
 * 升级技能任务
 */
final class UpgradeSkillTask extends AsyncInvoker{
    final SkillPanel owner;
    private Badge skill;
    private HeroSkillStudyResponse result;
    /**
     * Reward object taken from the response in the background; its title is filled in later on the
     * result path.
     */
    private Reward2 dialog;

    public UpgradeSkillTask(SkillPanel owner, Badge skill) {
        this.owner = owner;
        this.skill = skill;
    }

    @Override
    protected final String getLoadingText() {
        return "升级技能";
    }

    @Override
    protected final String getFailText() {
        return "升级失败";
    }

    @Override
    protected final void loadInBackground() throws GameException {
        result = ServerApi.getInstance().collectProduction(
                owner.hero.getHeroId(), owner.selection.getSlot(), skill.getId());
        dialog = result.getReward();
        if (result.isSuccess()) {
            owner.selection.setSkillId(skill.getId());
            owner.selection.setSkill(skill);
            owner.hero.updateSkill(owner.selection.getSlot(), skill.getId(), skill);
        }
    }

    @Override
    protected final void onSuccess() {
        owner.refresh();
        if (result.isSuccess()) {
            dialog.setTitle("技能升级成功"
                    + "<br><br>" + "<font size='11' color='#BF1F2E'>对应数量的技能书已经被扣除</font>");
            SoundEffects.playRaw(R.raw.sfx_tips2);
            owner.refresh();
        } else {
            SoundEffects.playRaw(R.raw.sfx_tips3);
            // The failure title also reports the skill books as deducted.
            dialog.setTitle("技能升级失败<br/>看来这次运气不好，没升上去…"
                    + "<br><br>" + "<font size='11' color='#BF1F2E'>对应数量的技能书已经被扣除</font>");
        }
        game.showRewardOptions(dialog, false, true);
    }

}
