/*
 * Computes stat bonuses for an ItemTemplate from several sources: hero totals, session place
 * entries, badges and equipment. applyStatBonus and applyAllBonuses add straight into the
 * template's own fields. The badge and equipment methods feed a caller-supplied StatAccumulator
 * through its flat, percent, base and multiplier fields, where a negative percentage scales the
 * multiplier down. Nothing here resets the accumulator, so several calls on the same one add up
 * and compound. Items are matched to bonuses through hasBitSet, which treats the item's category
 * as a 1-based bit position inside the bonus's bitmask.
 */
package com.branelia.sgqlz.uc.util;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.BuffRef2;
import com.branelia.sgqlz.uc.model.Attributes;
import com.branelia.sgqlz.uc.model.Badge;
import com.branelia.sgqlz.uc.model.BaseHeroInfoClient;
import com.branelia.sgqlz.uc.model.BonusStats;
import com.branelia.sgqlz.uc.model.CombatStats;
import com.branelia.sgqlz.uc.model.EquipDetail;
import com.branelia.sgqlz.uc.model.EquipSlotEntry;
import com.branelia.sgqlz.uc.model.EquipTemplate;
import com.branelia.sgqlz.uc.model.EquipUpgrade;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.model.PlaceState;
import com.branelia.sgqlz.uc.model.StatAccumulator;

import java.util.ArrayList;
import java.util.List;

/**
 * 属性加成计算器
 */
public final class AttributeBonusCalc {

    /**
     * @param heroInfo 客户端英雄数据
     * @param armProp 部队信息
     * @param itemData 数据
     * @param i 属性类型 (1 或 2, 其他返回 0)
     * @return 加成值
     */
    public static float calcStatBonus(BaseHeroInfoClient heroInfo, BuffRef2 armProp, ItemTemplate itemData, int i) {
        // Index 0 of the skill totals pairs with attack for type 1, and index 1 pairs with defense
        // for type 2.
        int[] totalSkillFactor = heroInfo.getSkillTotals();
        float addAttr = 0.0F;
        if (1 == i) {
            int star = armProp.getLevel() * 3;
            // Example: level 2 gives 6; attack 10 plus skill 5 gives 45 × 15 + 6 = 681; with hp
            // 1000 the bonus is 681 × 1000 × 0.000001 = 0.681.
            int skillFactor = 45 * (heroInfo.getTotalAttack() + totalSkillFactor[0]) + star;
            addAttr = (float) (skillFactor * itemData.getHp() * 0.000001);
        } else if (2 == i) {
            int star = armProp.getLevel() * 3;
            // Type 2 uses the same formula with defense and the template's dodge; any other i
            // leaves the result at 0.
            int skillFactor = 45 * (heroInfo.getTotalDefense() + totalSkillFactor[1]) + star;
            addAttr = (float) (skillFactor * itemData.getDodge() * 0.000001);
        }

        return addAttr;
    }

    /**
     * @param statType  数据
     * @param value     数据
     * @param itemData  数据
     */
    public static void applyStatBonus(int statType, int value, ItemTemplate itemData) {
        // Each case adds value in place to one template field, and a negative value subtracts.
        // Types 2 and 8, and any other code not listed, fall to default and leave itemData
        // unchanged.
        switch (statType) {
            case 1:
                itemData.setAtk(itemData.getAtk() + value);
                break;
            case 3:
                itemData.setSpeed(itemData.getSpeed() + value);
                break;
            case 4:
                itemData.setCrit(itemData.getCrit() + value);
                break;
            case 5:
                itemData.setResist(itemData.getResist() + value);
                break;
            case 6:
                itemData.setLuck(itemData.getLuck() + value);
                break;
            case 7:
                itemData.setCritRes(itemData.getCritRes() + value);
                break;
            case 9:
                itemData.setRank(itemData.getRank() + value);
                break;
            case 10:
                itemData.setStar(itemData.getStar() + value);
                break;
            case 11:
                itemData.setEvolve(itemData.getEvolve() + value);
                break;
            case 12:
                itemData.setSpeedBonus(itemData.getSpeedBonus() + value);
                break;
            default:
                break;
        }
    }

    /**
     * 计算全部加成
     *
     * @param itemData 数据
     */
    public static void applyAllBonuses(ItemTemplate itemData) {
        // The entries come from the session record keyed by the template id. Each PlaceState's X
        // picks the stat type, and its height is the amount added.
        List endCallbackList = SessionData.pageLoader.getOrCreateEntry(itemData.getId()).getMonths();
        for (int index = 0; index < endCallbackList.size(); index++) {
            PlaceState placeState = (PlaceState) endCallbackList.get(index);
            // Types 3 and 4 are skipped, so speed (type 3) from these entries never reaches the
            // template here; type 4 has no case in applyStatBonus anyway.
            if (3 != placeState.getX().intValue() &&
                    4 != placeState.getX().intValue()) {
                applyStatBonus(placeState.getX().intValue(), placeState.getHeight(), itemData);
            }
        }
    }

    /**
     * For each badge, collects the type 7 BonusStats reachable from it, then adds into the
     * accumulator, by mode, those whose defBonus equals combatType. A null or empty skills list
     * adds nothing.
     */
    public static void applySkillBonus(List skills, StatAccumulator accumulator, int combatType) {
        if (!ListUtil.isEmpty(skills)) {
            for (int i = 0; i < skills.size(); i++) {
                Badge skillCol = (Badge) skills.get(i);
                List list = new ArrayList();
                // The do/while(false) lets a null badge break straight to the apply loop with an
                // empty list. That badge then adds nothing, while later badges are still
                // processed.
                do {
                    if (skillCol == null) {
                        break;
                    }

                    // 遍历属性数据
                    List<Attributes> listAttributes = CacheManager.mapBlockTable.getList(skillCol.getId());
                    for (int j = 0; j < listAttributes.size(); j++) {
                        Attributes attributes = listAttributes.get(j);
                        // 遍历加成数据
                        List list2 = CacheManager.mapFeatureTable.getList(attributes.getCommand());
                        for (int k = 0; k < list2.size(); k++) {
                            BonusStats bonusStats = (BonusStats) list2.get(k);
                            // Type 7 entries are kept directly. A type 6 entry points, through
                            // defBonus, to mapTileTable rows whose crit is another mapFeatureTable
                            // key. Only the type 7 entries found one level down are kept, and a
                            // type 6 found there is not followed further.
                            if (bonusStats.getAtkBonus() == 7) {
                                list.add(bonusStats);
                            } else if (bonusStats.getAtkBonus() == 6) {
                                List list3 = CacheManager.mapTileTable.getList(bonusStats.getDefBonus());
                                for (int l = 0; l < list3.size(); l++) {
                                    CombatStats combatStats = (CombatStats) list3.get(l);
                                    List list4 = CacheManager.mapFeatureTable.getList(combatStats.getCrit());
                                    for (int m = 0; m < list4.size(); m++) {
                                        BonusStats bonusStats2 = (BonusStats) list4.get(m);
                                        if (bonusStats2.getAtkBonus() == 7) {
                                            list.add(bonusStats2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } while (false);
                // The collected list belongs to this badge alone. Every element is applied, so an
                // entry reached both directly and through a type 6 link counts twice.
                for (int n = 0; n < list.size(); n++) {
                    BonusStats bonusStats3 = (BonusStats) list.get(n);
                    if (combatType == bonusStats3.getDefBonus()) {
                        // Mode 1 adds to flat, mode 2 adds to percent when non-negative, and mode
                        // 3 adds to base; other modes are ignored.
                        if (bonusStats3.getSpdBonus() == 1) {
                            accumulator.flat += bonusStats3.getCritBonus();
                        } else if (bonusStats3.getSpdBonus() == 2) {
                            if (bonusStats3.getCritBonus() >= 0) {
                                accumulator.percent += bonusStats3.getCritBonus();
                            } else {
                                // A negative percentage scales the multiplier instead of
                                // subtracting: -20 multiplies it by 80 × 0.01, so 1.0 becomes 0.8,
                                // and a second -20 makes it 0.64.
                                accumulator.multiplier = accumulator.multiplier * (bonusStats3.getCritBonus() + 100.0F) * 0.01f;
                            }
                        } else if (bonusStats3.getSpdBonus() == 3) {
                            accumulator.base += bonusStats3.getCritBonus();
                        }
                    }
                }
            }
        }


    }

    /**
     * Uses the same four accumulator modes as applySkillBonus, but the effects come from equipment
     * in the slot list, and i selects which effect type is summed.
     */
    public static void applyBuffBonus(List items, ItemTemplate itemData, StatAccumulator statAccumulator, int i) {
        if (!ListUtil.isEmpty(items)) {
            for (int i2 = 0; i2 < items.size(); i2++) {
                EquipSlotEntry e = (EquipSlotEntry) items.get(i2);
                // Empty slots and items that are not owned add nothing.
                if (e.hasItem()) {
                    EquipmentInfo equipmentInfo = e.getItem();
                    if (equipmentInfo.isOwned()) {
                        for (EquipDetail equipDetail : (List<EquipDetail>) equipmentInfo.getAttrs().getEffects()) {
                            // An effect counts only when the template's category is a set bit in
                            // the effect's category mask and the effect type equals i.
                            if (hasBitSet(itemData.getCategory(), equipDetail.getCategory()) &&
                                    i == equipDetail.getEffectType()) {
                                if (equipDetail.getMode() == 1) {
                                    statAccumulator.flat += equipDetail.getValue();
                                } else if (equipDetail.getMode() == 2) {
                                    if (equipDetail.getValue() >= 0) {
                                        statAccumulator.percent += equipDetail.getValue();
                                    } else {
                                        statAccumulator.multiplier = statAccumulator.multiplier * (equipDetail.getValue() + 100.0F) * 0.01f;
                                    }
                                } else if (equipDetail.getMode() == 3) {
                                    statAccumulator.base += equipDetail.getValue();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 应用条件加成
     *
     * @param conditionMet  条件满足
     * @param badge         数据槽
     * @param itemData      数据
     * @param accumulator   统计累加器
     * @param combatType    战斗类型
     */
    public static void applyConditionalBonus(boolean conditionMet, Badge badge, ItemTemplate itemData,
                                             StatAccumulator accumulator, int combatType) {
        // Nothing is added unless conditionMet is true, a badge is given, and the item's category
        // is a set bit of the badge's state.
        if (conditionMet && badge != null && badge != null
                && AttributeBonusCalc.hasBitSet(itemData.getCategory(), badge.getState())) {
            // Only quality 8 badges count. The badge is wrapped in a one-element list so that
            // applySkillBonus's lookup and accumulation are reused unchanged.
            if (badge.getQuality() == 8) {
                List list = new ArrayList();
                list.add(badge);
                AttributeBonusCalc.applySkillBonus(list, accumulator, combatType);
            }
        }
    }

    /**
     * 判断位
     *
     * @param mask  数位
     * @param value 值
     * @return boolean
     */
    public static boolean hasBitSet(int mask, int value) {
        // mask is a 1-based bit position counted from the least significant bit and read off the
        // binary string. Value 5 is "101", so positions 1 and 3 are true, position 2 is false, and
        // position 4 is false because it is past the string's length.
        String valueString = Integer.toBinaryString(value);
        // Positions below 1 are always false. Value 0 gives "0", so nothing matches. A negative
        // value gives a 32-character two's-complement string, so positions up to 32 can match.
        return (mask > 0 && mask <= valueString.length()
                && valueString.charAt(valueString.length() - mask) == '1');
    }

    /**
     * @param items              数据槽
     * @param itemData           数据
     * @param accumulator        统计累加器
     * @param attributeLabel     属性类型
     */
    public static void applyItemBonus(List items, ItemTemplate itemData,
                                      StatAccumulator accumulator, int attributeLabel) {
        if (!ListUtil.isEmpty(items)) {
            for (int equipData = 0; equipData < items.size(); equipData++) {
                EquipSlotEntry slotEntry = (EquipSlotEntry) items.get(equipData);
                EquipmentInfo info = slotEntry.getItem();
                if (info != null) {
                    EquipUpgrade upgrade = info.getUpgrade();
                    // A slot contributes only when its item has an upgrade whose required level
                    // the item has reached; slots with no item are skipped.
                    if (upgrade != null && info.getLevel() >= upgrade.getRequiredLevel()) {
                        try {
                            // The forge effect is looked up by upgrade id. A GameException from
                            // the lookup is printed, and only this slot is skipped.
                            EquipTemplate template = (EquipTemplate)
                                    CacheManager.equipmentForgeEffectTable.get(upgrade.getId());
                            if (hasBitSet(itemData.getCategory(), template.getMask()) &&
                                    attributeLabel == template.getEffectType()) {
                                float value = template.getValue();
                                // Rare items get a quarter of the effect, so 20 becomes 5.
                                if (itemData.isRare()) {
                                    value = value / 4.0F;
                                }

                                if (template.getMode() == 1) {
                                    // 模式 1 不累加
                                } else if (template.getMode() == 2) {
                                    // The sign test reads the template's raw value, but the amount
                                    // used may be the quartered one. For a rare item with -20, the
                                    // multiplier is scaled by (-5 + 100) × 0.01 = 0.95.
                                    if (template.getValue() >= 0) {
                                        accumulator.percent += value;
                                    } else {
                                        accumulator.multiplier = accumulator.multiplier * (value + 100) * 0.01f;
                                    }
                                } else if (template.getMode() == 3) {
                                    accumulator.base += value;
                                }
                            }

                        } catch (GameException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

}
