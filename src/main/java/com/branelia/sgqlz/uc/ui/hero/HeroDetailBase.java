/*
 * Base page for a hero detail screen. initView inflates hero_detail and caches its views. Each
 * refresh then hides the buttons, fills the shared hero fields, runs the subclass hooks, adds and
 * binds skill rows, builds the combined-skill icons and binds the four equipment slots. Subclasses
 * supply the hero through getHero and decide how skills, empty slots and equipped items are drawn.
 * refresh does nothing past super.refresh() while content is null, and any view missing from the
 * layout stays null, which the code guards only for the icon, skill and combination containers.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.Badge;
import com.branelia.sgqlz.uc.model.BaseHeroInfoClient;
import com.branelia.sgqlz.uc.model.EquipAttrInfo;
import com.branelia.sgqlz.uc.model.EquipSlotEntry;
import com.branelia.sgqlz.uc.model.SkillBinding;
import com.branelia.sgqlz.uc.model.StatBonus;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.BasePage;

import java.util.Iterator;
import java.util.List;

public abstract class HeroDetailBase extends BasePage {
   protected ViewGroup equipLayout1;
   protected ViewGroup equipLayout2;
   protected ViewGroup equipLayout3;
   protected ViewGroup equipLayout4;
   protected ViewGroup heroIconLayout;
   protected ViewGroup addPropLayout;
   protected ViewGroup addPropContent;
   protected ViewGroup armPropLayout;
   protected ViewGroup skillLayout;
   protected ViewGroup armPropContent;
   protected ViewGroup skillContent;
   protected ViewGroup skillCombinationContent;
   protected ViewGroup btnLayout;
   protected TextView talentView;
   protected TextView levelView;
   protected TextView nameView;
   protected TextView staminaView;
   protected TextView expView;
   protected TextView attackView;
   protected TextView defendView;
   protected TextView abilityView;
   protected TextView seeLargePicView;
   protected Button strengthBtn;
   protected Button upgradeBtn;
   protected Button evolveBtn;
   protected Button favourBtn;
   /**
    * Read when the hero icon is clicked and passed to HeroInfoWindow.
    */
   boolean forBattle;
   /**
    * Index-aligned with aptitudeArmValIds: entry i is the label view whose value view is entry i
    * of that array.
    */
   int[] aptitudeArmIds = {R.id.aptitudeArm, R.id.aptitudeArm1, R.id.aptitudeArm2};
   int[] aptitudeArmValIds = {R.id.aptitudeArmVal, R.id.aptitudeArm1Val, R.id.aptitudeArm2Val};

   /**
    * Controls whether stamina and exp are shown and whether the skills description is visible.
    */
   protected abstract boolean isStaminaVisible();

   protected abstract void bindHeader();

   /**
    * Called several times in one refresh, and also supplies the attack and defense bonuses.
    */
   protected abstract BaseHeroInfoClient getHero();

   protected abstract void bindDetails();

   protected abstract void bindSkillSection();

   protected abstract void bindSkill(View view, SkillBinding skill);

   /**
    * Draws a slot that has no equipped item.
    */
   protected abstract void bindSlot(View view, byte partIdx);

   /**
    * Draws a slot that holds an item.
    */
   protected abstract void bindEquipItem(View view, EquipSlotEntry slot);

   protected abstract int getAbilityValue();

   protected void hideButtons() {
      ViewUtil.hide(this.btnLayout);
   }

   protected void fillHeroInfo(BaseHeroInfoClient hero) {
      // The icon layout is optional. When present, its tag carries the hero that
      // HeroIconClickListener reads on click.
      if (this.heroIconLayout != null) {
         this.heroIconLayout.setTag(hero);
         this.heroIconLayout.setOnClickListener(new HeroIconClickListener(this));
         EquipViewUtil.setHeroIcon(this.heroIconLayout, hero);
      }

      ViewUtil.setTextValue(this.talentView, hero.getTalentName());
      ViewUtil.setTextValue(this.nameView, hero.getHeroProp().getName());
      ViewUtil.setTextValue(this.levelView, "" + hero.getLevel());
      if (this.isStaminaVisible()) {
         ViewUtil.show(this.staminaView);
         // Shown as current stamina over the configured capacity, for example "35/100".
         ViewUtil.setTextValue(this.staminaView, "" + hero.getStamina() + "/" + CacheManager.userCommonConfig.getCapacity());
         ViewUtil.show(this.expView);
         if (hero.getHeroType() != null) {
            // The exp cap comes from the level-up table keyed by type id, star and level. If the
            // hero has no type or no entry is found, the exp text is left as it was.
            StatBonus bonus = CacheManager.heroLevelupTable.getLevelup(hero.getHeroType().getTypeId(), hero.getStar(), hero.getLevel());
            if (bonus != null) {
               ViewUtil.setTextValue(this.expView, "" + hero.getExp() + "/" + bonus.getBonus());
            }
         }
      } else {
         ViewUtil.hide(this.staminaView);
         ViewUtil.hide(this.expView);
      }

      ViewUtil.setRichTextByName(this.abilityView, TextUtil.abilityText("", this.getAbilityValue()));
      // Index 0 is the attack bonus and index 1 the defense bonus, taken from getHero() rather
      // than the hero argument. A bonus appears only when positive, so attack 300 with bonus 50
      // shows "300" followed by a colored "50". A bonus of 0 adds nothing.
      int[] attrs = this.getHero().getAttrBonus();
      ViewUtil.setRichTextByName(this.attackView, EquipAttrInfo.attrName((byte)1) + ":" + hero.getAttack() + TextUtil.colored(attrs[0] > 0 ? "" + attrs[0] : "", R.color.color19));
      ViewUtil.setRichTextByName(this.defendView, EquipAttrInfo.attrName((byte)2) + ":" + hero.getDefense() + TextUtil.colored(attrs[1] > 0 ? "" + attrs[1] : "", R.color.color19));
   }

   // Shows the equipped item for the slot, or the empty slot when nothing is equipped there
   private void bindEquipSlot(View layout, byte partIdx) {
      EquipSlotEntry slot = null;
      Iterator slotIterator = this.getHero().getSkillSlots().iterator();

      // Takes the first entry whose slot matches. A matching entry with no item is drawn as empty,
      // just like a missing one.
      while(slotIterator.hasNext()) {
         EquipSlotEntry item = (EquipSlotEntry)slotIterator.next();
         if (item.getSlot() == partIdx) {
            slot = item;
            break;
         }
      }

      if (slot != null && slot.hasItem()) {
         this.bindEquipItem(layout, slot);
      } else {
         this.bindSlot(layout, partIdx);
      }

   }

   public void setForBattle(boolean forBattle) {
      // The page is opened before the flag is stored. The flag is read only later, when the hero
      // icon is clicked.
      this.open();
      this.forBattle = forBattle;
   }

   @Override
   public void refresh() {
      super.refresh();
      if (this.content != null) {
         // Buttons are hidden first, so any hook that shows them runs after this and wins.
         this.hideButtons();
         BaseHeroInfoClient hero = this.getHero();
         this.fillHeroInfo(hero);
         this.bindHeader();
         this.bindDetails();
         this.bindSkillSection();
         hero = this.getHero();
         if (this.skillContent != null) {
            List skills = hero.getSkillBindings();
            int skillCount = this.skillContent.getChildCount();

            int i;
            // Adds only the missing rows: 4 skills and 2 existing rows inflate 2 more. With fewer
            // skills than rows, nothing is removed, and the extra rows are left as they are.
            for(i = 0; i < skills.size() - skillCount; ++i) {
               ViewGroup unit = (ViewGroup)this.controller.inflateView(R.layout.hero_skill_unit, this.skillContent, false);
               this.skillContent.addView(unit);
            }

            for(i = 0; i < skills.size(); ++i) {
               this.bindSkill(this.skillContent.getChildAt(i), (SkillBinding)skills.get(i));
            }

            if (this.isStaminaVisible()) {
               ViewUtil.showChild(this.pageView, R.id.skillsDesc);
            } else {
               ViewUtil.hideChild(this.pageView, R.id.skillsDesc);
            }
         }

         hero = this.getHero();
         if (this.skillCombinationContent != null && hero != null) {
            List skillRefs = hero.getAvailableSkills();
            List skills = BaseHeroInfoClient.toBattleSkills(skillRefs);
            // Shown only when every SkillRef converted, so index i in both lists names the same
            // skill. Otherwise the whole combination layout is hidden.
            if (!ListUtil.isEmpty(skills) && skillRefs.size() == skills.size()) {
               int skillCount = this.skillCombinationContent.getChildCount();

               // Units are filled only when they are first inflated. On a later refresh with the
               // same count, no unit is added and the existing ones keep their content.
               for(int i = 0; i < skills.size() - skillCount; ++i) {
                  ViewGroup unit = (ViewGroup)this.controller.inflateView(R.layout.hero_skill_unit, this.skillCombinationContent, false);
                  ViewUtil.showChild(unit, R.id.name);
                  ViewUtil.setTextOfChild(unit, R.id.name, ((Badge)skills.get(i)).getName());
                  ViewUtil.showChild(unit, R.id.level);
                  ViewUtil.setTextOfChild(unit, R.id.level, "" + ((Badge)skills.get(i)).getLevel());
                  ViewUtil.hideChild(unit, R.id.addDesc);
                  new SizedBackgroundLoader(((Badge)skills.get(i)).getIconName(), unit.findViewById(R.id.icon), GameContext.density * 40.0F, GameContext.density * 40.0F);
                  // The tag carries the SkillRef that SkillRefClickListener opens.
                  unit.setTag(skillRefs.get(i));
                  unit.setOnClickListener(new SkillRefClickListener(this));
                  this.skillCombinationContent.addView(unit);
               }
            } else {
               ViewUtil.hide(this.findView(R.id.skillCombinationLayout));
            }
         }

         // Slot numbers 1 to 4 map to the four equipment layouts in order.
         this.bindEquipSlot(this.equipLayout1, (byte)1);
         this.bindEquipSlot(this.equipLayout2, (byte)2);
         this.bindEquipSlot(this.equipLayout3, (byte)3);
         this.bindEquipSlot(this.equipLayout4, (byte)4);
      }
   }

   @Override
   protected void initView() {
      super.setTitle("");
      this.setContentLayout(R.layout.hero_detail);
      // If the content layout produced no page view, every view field stays null.
      if (this.pageView != null) {
         this.equipLayout1 = (ViewGroup)this.pageView.findViewById(R.id.equipmentLayout1);
         this.equipLayout2 = (ViewGroup)this.pageView.findViewById(R.id.equipmentLayout2);
         this.equipLayout3 = (ViewGroup)this.pageView.findViewById(R.id.equipmentLayout3);
         this.equipLayout4 = (ViewGroup)this.pageView.findViewById(R.id.equipmentLayout4);
         this.heroIconLayout = (ViewGroup)this.pageView.findViewById(R.id.heroIconLayout);
         this.armPropLayout = (ViewGroup)this.pageView.findViewById(R.id.armPropLayout);
         this.skillLayout = (ViewGroup)this.pageView.findViewById(R.id.skillLayout);
         this.addPropLayout = (ViewGroup)this.pageView.findViewById(R.id.addPropLayout);
         this.addPropContent = (ViewGroup)this.pageView.findViewById(R.id.addPropContent);
         this.talentView = (TextView)this.pageView.findViewById(R.id.talent);
         this.levelView = (TextView)this.pageView.findViewById(R.id.level);
         this.nameView = (TextView)this.pageView.findViewById(R.id.name);
         this.staminaView = (TextView)this.pageView.findViewById(R.id.stamina);
         this.expView = (TextView)this.pageView.findViewById(R.id.exp);
         this.attackView = (TextView)this.pageView.findViewById(R.id.attack);
         this.defendView = (TextView)this.pageView.findViewById(R.id.defend);
         this.abilityView = (TextView)this.pageView.findViewById(R.id.ability);
         this.armPropContent = (ViewGroup)this.pageView.findViewById(R.id.armPropContent);
         this.skillContent = (ViewGroup)this.pageView.findViewById(R.id.skillContent);
         this.skillCombinationContent = (ViewGroup)this.pageView.findViewById(R.id.skillCombinationContent);
         this.btnLayout = (ViewGroup)this.pageView.findViewById(R.id.btnLayout);
         this.strengthBtn = (Button)this.pageView.findViewById(R.id.strengthBtn);
         this.upgradeBtn = (Button)this.pageView.findViewById(R.id.upgradeBtn);
         this.evolveBtn = (Button)this.pageView.findViewById(R.id.evolveBtn);
         this.favourBtn = (Button)this.pageView.findViewById(R.id.favourBtn);
         this.seeLargePicView = (TextView)this.pageView.findViewById(R.id.seeLargePic);
      }

   }

}
