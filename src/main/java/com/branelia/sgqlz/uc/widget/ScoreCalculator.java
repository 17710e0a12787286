/*
 * Computes numeric scores for a hero (Army2) and for a piece of equipment, plus an item value.
 * Both score methods walk every entry in CacheManager.troopNameTable, look up its ItemTemplate,
 * apply the global bonuses to the result of copy(), and combine its stats through the
 * TroopDetailPanel bonus helpers into one figure per template. Figures for templates whose
 * category appears among the subject's BuffRef2 ids go to one total, which bound skill badges then
 * multiply; all others go to a second total. The score is the sum of both totals divided by 5.
 */
package com.branelia.sgqlz.uc.widget;

import android.util.Log;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.BuffRef2;
import com.branelia.sgqlz.uc.model.Badge;
import com.branelia.sgqlz.uc.model.BuffRef2;
import com.branelia.sgqlz.uc.model.Equipment;
import com.branelia.sgqlz.uc.model.Favour;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.model.SkillBinding;
import com.branelia.sgqlz.uc.ui.dialog.TroopDetailPanel;
import com.branelia.sgqlz.uc.util.AttributeBonusCalc;
import com.branelia.sgqlz.uc.util.ListUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ScoreCalculator {


    /**
     * Returns 0 for a null hero. The hero is wrapped in a one-element list because the bonus
     * helpers take hero and equipment lists, with null passed for the unused one.
     */
    public static float calcHeroScore(Army2 hero) {
        if (hero == null) {
            return 0.0F;
        }
        List<Army2> heroAry = new ArrayList();
        heroAry.add(hero);
        List<BuffRef2> qiangArr = hero.getSoldiers();
        float total1 = 0.0F;
        float total2 = 0.0F;
        List<Favour> ewArr = CacheManager.troopNameTable.getAll();
        if (!ListUtil.isEmpty(ewArr)) {
            Iterator iterator = ewArr.iterator();

            // The outer loop runs once: the inner loop drains the iterator and the break follows.
            while (true) {
                while (iterator.hasNext()) {
                    Favour ew = (Favour) iterator.next();
                    ItemTemplate troop = null;

                    // A lookup that throws is logged and that template is skipped, as is one that
                    // returns null.
                    try {
                        troop = (ItemTemplate) CacheManager.propTroopTable.get(ew.getId());
                    } catch (Exception e) {
                        Log.e("handan", "exception:", e);
                    }

                    if (troop != null) {
                        ItemTemplate atrr = troop.copy();
                        AttributeBonusCalc.applyAllBonuses(atrr);
                        float attrVal = TroopDetailPanel.computeBonus(atrr.getSpeed(), 3, heroAry, (List) null, atrr);
                        float attrVal2 = TroopDetailPanel.computeBonus(atrr.getCrit(), 4, heroAry, (List) null, atrr);
                        // The rate bonuses are truncated to int here, while calcUnitScore keeps
                        // them as float.
                        int addrate = (int) TroopDetailPanel.computeBonusWithTitle(atrr.getStar(), 10, false, heroAry, (List) null, atrr, 0);
                        int addrate2 = (int) TroopDetailPanel.computeBonusWithTitle(atrr.getEvolve(), 11, false, heroAry, (List) null, atrr, 0);
                        int addrate3 = (int) TroopDetailPanel.computeBonusWithTitle(atrr.getSpeedBonus(), 12, false, heroAry, (List) null, atrr, 0);
                        TroopDetailPanel.computeBonusWithTitle(atrr.getAtk(), 1, false, heroAry, (List) null, atrr, 0);
                        // With s = star + addrate, e = evolve + addrate2 and b = speedBonus +
                        // addrate3, this is (speed + attrVal) * (1 - s/10000 + s/10000 * e/100) +
                        // (crit + attrVal2) * (1 + b/10000). For example, speed 100, s 2000, e
                        // 150, crit 50, b 1000 and zero bonuses give 100 * 1.1 + 50 * 1.1 = 165.
                        float qianX = (atrr.getSpeed() + attrVal) * (1.0F - (float) (atrr.getStar() + addrate) / 10000.0F + (float) (atrr.getStar() + addrate) / 10000.0F * (float) (atrr.getEvolve() + addrate2) / 100.0F) + (atrr.getCrit() + attrVal2) * (1.0F + (float) (atrr.getSpeedBonus() + addrate3) / 10000.0F);
                        // troop.getCategory is matched against the ids in the hero's soldier
                        // BuffRef2 list.
                        if (containsBuffId(qiangArr, troop.getCategory())) {
                            total1 += qianX;
                        } else {
                            total2 += qianX;
                        }
                    }
                }
                break;
            }
        }

        List<SkillBinding> sbArr = hero.getSkillBindings();
        if (sbArr != null) {
            Iterator skillIterator = sbArr.iterator();

            while (skillIterator.hasNext()) {
                SkillBinding sb = (SkillBinding) skillIterator.next();
                if (sb.isBound()) {
                    Badge badge = sb.getBadge();
                    float starXs = getStarMultiplier(badge.getType());
                    float levelXs = getBonusRate(badge.getGrade());
                    // Each bound binding multiplies only total1, so the multipliers compound: two
                    // badges of type 10 and grade 2 give 1.2 * 1.1 twice, about 1.742.
                    total1 = total1 * starXs * levelXs;
                }
            }
        }

        total1 += total2;
        // For example, total1 of 165 after a single 1.32 multiplier and total2 of 35 give (217.8 +
        // 35) / 5 = 50.56.
        return total1 / 5.0F;
    }

    /**
     * Same procedure as calcHeroScore, with the equipment as the only list entry and its arm props
     * as the matched BuffRef2 list; returns 0 for null.
     */
    public static float calcUnitScore(Equipment equip) {
        if (equip == null) {
            return 0.0F;
        }
        List<Equipment> equips = new ArrayList();
        equips.add(equip);
        List<BuffRef2> qiangArr = equip.getArmProps();
        float total1 = 0.0F;
        float total2 = 0.0F;
        List<Favour> bwArr = CacheManager.troopNameTable.getAll();
        if (!ListUtil.isEmpty(bwArr)) {
            Iterator iterator = bwArr.iterator();

            while (iterator.hasNext()) {
                Favour bw = (Favour) iterator.next();
                ItemTemplate bewT = null;
                try {
                    bewT = (ItemTemplate) CacheManager.propTroopTable.get(bw.getId());
                } catch (Exception e) {
                    Log.e("handan", e.getMessage() + "   " + e);
                }
                if (bewT != null) {
                    ItemTemplate atrr = bewT.copy();
                    AttributeBonusCalc.applyAllBonuses(atrr);
                    float attrVal = TroopDetailPanel.computeBonus(atrr.getSpeed(), 3, (List) null, equips, atrr);
                    float attrVal2 = TroopDetailPanel.computeBonus(atrr.getCrit(), 4, (List) null, equips, atrr);
                    float addrate = TroopDetailPanel.computeBonusWithTitle(atrr.getStar(), 10, false, (List) null, equips, atrr, 0);
                    float addrate2 = TroopDetailPanel.computeBonusWithTitle(atrr.getEvolve(), 11, false, (List) null, equips, atrr, 0);
                    float addrate3 = TroopDetailPanel.computeBonusWithTitle(atrr.getSpeedBonus(), 12, false, (List) null, equips, atrr, 0);
                    TroopDetailPanel.computeBonusWithTitle(atrr.getAtk(), 1, false, (List) null, equips, atrr, 0);
                    float qianX = (atrr.getSpeed() + attrVal) * (1.0F - (atrr.getStar() + addrate) / 10000.0F + (atrr.getStar() + addrate) / 10000.0F * (atrr.getEvolve() + addrate2) / 100.0F) + (atrr.getCrit() + attrVal2) * (1.0F + (atrr.getSpeedBonus() + addrate3) / 10000.0F);
                    if (containsItemId(qiangArr, bewT.getCategory())) {
                        total1 += qianX;
                    } else {
                        total2 += qianX;
                    }
                }
            }
        }

        List<SkillBinding> sbArr = equip.getSkillBindings();
        if (sbArr != null) {
            Iterator skillIterator = sbArr.iterator();

            while (skillIterator.hasNext()) {
                SkillBinding sb = (SkillBinding) skillIterator.next();
                if (sb.isBound()) {
                    Badge badge = sb.getBadge();
                    float starXs = getStarMultiplier(badge.getType());
                    float levelXs = getBonusRate(badge.getGrade());
                    total1 = total1 * starXs * levelXs;
                }
            }
        }

        total1 += total2;
        return total1 / 5.0F;
    }

    /**
     * it must not be null. The bonus-applied atk serves as the base value while the unmodified it
     * is passed as the template, and the float result is truncated toward zero.
     */
    public static int calcItemValue(ItemTemplate it, List<Army2> heros, List<Equipment> equips) {
        ItemTemplate bewT = it.copy();
        AttributeBonusCalc.applyAllBonuses(bewT);
        bewT = bewT.copy();
        return (int) TroopDetailPanel.computeBonusWithTitle(bewT.getAtk(), 1, false, heros, equips, it, 0);
    }


    /**
     * Linear scan for a BuffRef2 whose id equals id; returns false when ListUtil.isEmpty reports
     * the list empty or no entry matches.
     */
    private static boolean containsItemId(List<BuffRef2> bwArr, int id) {
        if (!ListUtil.isEmpty(bwArr)) {
            Iterator iterator = bwArr.iterator();

            BuffRef2 bw;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                bw = (BuffRef2) iterator.next();
            } while (id != bw.getId());

            return true;
        } else {
            return false;
        }
    }

    private static float getStarMultiplier(int star) {
        // Zero maps to 1, and any other value v maps to (50 + v) / 50, so 10 gives 1.2 and -25
        // gives 0.5.
        return 0 == star ? 1.0F : (50.0F + (float) star) / 50.0F;
    }

    /**
     * Grades 1 to 4 map to 1.05, 1.1, 1.15 and 1.2; any other grade falls back to 1.05.
     */
    private static float getBonusRate(int grade) {
        float qzFloat;
        switch (grade) {
            case 1:
                qzFloat = 1.05F;
                break;
            case 2:
                qzFloat = 1.1F;
                break;
            case 3:
                qzFloat = 1.15F;
                break;
            case 4:
                qzFloat = 1.2F;
                break;
            default:
                qzFloat = 1.05F;
        }

        return qzFloat;
    }

    /**
     * Same scan as containsItemId, used by calcHeroScore.
     */
    private static boolean containsBuffId(List<BuffRef2> buffArr, int id) {
        if (!ListUtil.isEmpty(buffArr)) {
            Iterator iterator = buffArr.iterator();

            BuffRef2 buff;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                buff = (BuffRef2) iterator.next();
            } while (id != buff.getId());

            return true;
        } else {
            return false;
        }
    }
}
