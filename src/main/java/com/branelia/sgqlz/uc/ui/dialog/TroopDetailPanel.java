/*
 * A dialog that shows one troop's stats, each followed by a coloured bonus from heroes, equipment,
 * a title badge and formation or placement data, with an optional buff list. The setTroop methods
 * store heroes, items, level and buffs in fields and then call bindTroop. bindTroop copies the
 * template, applies the stat bonuses to the copy and fills the views. The static compute methods
 * total effects in a StatAccumulator, and computeBonusWithTitle also writes the accumulated base
 * back into the item. Stored fields persist across calls, so each entry point keeps the lists set
 * by earlier ones.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.GameConstants;
import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.message2.RankList2;
import com.branelia.sgqlz.uc.message2.ThreeValueMessage;
import com.branelia.sgqlz.uc.model.BuffRef2;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.AttrIds;
import com.branelia.sgqlz.uc.model.Badge;
import com.branelia.sgqlz.uc.model.BaseHeroInfoClient;
import com.branelia.sgqlz.uc.model.BuffRef;
import com.branelia.sgqlz.uc.model.BuffRef2;
import com.branelia.sgqlz.uc.model.Favour;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.model.PlaceState;
import com.branelia.sgqlz.uc.model.SkillData;
import com.branelia.sgqlz.uc.model.StatAccumulator;
import com.branelia.sgqlz.uc.util.AttributeBonusCalc;
import com.branelia.sgqlz.uc.util.ImageUtil;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.NumFormatter;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TroopDetailPanel extends ConfirmDialog {
   /**
    * This is the copy made in bindTroop. Every bonus and every setter write from
    * computeBonusWithTitle goes to it.
    */
   private ItemTemplate troop;
   /**
    * BuffRef entries, drawn only when showBuffs is set.
    */
   private List buffList;
   private ViewGroup buffContainer;
   /**
    * When its type value differs from the user's id, its entries supply the stat bonuses in place
    * of the user's own place data.
    */
   private RankList2 formation;
   private List heroList;
   private List itemList;
   /**
    * Passed to computeBonusWithTitle as titleId; 0 skips the badge lookup.
    */
   private int level = 0;
   /**
    * Once setTroopWithBuffs sets this, it stays true for every later bind on this instance.
    */
   private boolean showBuffs = false;

   public TroopDetailPanel() {
      super("", 0, true);
   }

   /**
    * Divides by 1000 and picks the precision by size. For example, 25000 becomes 25.0, which is
    * over 10, so it shows "25" with the fraction cut off. 1500 becomes 1.5 and uses one decimal,
    * 50 becomes 0.05 and uses two, and 5 becomes 0.005 and uses three. Negative values take the
    * three-decimal path.
    */
   private static String formatValue(int value) {
      float thousands = (float)value / 1000.0F;
      String text;
      if((double)thousands <= 10.0D) {
         if((double)thousands >= 0.1D) {
            text = NumFormatter.formatUpToOneDecimal((double)thousands);
         } else if((double)thousands < 0.1D && (double)thousands >= 0.01D) {
            text = NumFormatter.formatUpToTwoDecimals((double)thousands);
         } else {
            text = NumFormatter.formatUpToThreeDecimals((double)thousands);
         }
      } else {
         text = String.valueOf((int)thousands);
      }

      return text;
   }

   /**
    * Computes the added amount from the stored heroes, items, troop and level. asInt shows it as a
    * whole number; otherwise it shows up to two decimals, coloured color19.
    */
   private String formatStat(int base, int statType, boolean asInt) {
      float bonus = computeBonusWithTitle(base, statType, asInt, this.heroList, this.itemList, this.troop, this.level);
      return asInt?TextUtil.colorize("" + (int)bonus, R.color.color19):TextUtil.colorize("" + NumFormatter.formatUpToTwoDecimals((double)bonus), R.color.color19);
   }

   /**
    * Totals the effects of heroes and equipment that have extras into one percentage of base,
    * without arm entries or a badge.
    */
   public static float computeRawBonus(int base, int statType, List heroes, List equips, ItemTemplate item) {
      StatAccumulator acc = new StatAccumulator();
      acc.base = (float)base;

      if(!ListUtil.isEmpty(heroes)) {
         Iterator heroIt = heroes.iterator();

         while(heroIt.hasNext()) {
            Army2 hero = (Army2)heroIt.next();
            if(hero.hasExtra()) {
               AttributeBonusCalc.applyConditionalBonus(hero.hasComboSkill(), hero.getComboSkill(), item, acc, statType);
               AttributeBonusCalc.applyBuffBonus(hero.getEffects(), item, acc, statType);
               AttributeBonusCalc.applyItemBonus(hero.getEffects(), item, acc, statType);
            }
         }
      }

      if(!ListUtil.isEmpty(equips)) {
         Iterator equipIt = equips.iterator();

         while(equipIt.hasNext()) {
            BaseHeroInfoClient eq = (BaseHeroInfoClient)equipIt.next();
            if(eq.hasExtra()) {
               AttributeBonusCalc.applyConditionalBonus(eq.hasComboSkill(), eq.getComboSkill(), item, acc, statType);
               AttributeBonusCalc.applyBuffBonus(eq.getEffects(), item, acc, statType);
               AttributeBonusCalc.applyItemBonus(eq.getEffects(), item, acc, statType);
            }
         }
      }

      // flat * 10 * 0.1 is flat again, so the result is percent + flat / base * 100. For example,
      // base 200, flat 20 and percent 5 give 5 + 10 = 15. A base of 0 gives Infinity or NaN.
      return acc.percent + acc.flat * 10.0F * 0.1F / acc.base * 100.0F;
   }

   /**
    * Same as computeBonusWithTitle with a whole-number result and no badge.
    */
   public static float computeBonus(int base, int statType, List heroes, List equips, ItemTemplate item) {
      return computeBonusWithTitle(base, statType, true, heroes, equips, item, 0);
   }

   /**
    * Collects effects from heroes and equipment with extras, plus an arm bonus for stat types 3
    * and 4 only. It then adds an optional badge from titleId, writes the accumulated base into the
    * item's matching stat, and returns the resulting amount.
    */
   public static float computeBonusWithTitle(int base, int statType, boolean asInt, List heroes, List equips, ItemTemplate item, int titleId) {
      StatAccumulator acc = new StatAccumulator();
      acc.base = (float)base;
      float armBonus = 0.0F;

      BuffRef2 bestBuff;
      BuffRef2 bestProp;
      if(!ListUtil.isEmpty(heroes)) {
         Iterator heroIt = heroes.iterator();

         while(heroIt.hasNext()) {
            Army2 hero = (Army2)heroIt.next();
            if(hero.hasExtra()) {
               // Rare troops use only the best matching entry, others add up every matching one
               List soldiers = hero.getSoldiers();
               bestBuff = null;
               int idx = 0;

               while(idx < soldiers.size()) {
                  BuffRef2 buff = (BuffRef2)soldiers.get(idx);
                  // An entry matches when its kind equals the item category. When the item
                  // category equals ItemTemplate.VERSION, every entry matches.
                  if(buff.getKind() == item.getCategory() || ItemTemplate.VERSION == item.getCategory()) {
                     if(item.isRare()) {
                        // The strict comparison keeps the first of equal values.
                        if(bestBuff == null || bestBuff.getValue() < buff.getValue()) {
                           bestBuff = buff;
                        }
                     } else if(statType == 3) {
                        armBonus += AttributeBonusCalc.calcStatBonus(hero, buff, item, 1);
                     } else if(statType == 4) {
                        armBonus += AttributeBonusCalc.calcStatBonus(hero, buff, item, 2);
                     }
                  }

                  ++idx;
               }

               // bestBuff is reset for each hero, so a rare troop gets one best entry per hero,
               // not one overall.
               if(bestBuff != null) {
                  if(statType == 3) {
                     armBonus += AttributeBonusCalc.calcStatBonus(hero, bestBuff, item, 1);
                  } else if(statType == 4) {
                     armBonus += AttributeBonusCalc.calcStatBonus(hero, bestBuff, item, 2);
                  }
               }

               AttributeBonusCalc.applyBuffBonus(hero.getEffects(), item, acc, statType);
               AttributeBonusCalc.applyItemBonus(hero.getEffects(), item, acc, statType);
               AttributeBonusCalc.applyConditionalBonus(hero.hasComboSkill(), hero.getComboSkill(), item, acc, statType);
            }
         }
      }

      if(!ListUtil.isEmpty(equips)) {
         Iterator equipIt = equips.iterator();

         while(equipIt.hasNext()) {
            BaseHeroInfoClient eq = (BaseHeroInfoClient)equipIt.next();
            if(eq.hasExtra()) {
               // Rare troops use only the best matching arm property, others add up every matching one
               List props = eq.getArmProps();
               bestProp = null;
               int idx = 0;

               while(idx < props.size()) {
                  BuffRef2 prop = (BuffRef2)props.get(idx);
                  if(prop.getKind() == item.getCategory() || ItemTemplate.VERSION == item.getCategory()) {
                     if(item.isRare()) {
                        if(bestProp == null || bestProp.getValue() < prop.getValue()) {
                           bestProp = prop;
                        }
                     } else if(statType == 3) {
                        armBonus += AttributeBonusCalc.calcStatBonus(eq, prop, item, 1);
                     } else if(statType == 4) {
                        armBonus += AttributeBonusCalc.calcStatBonus(eq, prop, item, 2);
                     }
                  }

                  ++idx;
               }

               if(bestProp != null) {
                  if(statType == 3) {
                     armBonus += AttributeBonusCalc.calcStatBonus(eq, bestProp, item, 1);
                  } else if(statType == 4) {
                     armBonus += AttributeBonusCalc.calcStatBonus(eq, bestProp, item, 2);
                  }
               }

               AttributeBonusCalc.applyBuffBonus(eq.getEffects(), item, acc, statType);
               AttributeBonusCalc.applyItemBonus(eq.getEffects(), item, acc, statType);
               AttributeBonusCalc.applyConditionalBonus(eq.hasComboSkill(), eq.getComboSkill(), item, acc, statType);
            }
         }
      }

      Object badge = null;

      if(titleId != 0) {
         try {
            // A lookup failure is printed and treated as having no badge.
            Badge found = (Badge)CacheManager.badgeTable.get(Integer.valueOf(titleId));
            badge = found;
         } catch (GameException e) {
            e.printStackTrace();
         }
         // The badge counts only when hasBitSet reports the item's category in the badge state.
         if(badge != null && AttributeBonusCalc.hasBitSet(item.getCategory(), ((Badge)badge).getState())) {
            List badges = new ArrayList();
            badges.add(badge);
            AttributeBonusCalc.applySkillBonus(badges, acc, statType);
         }
      }

      // Overwrites the item's stat with the truncated accumulated base; types 2 and 8 write
      // nothing. bindTroop reads some getters after this call, so they show the written value.
      switch(statType) {
      case 1:
         item.setAtk((int)acc.base);
         break;
      case 2:
      default:
         break;
      case 3:
         item.setSpeed((int)acc.base);
         break;
      case 4:
         item.setCrit((int)acc.base);
         break;
      case 5:
         item.setResist((int)acc.base);
         break;
      case 6:
         item.setLuck((int)acc.base);
         break;
      case 7:
         item.setCritRes((int)acc.base);
         break;
      case 8:
         break;
      case 9:
         item.setRank((int)acc.base);
         break;
      case 10:
         item.setStar((int)acc.base);
         break;
      case 11:
         item.setEvolve((int)acc.base);
         break;
      case 12:
         item.setSpeedBonus((int)acc.base);
      }

      // Types 3 and 4 return base*(percent/100 + armBonus)*multiplier + flat, truncated. Other
      // types return the increase over base, base*(100+percent)/100*multiplier + flat - base,
      // truncated only when asInt is set. For example, base 1000, percent 10, multiplier 1 and
      // flat 50 give 150. For type 3 with armBonus 0.05, the same values give 200.
      return statType == 3?(float)((int)(acc.base * (acc.percent * 0.01F + armBonus) * acc.multiplier + acc.flat)):(statType == 4?(float)((int)(acc.base * (acc.percent * 0.01F + armBonus) * acc.multiplier + acc.flat)):(asInt?(float)((int)(acc.base * (100.0F + acc.percent) * 0.01F * acc.multiplier + acc.flat - acc.base)):acc.base * (100.0F + acc.percent) * 0.01F * acc.multiplier + acc.flat - acc.base));
   }

   /**
    * The byte argument is ignored; it only selects the two-argument dialog constructor.
    */
   public TroopDetailPanel(byte placeholder) {
      super("", 0);
   }

   /**
    * Binds with no formation; the hero list, item list and level keep whatever earlier calls
    * stored.
    */
   public final void setTroop(ItemTemplate itemData) {
      this.bindTroop(itemData, null);
   }

   /**
    * A null template does nothing. Otherwise the copy gets its stat bonuses first, then the buff
    * rows, then the header and stat lines, and layout runs last.
    */
   public final void bindTroop(ItemTemplate itemData, RankList2 formationList) {
      if(itemData != null) {
         this.troop = itemData.copy();
         this.formation = formationList;
         // A formation from another user applies only its entries whose first value equals the
         // troop id. A null formation, or the user's own, uses the place entries from
         // SessionData.pageLoader.
         if(this.formation != null && this.formation.getTypeValue().intValue() != SessionData.user.getUserId()) {
            if(this.formation != null) {
               Iterator it = this.formation.getItems().iterator();

               while(it.hasNext()) {
                  ThreeValueMessage msg = (ThreeValueMessage)it.next();
                  if(msg.getFirst().intValue() == this.troop.getId()) {
                     AttributeBonusCalc.applyStatBonus(msg.getSecond().intValue(), msg.getThird().intValue(), this.troop);
                  }
               }
            }
         } else {
            Iterator assignedPlaces = SessionData.pageLoader.getOrCreateEntry(this.troop.getId()).getMonths().iterator();

            while(assignedPlaces.hasNext()) {
               PlaceState place = (PlaceState)assignedPlaces.next();
               // Each place's x and depth are passed to applyStatBonus for the copied troop.
               AttributeBonusCalc.applyStatBonus(place.getX().intValue(), place.getDepth(), this.troop);
            }
         }

         List buffs = this.buffList;
         if(this.showBuffs) {
            ViewUtil.showChild(this.contentView, R.id.buffLayout);
            this.buffContainer = (ViewGroup)this.contentView.findViewById(R.id.armbuffLayout);
            this.contentView.findViewById(R.id.closeBtn3).setOnClickListener(this.closeClickListener);
            if(ListUtil.isEmpty(buffs)) {
               ViewUtil.showChild(this.contentView, R.id.nobuff);
            } else {
               // Clears the rows left by an earlier bind before adding new ones.
               this.buffContainer.removeAllViews();
               ViewUtil.setBackgroundById(this.contentView, R.id.poto_right, ImageUtil.loadDrawable("potpourri_bg"));
               ViewUtil.setTextValue(this.contentView.findViewById(R.id.descBuff), (Object)this.troop.getName());
               ViewUtil.hideChild(this.contentView, R.id.nobuff);

               for(int i = 0; i < buffs.size(); ++i) {
                  ViewGroup view = (ViewGroup)this.gameContext.getViewAt(R.layout.alert_armdetail_buff);
                  this.buffContainer.addView(view);
                  BuffRef buffRef = (BuffRef)buffs.get(i);
                  SkillData skill = null;
                  View buffBg = null;

                  // If the buff lookup throws, buffBg stays null and the row is added with no tag
                  // or touch listener.
                  try {
                     skill = (SkillData)CacheManager.fiefBuffTable.get(Integer.valueOf(buffRef.buffId));
                     buffBg = view.findViewById(R.id.armbuff_bg);
                     // isHidden picks the buff background or the debuff background.
                     buffBg.setBackgroundResource(skill.isHidden()?R.drawable.arm_buff_bg:R.drawable.arm_debuff_bg);
                     View buffIcon = view.findViewById(R.id.armbuff);
                     String buffIconName = skill.getSummary();
                     float buffIconW = GameConstants.iconWidth;
                     float buffIconH = GameConstants.iconHeight;
                     new SizedBackgroundLoader(buffIconName, buffIcon, buffIconW, buffIconH);
                     ViewUtil.setTextValue(view.findViewById(R.id.armbuff_name), (Object)TextUtil.truncate(skill.getTitle(), 4));
                  } catch(GameException e) {
                     e.printStackTrace();
                  }

                  if(buffBg != null) {
                     // ArmBuffTouchListener reads this tag to build the description text.
                     buffBg.setTag(skill);
                     buffBg.setOnTouchListener(new ArmBuffTouchListener(this));
                  }
               }
            }
         }

         ItemTemplate item = this.troop;
         View rootView = this.contentView;
         String iconUrl = item.getIcon();
         View dialogView = rootView.findViewById(R.id.icon);
         float iconW = GameConstants.iconWidth;
         float iconH = GameConstants.iconHeight;
         new SizedBackgroundLoader(iconUrl, dialogView, iconW, iconH);
         ViewUtil.setTextOfChild(rootView, R.id.troopName, (Object)item.getName());

         // A category missing from troopNameTable is logged, and the type text and arm icon stay
         // unset.
         try {
            Favour troopType = (Favour)CacheManager.troopNameTable.get(Integer.valueOf(item.getCategory()));
            ViewUtil.setRichTextById(rootView, R.id.troopType, troopType.getName());
            ViewUtil.setBackgroundById(rootView, R.id.armicon, (Object)item.getTag());
         } catch (GameException e) {
            Log.e("TroopDetailTip", e.resolveMessage());
         }

         ViewUtil.setTextOfChild(rootView, R.id.desc, (Object)item.getGroup());


         // formatStat runs before the getter in the text is read, so the number shown is the value
         // computeBonusWithTitle wrote back, followed by the bonus.
         String hpBonus = this.formatStat(this.troop.getAtk(), 1, true);
         ViewUtil.setTextById(this.contentView, R.id.hp, AttrIds.getName(1) + ": " + this.troop.getAtk() + hpBonus);

         String rangeBonus = this.formatStat(this.troop.getResist(), 5, false);
         ViewUtil.setTextById(this.contentView, R.id.range, AttrIds.getName(5) + ": " + this.troop.getResist() + rangeBonus);

         // Star is stored in hundredths and shown as a percent, so 1250 displays as 12.5 before
         // formatting.
         int critBonus = (int) computeBonusWithTitle(this.troop.getStar(), 10, false, this.heroList, this.itemList, this.troop, this.level);
         ViewUtil.setTextById(this.contentView, R.id.crit, AttrIds.getName(10) + ": "
                 + NumFormatter.formatUpToTwoDecimals((double)((float)this.troop.getStar() / 100.0F)) + "%"
                 + TextUtil.colorize("" + NumFormatter.formatUpToTwoDecimals((double)((float)critBonus / 100.0F)) + "", this.gameContext.getColor(R.color.color19)));

         // Shows the base value, the bonus, the total and a ratio of total / (5000 + total). For
         // example, 2000 plus a bonus of 500 gives 2500, and 2500/7500*100 is about 33.33%.
         float antiCritBonus = computeBonusWithTitle(this.troop.getSpeedBonus(), 12, false, this.heroList, this.itemList, this.troop, this.level);
         float antiCritTotal = antiCritBonus + this.troop.getSpeedBonus();
         ViewUtil.setTextById(this.contentView, R.id.antiCritTitle, AttrIds.getName(12) + ": "
                 + NumFormatter.formatUpToTwoDecimals((double)(this.troop.getSpeedBonus() / 100.0F)) + "%"
                 + TextUtil.colorize("" + NumFormatter.formatUpToTwoDecimals((double)(antiCritBonus / 100.0F)) + "", R.color.color19) + " ("
                 + TextUtil.colorize(NumFormatter.formatUpToTwoDecimals((double)((this.troop.getSpeedBonus() + antiCritBonus) / 100.0F)) + "%", this.gameContext.getColor(R.color.color19)) + ""
                 + TextUtil.colorize(NumFormatter.formatUpToTwoDecimals((double)(antiCritTotal / (5000.0F + antiCritTotal) * 100.0F)) + "%", this.gameContext.getColor(R.color.color19)) + "");

         // For stat types 3 and 4 the coloured number is the arm-bonus formula result, not an
         // increase over base.
         String atkBonus = this.formatStat(this.troop.getSpeed(), 3, true);
         ViewUtil.setTextById(this.contentView, R.id.atk, AttrIds.getName(3) + ": " + this.troop.getSpeed() + atkBonus);

         String defBonus = this.formatStat(this.troop.getCrit(), 4, true);
         ViewUtil.setTextById(this.contentView, R.id.def, AttrIds.getName(4) + ": " + this.troop.getCrit() + defBonus);

         // Evolve is shown as stored, followed by a percent sign.
         int critTitleBonus = (int) computeBonusWithTitle(this.troop.getEvolve(), 11, false, this.heroList, this.itemList, this.troop, this.level);
         ViewUtil.setTextById(this.contentView, R.id.critTitle, this.troop.getEvolve() + "% "
                 + TextUtil.colorize("" + critTitleBonus + "", this.gameContext.getColor(R.color.color19)));

         // Level and gate value are both shown in thousands through formatValue.
         ViewUtil.setRichTextById(this.contentView, R.id.food, "" + formatValue(this.troop.getLevel()) + "");

         ViewUtil.setRichTextById(this.contentView, R.id.foodConsume, "" + formatValue(this.troop.getGateValue()) + "");

         // Layout runs only after every view has been filled.
         super.onLayout();
      }
   }

   /**
    * Stores heroes and level, then binds; the item list stays as earlier calls left it.
    */
   public final void setTroopWithHeroes(ItemTemplate itemData, RankList2 formationList, List heroes, int level) {
      this.heroList = heroes;
      this.level = level;
      this.bindTroop(itemData, formationList);
   }

   /**
    * Sets the buffs and the flag before binding, so the buff section is drawn on this bind.
    */
   public final void setTroopWithBuffs(ItemTemplate itemData, RankList2 formationList, List items, int level, List buffs) {
      this.buffList = buffs;
      this.showBuffs = true;
      this.setTroopWithItems(itemData, formationList, items, level);
   }

   @Override
   protected final View createContentView() {
      // Inflates the layout with dialogView as parent for layout parameters but without attaching
      // to it.
      return this.gameContext.inflateView(R.layout.alert_troop_detail, this.dialogView, false);
   }

   /**
    * Stores items and level, then binds; the hero list stays as earlier calls left it.
    */
   public final void setTroopWithItems(ItemTemplate itemData, RankList2 formationList, List items, int level) {
      this.itemList = items;
      this.level = level;
      this.bindTroop(itemData, formationList);
   }
}
