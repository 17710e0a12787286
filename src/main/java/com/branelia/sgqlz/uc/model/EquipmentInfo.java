/*
 * Represents one equipment piece, built from a slot message or a panel id. It resolves its
 * template, level range and type info from CacheManager tables keyed by template id and level.
 * Names and descriptions combine the template text with the type suffix. Attribute values come
 * from rank or tier in tenths, scaled by template percentages and the range extra. EquipUpgrade
 * data feeds the forge values and the level configuration lookup. applyStats picks a RawStats row
 * against a hero's power, and equality rests on uid alone.
 */
package com.branelia.sgqlz.uc.model;

import android.util.Log;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ItemSlotMessage;
import com.branelia.sgqlz.uc.message2.PlayerStatus2;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.List;

public final class EquipmentInfo {
    /**
     * Uses stamp 0, so hasTime returns false for the result.
     */
    public static EquipmentInfo fromSlotMessage(ItemSlotMessage msg)
            throws GameException {
        return fromSlotMessage(msg, 0L);
    }

    /**
     * A null message gives null. Otherwise the status's player id becomes the template id and its
     * weight the level. Its timestamp becomes the uid, and its active flag decides owned.
     */
    public static EquipmentInfo fromSlotMessage(ItemSlotMessage msg, long stamp)
            throws GameException {
        EquipmentInfo info = null;

        if (msg != null) {
            PlayerStatus2 status = msg.getTarget();
            info = new EquipmentInfo(status.getPlayerId().intValue(), status
                    .getWeight().intValue(), stamp);
            info.rank = status.getRank();
            info.tier = status.getTier();
            info.uid = status.getTimeStamp();
            info.score = status.getScore();
            info.owned = status.getActive();
            info.upgrade = EquipUpgrade.fromMessage(status.getDetail());
            info.attrs = AttrSet.fromList(status.getCodes());
        }
        return info;
    }

    /**
     * This is the only field equals compares. copy leaves it at 0, and copyFrom keeps the target's
     * own value.
     */
    private long uid;
    private int templateId;
    private int score;
    private boolean owned;
    private int level;
    private EquipUpgrade upgrade;
    private EquipTypeInfo typeInfo;
    private long time;
    private Equipment2 template;
    private RangeInfo rangeInfo;
    private RawStats rawStats;
    private AttrSet attrs = new AttrSet();
    private int rank;
    private int tier;
    private int extraId;

    public EquipmentInfo() {
    }

    /**
     * Reads an entry of the init table. Its amount supplies the template id, its currencyType the
     * level and its count the score. A missing entry leaves every field at its default.
     */
    public EquipmentInfo(int panelId) throws GameException {
        EquipBuyInfo buyInfo = (EquipBuyInfo) CacheManager.equipmentInitTable
                .get(Integer.valueOf(panelId));
        if (buyInfo != null) {
            templateId = buyInfo.getAmount();
            level = buyInfo.getCurrencyType();
            score = buyInfo.getCount();

            if (templateId > 0) {
                template = (Equipment2) CacheManager.propEquipmentTable.get(Integer
                        .valueOf(templateId));
            }
            // The range lookup needs both a level and a template. The type info needs only a level
            // and is keyed by the level cast to byte.
            if (level > 0) {
                if (template != null) {
                    rangeInfo = (RangeInfo) CacheManager.equipmentTypeTable
                            .getRange(template.getLevelKey(), level);
                }
                typeInfo = (EquipTypeInfo) CacheManager.equipmentDescTable.get(Byte
                        .valueOf((byte) level));
            }
        }
    }

    /**
     * Shared by fromSlotMessage and withLevel. Lookups follow the same rules as the panel
     * constructor, but the level is an int weight, so values above 127 wrap when cast to byte for
     * the type table.
     */
    private EquipmentInfo(int tmplId, int weight, long stamp)
            throws GameException {
        templateId = tmplId;
        level = weight;
        time = stamp;

        if (tmplId > 0) {
            template = (Equipment2) CacheManager.propEquipmentTable.get(Integer
                    .valueOf(tmplId));
        }
        if (weight > 0) {
            if (template != null) {
                rangeInfo = (RangeInfo) CacheManager.equipmentTypeTable.getRange(
                        template.getLevelKey(), weight);
            }
            typeInfo = (EquipTypeInfo) CacheManager.equipmentDescTable.get(Byte
                    .valueOf((byte) weight));
        }
    }

    // Takes the candidate when it matches the template's stat type; only an
    // exact hero value match counts as final.
    private boolean tryAssignStat(int statId, RawStats candidate, int heroValue) {
        // Returns true only for an exact match on the hero value. When nothing is held yet and the
        // candidate's raw attack is 0, the candidate is kept tentatively and false is returned, so
        // the search goes on. A later matching row whose raw attack equals heroValue replaces it.
        if (statId == template.getStatType()) {
            if (rawStats != null
                    || candidate.getRawAttack() != 0) {
                if (heroValue == candidate.getRawAttack()) {
                    rawStats = candidate;
                    return true;
                }
            }
            else {
                rawStats = candidate;
            }
        }
        return false;
    }

    /**
     * With no template the base is empty and only the suffix is applied. With neither template nor
     * type info the result is "".
     */
    public final String getName() {
        String name = "";
        if (template != null) {
            name = template.getTitle();
        }
        if (typeInfo != null) {
            name = TextUtil.appendSuffix(name, typeInfo.getSuffix());
        }
        return name;
    }

    public final String getDescription() {
        String desc = "";
        if (template != null) {
            desc = template.getDesc();
        }
        if (typeInfo != null) {
            desc = TextUtil.appendSuffix(desc, typeInfo.getSuffix());
        }
        return desc;
    }

    public final String getTypeName() {
        return typeInfo != null ? TextUtil.appendSuffix(typeInfo.getName(),
                typeInfo.getSuffix()) : "";
    }

    public final boolean hasInsertEffect() {
        boolean found = false;
        // Stops at the first attribute value the insert-effect table accepts. An empty attribute
        // list gives false.
        for (int i = 0; i < attrs.getValues().size(); i++) {
            if (CacheManager.equipmentInsertItemEffectTable.loadFile(((Integer) attrs
                    .getValues().get(i)).intValue())) {
                found = true;
                break;
            }
        }
        return found;
    }

    public final boolean isMaxLevel() {
        // A missing template counts as already at max level.
        return template == null || level >= template.getMaxLevel();
    }

    public final boolean isUpgradable() {
        EquipLevelInfo info = getLevelConfig();
        return info != null && info.getValueCap() < level;
    }

    public final boolean hasLevelInfo() {
        return getLevelConfig() != null;
    }

    /**
     * Requires both upgrade data and a template. Either being absent returns null, and then
     * isUpgradable and hasLevelInfo are false.
     */
    public final EquipLevelInfo getLevelConfig() {
        if (upgrade != null && template != null) {
            return (EquipLevelInfo) CacheManager.equipmentForgeTable.find(template
                    .getUpgradeKey(), upgrade.getTemplate().getSlot());
        }
        return null;
    }

    /**
     * Gets its own AttrSet object, filled through setRawValues. The upgrade and the looked-up rows
     * are shared references. uid stays 0 and rawStats stays null.
     */
    public final EquipmentInfo copy() {
        EquipmentInfo copy = new EquipmentInfo();
        copy.templateId = templateId;
        copy.score = score;
        copy.owned = owned;
        copy.level = level;
        copy.extraId = extraId;
        copy.upgrade = upgrade;
        copy.time = time;
        copy.template = template;
        copy.typeInfo = typeInfo;
        copy.rangeInfo = rangeInfo;
        AttrSet set = new AttrSet();
        set.setRawValues(attrs.getRawValues());
        copy.attrs = set;
        copy.rank = rank;
        copy.tier = tier;
        return copy;
    }

    /**
     * Rebuilt through the private constructor, so the template, range and type info match the new
     * level. score is forced to 1 and the same AttrSet object is shared. uid, rank, tier and
     * upgrade stay at their defaults. A GameException is logged and turned into null.
     */
    public final EquipmentInfo withLevel(int weight) {
        try {
            EquipmentInfo copy = new EquipmentInfo(templateId, weight,
                    time);
            copy.score = 1;
            copy.owned = owned;
            copy.attrs = attrs;
            return copy;
        }
        catch (GameException ex) {
            Log.e("EquipmentInfoClient", ex.resolveMessage());
            return null;
        }
    }

    public final AttrSet getAttrs() {
        return attrs;
    }

    public final void setTime(long v) {
        time = v;
    }

    /**
     * A null argument is ignored. The AttrSet object is shared rather than rebuilt, while uid and
     * rawStats keep their current values.
     */
    public final void copyFrom(EquipmentInfo other) {
        if (other != null) {
            templateId = other.templateId;
            score = other.score;
            owned = other.owned;
            level = other.level;
            extraId = other.extraId;
            upgrade = other.upgrade;
            time = other.time;
            template = other.template;
            typeInfo = other.typeInfo;
            rangeInfo = other.rangeInfo;
            attrs = other.attrs;
            rank = other.rank;
            tier = other.tier;
        }
    }

    /**
     * Walks the hero exp rows in table order. For each row it tries the defense, speed, intellect
     * and command ids in that order and returns at the first exact match. Without one, rawStats
     * keeps the first tentative zero-attack row. rawStats is not cleared first, so a value from an
     * earlier call blocks later tentative picks.
     */
    public final void applyStats(BaseHeroInfoClient hero) {
        if (template.isStatEquip()) {
            int heroValue = 0;
            if (hero != null) {
                heroValue = hero.getHeroPower();
            }
            for (RawStats stats : (List<RawStats>) CacheManager.heroExpTable
                    .getAll()) {
                if (!tryAssignStat(stats.getRawDefense(), stats, heroValue)
                        && !tryAssignStat(stats.getRawSpeed(), stats, heroValue)
                        && !tryAssignStat(stats.getRawIntellect(), stats,
                                heroValue)) {
                    if (tryAssignStat(stats.getRawCommand(), stats, heroValue)) {
                        return;
                    }
                }
                else {
                    return;
                }
            }
        }
        else {
            rawStats = null;
        }
    }

    public final boolean hasAttrs() {
        return !ListUtil.isEmpty(attrs.getValues());
    }

    /**
     * Requires rangeInfo to be non-null. getRefinedAttr and hasFreeSlot check for that before
     * calling.
     */
    public final int getRangeExtra() {
        return rangeInfo.getExtraC();
    }

    public final String getDisplayName() {
        // Owned pieces show the template description and unowned ones its title.
        return template != null ? (owned ? template.getDesc() : template
                .getTitle()) : "";
    }

    public final RawStats getRawStats() {
        return rawStats;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two pieces with the same uid are equal even if every other field differs. Pieces from
        // copy or withLevel all have uid 0, so they compare equal to each other.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        EquipmentInfo other = (EquipmentInfo) obj;
        if (uid != other.uid) {
            return false;
        }
        return true;
    }

    public final boolean isEquipped() {
        return rawStats != null;
    }

    public final long getUid() {
        return uid;
    }

    public final int getTemplateId() {
        return templateId;
    }

    public final int getScore() {
        return score;
    }

    public final boolean isOwned() {
        return owned;
    }

    public final void markOwned() {
        owned = true;
    }

    public final int getLevel() {
        return level;
    }

    public final EquipUpgrade getUpgrade() {
        return upgrade;
    }

    public final Equipment2 getTemplate() {
        return template;
    }

    public final RangeInfo getLevelInfo() {
        return rangeInfo;
    }

    public final EquipTypeInfo getType() {
        return typeInfo;
    }

    public final long getTime() {
        return time;
    }

    public final boolean hasTime() {
        return time > 0L;
    }

    public final int getRank() {
        return rank;
    }

    /**
     * Rank and tier are kept in tenths and truncated: a rank of 57 gives 5.
     */
    public final int getRankPoints() {
        return rank / 10;
    }

    public final int getTierPoints() {
        return tier / 10;
    }

    /**
     * Divides by 10 before scaling, so a rank of 259 with a percent of 120 gives 25*120/100 = 30.
     * A percent of 0, or no template, gives plain rank/10.
     */
    public final int getAdjustedRank() {
        return (template != null && template.getAdjustPercent() != 0) ? rank
                / 10 * template.getAdjustPercent() / 100 : rank / 10;
    }

    public final int getAdjustedTier() {
        return (template != null && template.getAdjustPercent() != 0) ? tier
                / 10 * template.getAdjustPercent() / 100 : tier / 10;
    }

    public final boolean isWeapon() {
        return rank > 0;
    }

    public final String getKindLabel() {
        return rank > 0 ? "武力" : "防护";
    }

    /**
     * A positive rank wins. Rank 0 with a tier of 80 gives 8.
     */
    public final int getPower() {
        return rank > 0 ? rank / 10 : tier / 10;
    }

    /**
     * EquipSlotEntry reports the same 0 for an empty slot, so an unowned piece and an empty slot
     * look alike there.
     */
    public final int getState() {
        return owned ? 1 : 0;
    }

    public final boolean isUpgraded() {
        return upgrade != null;
    }

    /**
     * An item without upgrade data is a plain one: it can be recast but not forged.
     */
    public final boolean isFree() {
        return upgrade == null;
    }

    /**
     * A sealed item (not yet owned) can be unsealed.
     */
    public final boolean canUnseal() {
        return !owned;
    }

    public final int getRefineLevel() {
        return upgrade != null ? upgrade.getRank() : 0;
    }

    /**
     * Depends on the current time through EquipUpgrade.getCurrentScore, so repeated calls can
     * return lower values.
     */
    public final int getForgeExp() {
        return upgrade != null ? upgrade.getCurrentScore() : 0;
    }

    public final int getRequireLevel() {
        return template != null ? template.getRequireLevel() : 0;
    }

    public final int getBaseAttr() {
        return getPower();
    }

    public final int getRefinedAttr() {
        // Adds the range's extra value when a range was resolved. Power 30 with an extra of 12
        // gives 42.
        return getPower() + (rangeInfo != null ? getRangeExtra() : 0);
    }

    /**
     * The value after unsealing, raised by the template's unseal rate (in hundredths).
     */
    public final int getBaseAttrNext() {
        // The rate is in hundredths: a base of 30 at rate 150 gives 45. Without a template the
        // unscaled base is returned.
        return template != null ? getBaseAttr() * template.getUnsealRate() / 100 : getBaseAttr();
    }

    public final int getRefinedAttrNext() {
        return template != null ? getRefinedAttr() * template.getUnsealRate() / 100
                : getRefinedAttr();
    }

    /**
     * True while fewer stones are inserted than the level range allows.
     */
    public final boolean hasFreeSlot() {
        return rangeInfo != null && attrs.getValues().size() < getRangeExtra();
    }
}
