/*
 * Models one hero on the client. fromMessage builds it from a ComposedMessage: the header fills
 * the base fields through the constructor and setters, and the body is kept as levelInfo. It also
 * keeps a list of BuffRef2 soldier entries, which feed averages, wounded counts and a morale
 * score. Limits come from CacheManager tables and the clock from GameContext, so protectTime-based
 * answers such as isProtected and getCommand change as time passes without any setter being
 * called. Instances are duplicated by copy, which builds fresh lists, or overwritten by copyFrom,
 * onResult and refresh, which share the source's lists.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ComposedMessage;
import com.branelia.sgqlz.uc.message2.LevelMessage;
import com.branelia.sgqlz.uc.message2.PlayerDataMessage;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.NumFormatter;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.widget.ScoreCalculator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ordered by compareTo so that larger values come first, and updated in place through onResult,
 * which overwrites this object with the Army2 it is handed.
 */
public final class Army2 extends BaseHeroInfoClient implements Comparable, ResultCallback {

    /**
     * Seconds on the GameContext clock; isProtected and getCommand multiply it by 1000 to compare
     * it with currentTimeMillis.
     */
    private int protectTime;

    /**
     * Taken from the header's star field; getUpgradeCost prices the next step as this value plus
     * one, capped at the configured max level.
     */
    private int level3;

    /**
     * May be null; getSoldiers then hands out a new empty list, so adding to that result does not
     * fill this field.
     */
    private List<BuffRef2> soldiers;

    private boolean selected = false;

    /**
     * Null is read as a new Ratio by getSpeedTier, so changes made to that returned object are not
     * kept.
     */
    private Ratio speedTier;

    private long unitId;

    private int teamSlot;

    private int tileId;

    private int category;

    private int priority;

    private int grade;

    private int devourExp;

    // The favour (好感) the message's body carries; null when it has none.
    private LevelMessage levelInfo;

    /**
     * The same configured train limit that getCommand returns once protection has run out and that
     * getUpgradeCost multiplies by the train cost.
     */
    public static int getMaxTier() {
        return CacheManager.heroCommonConfigTable.getTrainLimit();
    }

    /**
     * Leaves every field at its default; create and copy fill the fields afterwards.
     */
    protected Army2() {
    }

    public Army2(long heroKey, int rank, int level1, int level2, int stage)
            throws GameException {
        super(heroKey, rank, level1, level2, stage);
    }

    public static Army2 create() {
        return new Army2();
    }

    /**
     * A null message gives null rather than an exception. Header values are unboxed with intValue
     * and longValue, so a header field left null throws NullPointerException. Header getters feed
     * setters whose names differ, for example getHp into setAttack and getAttack into setDefense,
     * so follow the calls, not the names, when changing this mapping.
     */
    public static Army2 fromMessage(ComposedMessage cm)
            throws GameException {
        if (cm == null)
            return null;
        PlayerDataMessage msg = cm.getHeader();

        Army2 a = new Army2(msg.getTimestamp().longValue(), msg.getLevel()
                .intValue(), msg.getAgility().intValue(), msg.getMana()
                .intValue(), msg.getExp().intValue());
        a.setAttack(msg.getHp().intValue());
        a.setDefense(msg.getAttack().intValue());
        a.setHeroId(msg.getDuration().longValue());
        a.setCommand(msg.getSlot().intValue());
        a.setExtraAttack(msg.getCooldown().intValue());
        a.setExtraDefense(msg.getPrice().intValue());
        a.setRarity(msg.getCount().intValue());
        a.setLevel(msg.getIndex().intValue());
        a.setMana(msg.getMana().intValue());
        a.protectTime = msg.getQuality();
        a.level3 = msg.getStar();
        a.setQuality(msg.getDefense().intValue());
        a.setEquipInfo(EquipInfo.fromMessage(msg.getDetail()));
        List<BuffRef2> soldiers = BuffRef2.fromMessages(msg.getItems());
        a.soldiers = soldiers;
        a.setSkillBindings(SkillBinding.fromMessages(msg.getSkills()));
        a.setSkillSlots(EquipSlotEntry.fromMessages(msg.getEquips(), a.getRank()));
        a.levelInfo = cm.getBody();

        return a;
    }

    /**
     * Null or empty input gives a new empty list. Each element is cast to ComposedMessage, so any
     * other type throws ClassCastException, and a null element adds a null entry because
     * fromMessage returns null for it.
     */
    public static List fromMessages(List msgs)
            throws GameException {
        List result = new ArrayList();
        if (msgs == null || msgs.isEmpty())
            return result;
        for (Object obj : msgs) {
            ComposedMessage cm = (ComposedMessage) obj;
            result.add(fromMessage(cm));
        }
        return result;
    }

    // 战力
    private int power;

    public final int getPower() {
        return power;
    }

    /**
     * Clears only heroKey and configId and leaves every other field as it was; returns this for
     * chaining.
     */
    public final Army2 reset() {
        heroKey = 0l;
        configId = 0;
        return this;
    }

    /**
     * Returns true when strengthening is blocked. That happens while mana is below the configured
     * evolve limit, after a dialog says the feature stays closed until the general evolves to its
     * first (green) stage. Otherwise it returns false and shows nothing.
     */
    public final boolean canStrengthen() {
        if (getMana() < CacheManager.heroCommonConfigTable.getEvolveLimit()) {
            GameContext
                    .getUi()
                    .showAskFull(
                            TextUtil.colorText("强化功能未开启",
                                    R.color.color6),
                            null,
                            "该将领"
                                    + "[进化]"
                                    + "到"
                                    + TextUtil.colorText("一转(绿色)",
                                    R.color.color21) + "时才可强化统率",
                            null, true);
            return true;
        }
        return false;
    }

    public final int getAverageValue() {
        // 平均统率
        int value = 0;

        // Null or empty soldier lists give 0 instead of dividing by zero.
        if (!ListUtil.isEmpty(soldiers)) {
            int amount = 0;
            for (BuffRef2 troop : soldiers) {
                amount += troop.getValue();
            }

            // Integer division truncates; for example, values 100 and 101 give 201 / 2 = 100.
            value = amount / soldiers.size();
        }
        return value;
    }

    /**
     * Only entries whose value is below their max count as wounded. Slot 0 holds their truncated
     * mean value and slot 1 their count, and both stay 0 when none is wounded. For example,
     * entries 50/100, 100/100 and 31/100 give [40, 2], because (50 + 31) / 2 = 40.
     */
    public final int[] getWoundedStats() {
        // 伤兵统率、伤兵数量
        int[] values = new int[2];
        List<BuffRef2> troops = soldiers;
        if (troops == null || troops.isEmpty())
            return values;
        int amount = 0;
        for (BuffRef2 troop : troops) {
            if (troop.getValue() < troop.getMax()) {
                amount = amount + troop.getValue();
                ++values[1];
            }
        }
        if (values[1] > 0) {
            values[0] = amount / values[1];
        }
        return values;
    }

    /**
     * Example with train limit 200, train cost 150, enhance cost 50 and level3 2: base = 150 * 200
     * / 100 = 300, k = 0.5, level = 3, so cost = ceil(2 * 300 * 0.5) + 300 = 600.
     */
    public final int getUpgradeCost() {
        int cost = 0;
        int max = CacheManager.heroCommonConfigTable.getTrainLimit();
        int ratio = CacheManager.heroCommonConfigTable.getTrainCost();
        float k = CacheManager.heroCommonConfigTable.getEnhanceCost() / 100F;

        int base = NumFormatter.ceilToInt(ratio * max / 100);
        // The next step is priced, but never past the configured max level, so a hero at the cap
        // keeps getting the cap's price.
        int level = level3 + 1;
        if (level > CacheManager.heroCommonConfigTable.getMaxLevel())
            level = CacheManager.heroCommonConfigTable.getMaxLevel();

        cost = NumFormatter.ceilToInt((level - 1) * base * k) + base;

        return cost;
    }

    /**
     * Returns the field's own list when set, so callers can change this hero's soldiers through
     * it; null gives a fresh empty list on each call.
     */
    public final List getSoldiers() {
        return soldiers == null ? new ArrayList() : soldiers;
    }

    /**
     * Builds a new list holding the same BuffRef2 objects; the entries themselves are shared,
     * whereas cloneSoldiers builds new entries.
     */
    public final List copySoldiers() {
        List copy = new ArrayList();
        for (BuffRef2 ref : (List<BuffRef2>) getSoldiers())
            copy.add(ref);
        return copy;
    }

    /**
     * Stores the score so that later getPower calls return it without recomputing.
     */
    public final int computePower() {
        power = (int) ScoreCalculator.calcHeroScore(this);
        return power;
    }

    /**
     * Below star level 6 this gives the quality name. Otherwise it looks up the aptitude row for
     * configId and progressType; while progress is under that row's limit it names the quality for
     * progress + 1. A missing row, a reached limit or a failed lookup (whose stack trace is
     * printed) all give an empty string.
     */
    public final String getSkillName() {
        if (starLevel < 6) {
            return getDefaultSkillName();
        } else {
            Aptitude apt = (Aptitude) CacheManager.heroAptitudeTable.find(configId, progressType);
            if (apt != null && progress < apt.getLimit()) {
                try {
                    HeroQuality hq = (HeroQuality) CacheManager.heroQualityTable.get(Byte.valueOf((byte) (progress + 1)));
                    return TextUtil.formatQuality(hq);
                } catch (GameException e) {
                    e.printStackTrace();
                }
            }
            return "";
        }
    }

    /**
     * Builds fresh lists for bindings, soldiers and skill slots, but the soldier and slot entries
     * are the same objects. The bindings list holds each binding's getBinding() result rather than
     * the SkillBinding itself. configId is carried by setDefenseTier. power, selected and unitId
     * are left at their defaults.
     */
    public final Army2 copy() {
        Army2 copy = new Army2();
        copy.setRank(getRank());
        copy.setCount(getCount());
        copy.setAttack(getAttack());
        copy.setDefense(getDefense());
        copy.setHeroId(getHeroId());
        List bindings = new ArrayList();
        for (SkillBinding binding : (List<SkillBinding>) getSkillBindings())
            bindings.add(binding.getBinding());
        copy.setSkillBindings(bindings);
        copy.setCommand(getCommand());
        copy.setExtraAttack(getExtraAttack());
        copy.setExtraDefense(getExtraDefense());
        copy.setMana(getMana());
        copy.setLevel(getLevel());
        copy.setRarity(getRarity());
        copy.protectTime = protectTime;
        List troops = new ArrayList();
        for (BuffRef2 ref : (List<BuffRef2>) getSoldiers())
            troops.add(ref);
        copy.soldiers = troops;
        copy.setAttackTier(getAttackTier());
        copy.setQuality(getQuality());
        copy.setStage(getStage());
        copy.setDefenseTier(getDefenseTier());
        copy.setSpeedTier(getSpeedTier());
        copy.level3 = level3;
        copy.setMorale(getMorale());
        List skillSlots = new ArrayList();
        for (EquipSlotEntry esu : (List<EquipSlotEntry>) getSkillSlots())
            skillSlots.add(esu);
        copy.setSkillSlots(skillSlots);
        copy.levelInfo = levelInfo;
        return copy;
    }

    /**
     * State 0 reads as standing by when the hero's id equals the session city's id and as
     * stationed otherwise. State 1 means defending the city and state 2 means fighting, the only
     * one drawn in the second colour. Any other state gives an empty string.
     */
    public final String getStateText() {
        String txt = "";
        switch (state) {
            case 0:
                if (SessionData.cityInfo != null
                        && getHeroId() == SessionData.cityInfo.getId())
                    txt = TextUtil.colorText("待命中",
                            GameContext.getUi().getColor(R.color.k7_color1));
                else
                    txt = TextUtil.colorText("驻扎中",
                            GameContext.getUi().getColor(R.color.k7_color1));
                break;
            case 1:
                txt = TextUtil.colorText("守城中",
                        GameContext.getUi().getColor(R.color.k7_color1));
                break;
            case 2:
                txt = TextUtil.colorText("作战中",
                        GameContext.getUi().getColor(R.color.k7_color8));
                break;
        }
        return txt;
    }

    /**
     * Unlike copy, this shares a's lists instead of rebuilding them. soldiers comes through
     * getSoldiers, so a null list on a becomes an empty list here. A null argument leaves this
     * object unchanged and still returns it.
     */
    public final Army2 copyFrom(Army2 a) {
        if (a != null) {
            setRank(a.getRank());
            configId = a.configId;
            setCount(a.getCount());
            setAttack(a.getAttack());
            setDefense(a.getDefense());
            setHeroId(a.getHeroId());
            setSkillBindings(a.getSkillBindings());
            setCommand(a.getCommand());
            setExtraAttack(a.getExtraAttack());
            setExtraDefense(a.getExtraDefense());
            setLevel(a.getLevel());
            setRarity(a.getRarity());
            setMana(a.getMana());
            protectTime = a.protectTime;
            soldiers = a.getSoldiers();
            setSkillSlots(a.getSkillSlots());
            setAttackTier(a.getAttackTier());
            setQuality(a.getQuality());
            setStage(a.getStage());
            setDefenseTier(a.getDefenseTier());
            setSpeedTier(a.getSpeedTier());
            level3 = a.level3;
            setMorale(a.getMorale());
            levelInfo = a.levelInfo;
        }
        return this;
    }

    @Override
    public final void onResult(Object obj) {
        Army2 other = (Army2) obj;
        copyFrom(other);
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final boolean hasExtra() {
        return getCount() > 0 && configId > 0;
    }

    /**
     * True once progress has reached the aptitude row's limit; with no row for configId and
     * progressType it is false.
     */
    public final boolean isTraining() {
        Aptitude apt = (Aptitude) CacheManager.heroAptitudeTable.find(configId,
                (byte) progressType);
        if (apt == null)
            return false;

        return apt.getLimit() <= progress;
    }

    /**
     * Needs attack at or above the required level. A protected hero must also be neither training
     * nor locked; an unprotected hero skips that test. Finally, the speed tier's value must exceed
     * the session user's level cap.
     */
    public final boolean canAttack() {
        return getAttack() >= getRequiredAttack()
                && (!isProtected() || (!isTraining() && !isLocked()))
                && getSpeedTier().getValue() > SessionData.user.getLevelCap();
    }

    /**
     * The same test as canAttack without the lock and speed-tier conditions.
     */
    public final boolean isReady() {
        return getAttack() >= getRequiredAttack()
                && (!isProtected() || !isTraining());
    }

    public final boolean needsHealing() {
        return getAttack() < getRequiredAttack();
    }

    /**
     * Uses the same value-below-max rule as getWoundedStats, but stops at the first wounded entry.
     */
    public final boolean hasWoundedSoldier() {
        if (soldiers == null || soldiers.isEmpty())
            return false;
        for (BuffRef2 soldier : soldiers) {
            if (soldier.getValue() < soldier.getMax())
                return true;
        }
        return false;
    }

    public final String getName() {
        BaseInfo prop = getHeroProp();
        return prop != null ? prop.getName() : "";
    }

    /**
     * Passes the level (getAttackTier) and the type id (getDefenseTier) to the formatter.
     */
    public final String getNameWithLevel() {
        return TextUtil.formatLevel(getAttackTier(),
                getDefenseTier());
    }

    /**
     * Starts from the defense value and adds a row's bonus when (mana, stage, attack) is strictly
     * greater than (minLevel, minRank, minMorale), compared in that order. The result is 70 times
     * rate / 100, truncated; for example, defense 150 plus one passing row of 50 gives 200, so 70
     * * 2.0 = 140.
     */
    public final int getBonusRate() {
        List<StatBonus> bonus = CacheManager.heroLevelupTable.getAll();
        int rate = getDefense();
        for (StatBonus s : bonus) {
            if (s.getMinLevel() < getMana()) {
                rate += s.getBonus();
            } else if (s.getMinLevel() == getMana()) {
                if (s.getMinRank() < getStage()) {
                    rate += s.getBonus();
                } else if (s.getMinRank() == getStage()) {
                    if (s.getMinMorale() < getAttack())
                        rate += s.getBonus();
                }
            }
        }
        float r = rate / 100F;
        return (int) (70 * r);
    }

    /**
     * The mean is taken as a float, and every 100 points above 15000 give 80. For example, a mean
     * of 15250 gives 2.5 * 80 = 200. A mean below 15000 gives 0, and an empty list gives 0f / 0 =
     * NaN, which the int cast turns into 0.
     */
    public final int getMoraleScore() {
        int score = 0;
        List<BuffRef2> troops = getSoldiers();
        int total = 0;
        for (BuffRef2 troop : troops) {
            total += troop.getValue();
        }
        float avg = (float) total / troops.size();
        score = (int) ((avg - 15000) / 100 * 80);
        return score >= 0 ? score : 0;
    }

    public final boolean isSelected() {
        return selected;
    }

    /**
     * Each step subtracts this object's value from the other's, so larger values sort first; ties
     * fall through to stage and then to attack.
     */
    @Override
    public final int compareTo(Object obj) {
        Army2 a = (Army2) obj;
        if (progress != a.getMana())
            return a.getMana() - progress;
        else if (getStage() != a.getStage())
            return a.getStage() - getStage();
        else
            return a.getAttack() - getAttack();
    }

    /**
     * Once the clock reaches protectTime seconds, the configured train limit replaces the stored
     * command. The 1000l factor makes the product a long, so large second counts do not overflow
     * int.
     */
    @Override
    public final int getCommand() {
        if (GameContext.currentTimeMillis() >= protectTime * 1000l)
            return CacheManager.heroCommonConfigTable.getTrainLimit();
        return super.getCommand();
    }

    /**
     * Builds a new BuffRef2 for each entry, so later edits do not reach the source list. Values
     * move through the getter-to-setter pairs written here, which do not match by name, so keep
     * these pairs when editing. A null argument throws NullPointerException.
     */
    public final void cloneSoldiers(List soldiers2) throws GameException {
        this.soldiers = new ArrayList();
        for (Iterator iter = soldiers2.iterator(); iter.hasNext(); ) {
            BuffRef2 b = (BuffRef2) iter.next();
            BuffRef2 r = new BuffRef2(b.getId());
            r.setExtra(b.getFlag());
            r.setValue(b.getValue());
            r.setMax(b.getMax());
            r.setKind(b.getLevel());
            r.setFlag(b.getOther());
            r.setTier(b.getKind());
            r.setLevel(b.getExtra());
            this.soldiers.add(r);
        }
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public final void setSoldiers(List soldiers) {
        this.soldiers = soldiers;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        final Army2 other = (Army2) obj;
        if (heroKey != other.getRank())
            return false;
        return true;
    }

    public final void setPower(int power) {
        this.power = power;
    }

    /**
     * For each update it copies id, max, value and troop name into the first soldier with the same
     * id. Updates with no matching soldier are dropped, and no soldier is ever added. A null list
     * returns at once, and a null soldier list becomes empty so nothing matches.
     */
    public final void updateSoldierStats(List rsList) {
        if (rsList == null)
            return;
        if (this.soldiers == null)
            this.soldiers = new ArrayList();
        for (Object obj : rsList) {
            ContainsUtil e2 = (ContainsUtil) obj;
            for (BuffRef2 s : soldiers) {
                if (s.getId() == e2.getId()) {
                    if (e2 != null) {
                        s.setId(e2.getId());
                        s.setMax(e2.getMax());
                        s.setValue(e2.getValue());
                        s.setTroopName(e2.getTroopName());
                    }
                    break;
                }
            }
        }
    }

    /**
     * The tier a name shows with: the hero's level.
     */
    public final int getAttackTier() {
        return getLevel();
    }

    /**
     * Writes the hero's level, the value getAttackTier reads.
     */
    public final void setAttackTier(int attackTier) {
        setLevel(attackTier);
    }

    /**
     * The tier a name is read from: the hero's type.
     */
    public final int getDefenseTier() {
        return getTypeId();
    }

    public final void setDefenseTier(int defenseTier) {
        // Writes configId directly, while getDefenseTier reads getTypeId.
        configId = defenseTier;
    }

    public final Ratio getSpeedTier() {
        // Null gives a new Ratio on each call, so changes made to it are not kept.
        return speedTier == null ? new Ratio() : speedTier;
    }

    public final void setSpeedTier(Ratio speedTier) {
        this.speedTier = speedTier;
    }

    /**
     * Protected until the server time passes protectTime (seconds).
     */
    public final boolean isProtected() {
        return GameContext.currentTimeMillis() < protectTime * 1000l;
    }

    public final boolean isInSpecialState() {
        // Any state other than 0 counts, which covers the defending (1) and fighting (2) states
        // getStateText names.
        return state != 0;
    }

    public final String getDefaultSkillName() {
        return getQualityName();
    }

    @Override
    public final List getArmProps() {
        return getSoldiers();
    }

    public final void attachUnit(long unitId) {
        this.unitId = unitId;
    }

    public final long getUnitId() {
        return unitId;
    }

    public final int getTeamSlot() {
        return teamSlot;
    }

    public final int getTileId() {
        return tileId;
    }

    public final int getCategory() {
        return category;
    }

    public final int getPriority() {
        return priority;
    }

    public final int getGrade() {
        return grade;
    }

    public final int getDevourExp() {
        return devourExp;
    }

    /** The general's id: the equipment's requests name him as the one who wears the piece. */
    public final long getLeaderId() {
        return getHeroId();
    }

    public final LevelMessage getLevelInfo() {
        return levelInfo;
    }

    /**
     * A skill can be learnt while one of the hero's bindings is still empty.
     */
    public final boolean canLearnSkill() {
        for (SkillBinding binding : (List<SkillBinding>) getSkillBindings()) {
            if (!binding.isBound())
                return true;
        }
        return false;
    }

    /**
     * True for any progress above 0.
     */
    public final boolean isEvolved() {
        return progress > 0;
    }

    /**
     * The row for the next progress step; null when the lookup throws GameException.
     */
    public final HeroEvolve getEvolveInfo() {
        try {
            return (HeroEvolve) CacheManager.heroEvolveTable.get(Integer.valueOf(progress + 1));
        } catch (GameException e) {
            return null;
        }
    }

    /**
     * 0 when there is no next evolve row.
     */
    public final int getEvolveRequiredLevel() {
        HeroEvolve evolve = getEvolveInfo();
        return evolve != null ? evolve.getRequiredLevel() : 0;
    }

    public final int getMaxStar() {
        return CacheManager.heroCommonConfigTable.getMaxStar();
    }

    public final int getAttackAptitude() {
        // 0 when the hero has no aptitude row.
        Aptitude apt = getAptitude();
        return apt != null ? apt.getAttackGrade() : 0;
    }

    public final int getDefendAptitude() {
        Aptitude apt = getAptitude();
        return apt != null ? apt.getDefendGrade() : 0;
    }

    public final int getNameColor() {
        return HeroQuality.getColorRes(getQuality());
    }

    /**
     * The label put before the name, the quality of the hero.
     */
    public final String getTypeLabel() {
        return getQualityName();
    }

    /**
     * The end of the hero's current training, or null while it is not training.
     */
    public final java.util.Date getTrainInfo() {
        // timeLeft is taken as milliseconds since the epoch; 0 or a negative value gives null.
        return timeLeft > 0 ? new java.util.Date(timeLeft) : null;
    }

    /**
     * Reloads this hero from the hero list held by the session.
     */
    public final void refresh() {
        // If the lookup yields null, copyFrom leaves this hero unchanged.
        copyFrom(SessionData.heroes.findHeroById(getHeroId()));
    }
}
