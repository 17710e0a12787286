/*
 * Sends the chosen skill for the panel's hero and selected slot to the server in the background.
 * When the response reports success, it writes the skill into the selection and into the hero's
 * matching slot binding. On the result path it closes the panel, plays a sound, titles the
 * response's reward for success or failure and shows it, then refreshes the panel and notifies its
 * listener. A thrown error skips all of that and shows a failure prompt instead.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.Badge;
import com.branelia.sgqlz.uc.model.SkillBinding;
import com.branelia.sgqlz.uc.message.HeroSkillStudyResponse;
import com.branelia.sgqlz.uc.sound.SoundEffects;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.List;

/**
 * 修炼技能任务
 */
final class PracticeSkillTask extends AsyncInvoker{
    final SkillPanel owner;
    private Badge skill;
    /**
     * Set in loadInBackground and read in onSuccess, so onSuccess relies on the background step
     * having finished first.
     */
    private HeroSkillStudyResponse result;

    public PracticeSkillTask(SkillPanel owner, Badge skill) {
        this.owner = owner;
        this.skill = skill;
    }

    @Override
    protected final String getLoadingText() {
        return "修习技能";
    }

    @Override
    protected final void handleError(GameException e) {
        SoundEffects.playRaw(R.raw.sfx_tips3);
        String msg = TextUtil.isEmpty("修习技能失败") ? e.resolveMessage() : "修习技能失败" + e.resolveMessage();
        GameContext.getInstance().showAskFull("学习技能失败", "", msg, null,
                false);
    }

    @Override
    protected final String getFailText() {
        return "修习技能失败";
    }

    @Override
    protected final void loadInBackground() throws GameException {
        result = ServerApi.getInstance().collectProduction(
                owner.hero.getHeroId(), owner.selection.getSlot(),
                skill.getId());
        // A response that is not a success still reaches onSuccess; only the local model update is
        // skipped.
        if (result.isSuccess()) {
            owner.selection.setSkillId(skill.getId());
            owner.selection.setSkill(skill);
            //修习完之后更新updateSkillB对象
            List<SkillBinding> updateSkillBs = owner.hero.getSkillBindings();
            // Every binding whose slot equals the selected slot is updated, which keeps the hero's
            // list consistent with the selection.
            for (SkillBinding updateSkillB : updateSkillBs) {
                if (updateSkillB.getSlot() == owner.selection.getSlot()) {
                    updateSkillB.setSkillId(skill.getId());
                    updateSkillB.setSkill(skill);
                }
            }
        }
    }

    @Override
    protected final void onSuccess() {
        owner.dismiss();
        // Both titles state that the skill books were deducted, so a failed attempt still costs
        // them.
        if (result.isSuccess()) {
            GameContext.getInstance().refresh();
            SoundEffects.playRaw(R.raw.sfx_tips2);
            result.getReward().setTitle(
                    "技能修习成功<br/>"
                    + owner.hero.getHeroProp().getName() + "习得【"
                    + skill.getName() + "】<br><br>"
                    + "<font size='11' color='#BF1F2E'>对应数量的技能书已经被扣除</font>");
        } else {
            SoundEffects.playRaw(R.raw.sfx_tips3);
            result.getReward().setTitle(
                    "技能修习失败<br/>"
                    + owner.hero.getHeroProp().getName() +"未修习得该技能！"
                    + "<br><br>" + "<font size='11' color='#BF1F2E'>对应数量的技能书已经被扣除</font>");
        }

        game.showRewardOptions(result.getReward(), false, true);

        owner.refresh();
        if(owner.listener != null){
            owner.listener.onChanged();
        }
    }

}
