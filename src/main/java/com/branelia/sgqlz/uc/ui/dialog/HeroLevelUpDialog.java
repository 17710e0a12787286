/*
 * Result dialog for a hero that gained levels. The constructor picks the hero's slot from the
 * level table. playEvolve plays a sound, shows the content and may post a guide step when the
 * computed level is exactly 10. getContentView builds the layout from the hero, that slot and
 * their attribute lists. On dismiss the level table is handed on so pending dialogs can show, and
 * both main methods depend on the slot found in the constructor.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.Army;
import com.branelia.sgqlz.uc.model.ContainsUtil;
import com.branelia.sgqlz.uc.model.EffectRecord;
import com.branelia.sgqlz.uc.model.HeroSlot;
import com.branelia.sgqlz.uc.model.TroopName;
import com.branelia.sgqlz.uc.sound.SoundEffects;
import com.branelia.ui.FiefMapScreen;
import com.branelia.sgqlz.uc.ui.guide.GuideManager;
import com.branelia.sgqlz.uc.ui.guide.NamedGuideStep;
import com.branelia.sgqlz.uc.ui.hero.FirstItemPanel;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HeroLevelUpDialog extends AlertDialogBase
{
    private EffectRecord hero;
    /**
     * Slot whose hero id matches the hero's, found once in the constructor; stays null if the type
     * has no slots or none matches.
     */
    private HeroSlot nextLevel;
    /**
     * Package-visible so the dismiss listener can pass it to the pending-dialog display.
     */
    Army levelTable;

    public HeroLevelUpDialog(EffectRecord hero, Army levelTable)
    {
        super(true);
        this.hero = hero;
        this.levelTable = levelTable;
        // The first slot of the hero's type with an equal hero id wins; e.g. slots with hero ids
        // 4, 7, 7 and a hero id of 7 select the second slot.
        List heros = levelTable.getSlots(hero.getType());
        if (heros != null && heros.size() > 0)
            for (int i = 0; i < heros.size(); i++)
            {
                HeroSlot heroSlot = (HeroSlot)heros.get(i);

                if (hero.getHeroId() == heroSlot.getHeroId())
                {
                    this.nextLevel = heroSlot;
                    break;
                }
            }
    }

    public final void playEvolve()
    {
        int level = 0;
        // Nothing is played, shown or hooked up when the constructor matched no slot.
        if (this.nextLevel != null)
        {
            SoundEffects.playRaw(R.raw.sfx_evolution);
            super.showContent();
            List heros = levelTable.getSlots(hero.getType());
            HeroSlot slot = null;
            if ((heros != null) && (heros.size() > 0))
            {

                Iterator iterator = heros.iterator();
                // Looks for the first slot whose evolved id equals the hero's type; slot ends null
                // if none does, and stays null if the list is null or empty.
                for (;;)
                    if (iterator.hasNext())
                    {
                        slot = (HeroSlot)iterator.next();
                        if (hero.getType() == slot.getEvolvedId()) {
                            break;
                        }
                        continue;
                    }
                    else
                    {
                        slot = null;
                        break;
                    }
            }

            // Level from the slot with the same evolved id, else from the one with the same hero id
            if (slot != null) {
                // Example: a base level of 5 plus a hero level of 3 gives 8.
                level = slot.getBaseLevel() + hero.getLevel();
            } else {
                // Level stays 0 if no slot matches by hero id either, so the guide check below
                // does nothing.
                for (int i = 0; i < levelTable.getSlots(hero.getType()).size(); i++) {
                    if (((HeroSlot) levelTable.getSlots(hero.getType()).get(i)).getHeroId() == hero
                            .getHeroId()) {
                        level = ((HeroSlot) levelTable.getSlots(hero.getType()).get(i))
                                .getBaseLevel() + hero.getLevel();
                        break;
                    }
                }
            }

            // Only an exact total of 10 triggers it, e.g. base 8 plus hero level 2; the step is
            // posted only off the fief map, with no guide mask or window showing, and when the
            // first-item panel allows it.
            if (level == 10) {
                String heroName = TextUtil.talentName(hero.getTalent()) + "   "
                        + TextUtil.heroName(hero.getName(), hero.getTalent());
                if (!(GameContext.getInstance().getCurrentPanel() instanceof FiefMapScreen)
                        && !NamedGuideStep.hideMask()
                        && !GuideManager.isGuideWindowShown()
                        && FirstItemPanel.canShow())
                    new NamedGuideStep(heroName).postHide();
            }

            // Installed only after the content is shown, so closing this dialog hands the level
            // table to the pending-dialog display.
            this.dialog.setOnDismissListener(new HeroLevelUpDismissListener(
                    this));
        }
    }

    @Override
    protected View getContentView()
    {
        // Reads nextLevel directly, so it needs a slot matched in the constructor.
        View view = game.inflateView(R.layout.result_hero_levelup,
                this.rewardLayout, false);

        EquipViewUtil.bindHeroIcon(view.findViewById(R.id.iconLayout),
                this.hero);
        ViewUtil.setRichText(view.findViewById(R.id.heroTalent),
                TextUtil.talentName(this.hero.getTalent()));
        ViewUtil.setRichText(view.findViewById(R.id.heroName),
                TextUtil.heroName(this.hero.getName(),
                        this.hero.getTalent()));

        ViewUtil.setBackgroundById(view, R.id.levelIcon1, R.drawable.txt_gxjlsd);
        // Shows the new level: the slot's base level plus the hero's level.
        ViewUtil.setTextById(view, R.id.level,
                TextUtil.formatNumber("", nextLevel.getBaseLevel() + hero.getLevel()));
        ViewUtil.setBackgroundById(view, R.id.levelIcon2, R.drawable.txt_ji);

        ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.items);
        // A log line from the base level to the new level is added only when the base level is
        // non-zero.
        if (nextLevel.getBaseLevel() != 0)
            addLogLine(viewGroup, nextLevel.getBaseLevel(), nextLevel.getBaseLevel() + hero.getLevel());
        List itemDatas = hero.getAttributes();
        if ((itemDatas != null) && (nextLevel != null))
        {
            List textViews = new ArrayList();
            int rates = 0;
            // Each slot attribute is paired with every hero attribute of the same id, and each
            // pair yields a value row and a rate row, each going from the slot's figure to the sum
            // of both.
            for (int i = 0; i < nextLevel.getAttributes().size(); i++)
            {
                ContainsUtil ct1 = (ContainsUtil) nextLevel.getAttributes().get(i);

                for (int j = 0; j < itemDatas.size(); j++)
                {
                    ContainsUtil ct2 = (ContainsUtil) itemDatas.get(j);

                    if (ct1.getAttrId() != ct2.getAttrId())
                        continue;

                    TroopName troopName = ct2.getTroopName();
                    View textView0 = createColoredText(troopName.getName() + "",
                            ct1.getValue(), ct1.getValue() + ct2.getValue());
                    textViews.add(textView0);
                    View textView1 = createColoredText(
                            troopName.getName(),
                            ct1.getRate(), ct1.getRate() + ct2.getRate());
                    // Rate rows go in at a running front index while value rows are appended, so
                    // all rate rows come first; e.g. matches A then B give rate A, rate B, value
                    // A, value B.
                    textViews.add(rates++, textView1);
                }
            }
            int k = textViews.size();
            for (int i1 = 0; i1 < k; i1++)
                viewGroup.addView((View) textViews.get(i1));
        }
        View goButton = view.findViewById(R.id.goBtn);
        // The evolve description is shown only when the slot reports that the new level can
        // evolve.
        if (nextLevel.canEvolve(nextLevel.getBaseLevel() + hero.getLevel()))
            ViewUtil.showChild(view, R.id.evolveDesc);
        else
            ViewUtil.hideChild(view, R.id.evolveDesc);
        // The go button is hidden in both cases.
        ViewUtil.hide(goButton);

        ((LinearLayout)view.findViewById(R.id.level_up_content)).setOnClickListener(new HeroLevelUpClickListener(this));
        return view;
    }

    @Override
    protected int getTitleResId()
    {
        return R.drawable.txt_gxsj;
    }
}
