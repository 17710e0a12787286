/*
 * A dialog listing the rewards of one VIP level, titled "VIP" plus the level. onLayout first runs
 * the base layout, then reads the schedules for the level from vipRewardTable and sorts them by
 * sub-kind into four lists. Each entry is resolved against its own config table and inflated into
 * rewardsLayout. Views go in this order: heroes, treasures, equipment, items, and then a special
 * section. An entry whose config lookup returns null is skipped. A GameException on one entry is
 * printed and does not stop the rest. The add methods read the lists, so they must run after the
 * sorting loop.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.HeroInfoBase;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VipRewardsDialog extends ConfirmDialog
{

    private com.branelia.sgqlz.uc.model.BuildingConfig2 vip;
    private ViewGroup rewardsLayout;
    /**
     * Sub-kind 2 fills itemRewards, 4 heroRewards, 5 equipRewards and 7 treasureRewards.
     */
    private List itemRewards = new ArrayList();
    private List heroRewards = new ArrayList();
    private List equipRewards = new ArrayList();
    private List treasureRewards = new ArrayList();

    public VipRewardsDialog(com.branelia.sgqlz.uc.model.BuildingConfig2 vip)
    {
        super((new StringBuilder()).append("VIP").append(vip.getLevel()).append("").toString(), 2);
        // vip supplies the level used for the schedule lookup, and the name and description used
        // for the special section.
        this.vip = vip;
        rewardsLayout = (ViewGroup)contentView.findViewById(R.id.rewardsLayout);
        bindCloseButton();
    }

    private void addItemRewards()
    {
        // Items are grouped under one inflated vip_rewards_layout; the other kinds add their views
        // directly to rewardsLayout.
        if(itemRewards.isEmpty())
            return;
        ViewGroup itemRewardsGroup = (ViewGroup)viewInflater.inflateView(R.layout.vip_rewards_layout, rewardsLayout, false);
        rewardsLayout.addView(itemRewardsGroup);
        for(int i = 0; i < itemRewards.size(); i++)
        {
            com.branelia.sgqlz.uc.model.Schedule schedule = (com.branelia.sgqlz.uc.model.Schedule)itemRewards.get(i);
            try
            {
                // The schedule value, boxed as an Integer, is the item key; a null lookup skips
                // the entry and adds no view.
                com.branelia.sgqlz.uc.model.SkillProperty skillProperty = (com.branelia.sgqlz.uc.model.SkillProperty)CacheManager.propItemTable.get(Integer.valueOf(schedule.getValue()));
                if(skillProperty != null)
                {
                    View itemView = viewInflater.inflateView(R.layout.vip_rewards_item, itemRewardsGroup, false);
                    itemRewardsGroup.addView(itemView);
                    // The icon is requested as an 80 by 80 square scaled by screen density.
                    new SizedBackgroundLoader(skillProperty.getRmbText(), itemView.findViewById(R.id.icon), 80F * GameContext.density, 80F * GameContext.density);
                    // The name text is the label followed by the schedule count.
                    ViewUtil.setTextValue(itemView.findViewById(R.id.name), (new StringBuilder()).append(skillProperty.getLabel()).append("").append(schedule.getCount()).toString());
                    ViewUtil.setRichTextByName(itemView.findViewById(R.id.desc), skillProperty.getTip());
                    // Only the entry at the last index hides its separator line, so the group ends
                    // without a trailing divider.
                    if(i == itemRewards.size() - 1)
                        ViewUtil.hideChild(itemView, R.id.separateLine);
                }
            }
            catch(com.branelia.sgqlz.uc.error.GameException e)
            {
                e.printStackTrace();
            }
        }

    }

    private void addEquipRewards()
    {
        if(equipRewards.isEmpty())
            return;
        com.branelia.sgqlz.uc.model.Schedule schedule;
        for(Iterator iterator = equipRewards.iterator(); iterator.hasNext();)
        {
            schedule = (com.branelia.sgqlz.uc.model.Schedule)iterator.next();
            try
            {
                // Equipment keys are looked up in propTroopTable; the view uses
                // vip_rewards_equipment with its rating and coordinate text hidden.
                com.branelia.sgqlz.uc.model.ItemTemplate equip = (com.branelia.sgqlz.uc.model.ItemTemplate)CacheManager.propTroopTable.get(Integer.valueOf(schedule.getValue()));
                if(equip != null)
                {
                    View itemView = viewInflater.inflateView(R.layout.vip_rewards_equipment, rewardsLayout, false);
                    rewardsLayout.addView(itemView);
                    new SizedBackgroundLoader(equip.getIcon(), itemView.findViewById(R.id.icon), 80F * GameContext.density, 80F * GameContext.density);
                    ViewUtil.setTextValue(itemView.findViewById(R.id.name), (new StringBuilder()).append(equip.getName()).append("").append(schedule.getCount()).toString());
                    ViewUtil.setRichTextByName(itemView.findViewById(R.id.desc), equip.getDesc());
                    ViewUtil.hide(itemView.findViewById(R.id.rating));
                    ViewUtil.hide(itemView.findViewById(R.id.coordinatesDesc));
                }
            }
            catch(com.branelia.sgqlz.uc.error.GameException e)
            {
                e.printStackTrace();
            }
        }

    }

    private void addTreasureRewards()
    {
        if(treasureRewards.isEmpty())
            return;
        com.branelia.sgqlz.uc.model.Schedule schedule;
        for(Iterator iterator = treasureRewards.iterator(); iterator.hasNext();)
        {
            schedule = (com.branelia.sgqlz.uc.model.Schedule)iterator.next();
            try
            {
                // Treasures use propEquipmentTable and the same layout as equipment, but show a
                // title with no count and a rarity badge, which is scaled after its background is
                // set.
                com.branelia.sgqlz.uc.model.Equipment2 mibao = (com.branelia.sgqlz.uc.model.Equipment2)CacheManager.propEquipmentTable.get(Integer.valueOf(schedule.getValue()));
                if(mibao != null)
                {
                    View itemView = viewInflater.inflateView(R.layout.vip_rewards_equipment, rewardsLayout, false);
                    rewardsLayout.addView(itemView);
                    new SizedBackgroundLoader(mibao.getIcon(), itemView.findViewById(R.id.icon), 80F * GameContext.density, 80F * GameContext.density);
                    ViewUtil.setTextValue(itemView.findViewById(R.id.name), mibao.getTitle());
                    ViewUtil.setRichTextByName(itemView.findViewById(R.id.desc), mibao.getDesc());
                    ViewUtil.setBackgroundValue(itemView.findViewById(R.id.rating), Integer.valueOf(mibao.getRarityIcon()));
                    ViewUtil.scaleBackgroundSize(itemView.findViewById(R.id.rating));
                    ViewUtil.hide(itemView.findViewById(R.id.coordinatesDesc));
                }
            }
            catch(com.branelia.sgqlz.uc.error.GameException e)
            {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected final View createContentView()
    {
        return viewInflater.inflateView(R.layout.alert_vip_rewards, contentFrame, false);
    }

    @Override
    public final void onLayout()
    {
        // The base layout runs before any reward views are added.
        super.onLayout();
        List schedules = CacheManager.vipRewardTable.getList(vip.getLevel());
        com.branelia.sgqlz.uc.model.Schedule sc;
        for(Iterator iterator1 = schedules.iterator(); iterator1.hasNext();)
        {
            sc = (com.branelia.sgqlz.uc.model.Schedule)iterator1.next();
            // Sub-kinds other than 2, 4, 5 and 7 are ignored.
            switch(sc.getSubKind())
            {
            case 2:
                itemRewards.add(sc);
                break;

            case 4:
                heroRewards.add(sc);
                break;

            case 5:
                equipRewards.add(sc);
                break;

            case 7:
                treasureRewards.add(sc);
                break;
            }
        }
        // Heroes are built inline here rather than in a helper, and they appear first on screen.
        if(!heroRewards.isEmpty())
        {
            Iterator iterator = heroRewards.iterator();
            // The loop ends when the iterator is exhausted. A hero is shown only if three lookups
            // succeed: its profile, its base info keyed by getAgility, and its quality keyed by
            // getTypeCode boxed as a Byte.
            do
            {
                if(!iterator.hasNext())
                    break;
                sc = (com.branelia.sgqlz.uc.model.Schedule)iterator.next();
                try
                {
                    com.branelia.sgqlz.uc.model.HeroProfile hero = (com.branelia.sgqlz.uc.model.HeroProfile)CacheManager.heroTable.get(Integer.valueOf(sc.getValue()));
                    if(hero != null)
                    {
                        com.branelia.sgqlz.uc.model.BaseInfo heroBase = (com.branelia.sgqlz.uc.model.BaseInfo)CacheManager.heroPropTable.get(Integer.valueOf(hero.getAgility()));
                        if(heroBase != null)
                        {
                            com.branelia.sgqlz.uc.model.HeroQuality quality = (com.branelia.sgqlz.uc.model.HeroQuality)CacheManager.heroQualityTable.get(Byte.valueOf(hero.getTypeCode()));
                            if(quality != null)
                            {
                                View itemView = viewInflater.inflateView(R.layout.vip_rewards_hero, rewardsLayout, false);
                                rewardsLayout.addView(itemView);
                                EquipViewUtil.bindHero(itemView, heroBase, quality, hero.getQuality(), true);
                                // The name text is the quality name, two spaces, then the hero
                                // name built from the base info and quality.
                                ViewUtil.setTextById(itemView, R.id.name, new StringBuilder(String.valueOf(TextUtil.getQualityName(quality))).append("  ").append(TextUtil.getHeroName(heroBase, quality)).toString());
                                // The rating badge resource is taken from the hero's rank.
                                ViewUtil.setBackgroundValue(itemView.findViewById(R.id.rating), Integer.valueOf(HeroInfoBase.getRatingRes(hero.getRank())));
                                // The attack and defend texts are the hero's bonus values.
                                ViewUtil.setTextValue(itemView.findViewById(R.id.attack), (new StringBuilder()).append(hero.getAttackBonus()).append("").toString());
                                ViewUtil.setTextValue(itemView.findViewById(R.id.defend), (new StringBuilder()).append(hero.getDefenseBonus()).append("").toString());
                                ViewUtil.setRichTextByName(itemView.findViewById(R.id.desc), heroBase.getDesc());
                            }
                        }
                    }
                }
                catch(com.branelia.sgqlz.uc.error.GameException e)
                {
                    e.printStackTrace();
                }
            } while(true);
        }
        addTreasureRewards();
        addEquipRewards();
        addItemRewards();
        // The special section appears only when the VIP name is non-empty, and it shows
        // vip.getDesc() as rich text.
        if(!TextUtil.isEmpty(vip.getName()))
        {
            View itemView1 = viewInflater.inflateView(R.layout.vip_rewards_special, rewardsLayout, false);
            rewardsLayout.addView(itemView1);
            ViewUtil.setRichTextByName(itemView1.findViewById(R.id.specialDesc), vip.getDesc());
        }
    }
}
