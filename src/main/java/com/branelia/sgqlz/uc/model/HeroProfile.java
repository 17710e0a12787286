/*
 * Holds a hero's base figures in plain fields, each set one at a time, and turns its packed slots
 * into model lists. Traits become SkillBinding entries, the three skill triples become BuffRef2
 * entries, and the equipment ids become EquipSlotEntry items. Skill ids are read as bit flags
 * through the static helpers, which inspect the string from Integer.toBinaryString: an id with
 * exactly one set bit names its entry by that bit's 1-based place. In every builder a zero field
 * marks an empty slot and is skipped.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.error.GameException;

import java.util.ArrayList;
import java.util.List;

public final class HeroProfile {

    /**
     * The first and last '1' coincide only for a power of two; for example, 8 ("1000") is true and
     * 6 ("110") is false. 0 has no '1', so -1 == -1 is ruled out by the second test. A negative
     * value gives a 32-character string, so Integer.MIN_VALUE counts as single-bit.
     */
    public static boolean isSingleBit(int i) {
        String binStr = Integer.toBinaryString(i);
        int pos1 = binStr.indexOf("1");
        int pos2 = binStr.lastIndexOf("1");
        return pos1 == pos2 && pos1 != -1;
    }

    /**
     * For a single-bit value the binary length is that bit's 1-based place, so 8 gives 4. Other
     * non-zero values give 0, but 0 itself gives 1 because both searches return -1.
     */
    private static byte getSingleBitLength(int i) {
        String binStr = Integer.toBinaryString(i);
        int pos1 = binStr.indexOf("1");
        int pos2 = binStr.lastIndexOf("1");
        return pos1 == pos2 ? (byte) binStr.length() : (byte) 0;
    }

    /**
     * For a positive single-bit value the '1' sits at index 0, so this equals the binary length: 8
     * gives 4 - 0 = 4. Values with more than one bit give 0, and 0 gives 1 - (-1) = 2; the
     * builders call this only after isSingleBit.
     */
    public static byte getSingleBitPosition(int i) {
        String binStr = Integer.toBinaryString(i);
        int pos1 = binStr.indexOf("1");
        int pos2 = binStr.lastIndexOf("1");
        return pos1 == pos2 ? (byte) (binStr.length() - pos2) : (byte) 0;
    }

    private byte camp;

    /**
     * Ranks 1 to 4 each have their own title; 0 and every other value fall back to the rank-1
     * title.
     */
    public final String getRankName() {
        String name = null;
        switch (rank) {
            case 1:
                name = "大将";
                break;
            case 2:
                name = "名将";
                break;
            case 3:
                name = "无双";
                break;
            case 4:
                name = "天选";
                break;
            default:
                name = "大将";
                break;
        }
        return name;
    }

    private byte rank;

    private byte quality;

    private byte typeCode;

    private int attackBase;

    private int defenseBase;

    private int speedBase;

    private int hpBase;

    private int attackBonus;

    private int defenseBonus;

    private int speedBonus;

    private int hpBonus;

    private int critBase;

    private int critBonus;

    private int dodgeBase;

    private int strength;

    private int agility;

    /**
     * buildTraits reads trait0 to trait2; trait3 is only exposed through getTrait3.
     */
    private int trait0;
    private int trait1;
    private int trait2;
    private int trait3;
    private int equipBonus;

    private int equipSlot0;
    private int equipSlot1;
    private int equipSlot2;
    private int equipSlot3;
    /**
     * Each triple is an id read as a bit flag, a value that becomes the BuffRef2 value and a level
     * that becomes its max.
     */
    private int skillId0;
    private int skillValue0;
    private int skillLevel0;
    private int skillId1;
    private int skillValue1;
    private int skillLevel1;
    private int skillId2;
    private int skillValue2;
    private int skillLevel2;

    public final void setCamp(byte camp) {
        this.camp = camp;
    }

    public final void setRank(byte rank) {
        this.rank = rank;
    }

    public final void setQuality(byte quality) {
        this.quality = quality;
    }

    public final void setTypeCode(byte typeCode) {
        this.typeCode = typeCode;
    }

    public final void setAttackBase(int attackBase) {
        this.attackBase = attackBase;
    }

    public final void setDefenseBase(int defenseBase) {
        this.defenseBase = defenseBase;
    }

    public final void setSpeedBase(int speedBase) {
        this.speedBase = speedBase;
    }

    public final void setHpBase(int hpBase) {
        this.hpBase = hpBase;
    }

    public final void setAttackBonus(int attackBonus) {
        this.attackBonus = attackBonus;
    }

    public final void setDefenseBonus(int defenseBonus) {
        this.defenseBonus = defenseBonus;
    }

    public final void setSpeedBonus(int speedBonus) {
        this.speedBonus = speedBonus;
    }

    public final void setHpBonus(int hpBonus) {
        this.hpBonus = hpBonus;
    }

    public final void setCritBase(int critBase) {
        this.critBase = critBase;
    }

    public final void setCritBonus(int critBonus) {
        this.critBonus = critBonus;
    }

    public final void setDodgeBase(int dodgeBase) {
        this.dodgeBase = dodgeBase;
    }

    public final void setStrength(int strength) {
        this.strength = strength;
    }

    public final void setAgility(int agility) {
        this.agility = agility;
    }

    public final void setTrait0(int trait0) {
        this.trait0 = trait0;
    }

    public final void setTrait1(int trait1) {
        this.trait1 = trait1;
    }

    public final void setTrait2(int trait2) {
        this.trait2 = trait2;
    }

    public final void setTrait3(int trait3) {
        this.trait3 = trait3;
    }

    public final void setEquipBonus(int equipBonus) {
        this.equipBonus = equipBonus;
    }

    public final void setSkillId0(int effectId0) {
        this.skillId0 = effectId0;
    }

    public final void setSkillValue0(int effectValue0) {
        this.skillValue0 = effectValue0;
    }

    public final void setSkillLevel0(int skillLevel0) {
        this.skillLevel0 = skillLevel0;
    }

    public final void setSkillId1(int effectId1) {
        this.skillId1 = effectId1;
    }

    public final void setSkillValue1(int effectValue1) {
        this.skillValue1 = effectValue1;
    }

    public final void setSkillLevel1(int skillLevel1) {
        this.skillLevel1 = skillLevel1;
    }

    public final void setSkillId2(int effectId2) {
        this.skillId2 = effectId2;
    }

    public final void setSkillValue2(int effectValue2) {
        this.skillValue2 = effectValue2;
    }

    public final void setSkillLevel2(int skillLevel2) {
        this.skillLevel2 = skillLevel2;
    }

    public final int getAttackBonus() {
        return attackBonus;
    }

    public final int getDefenseBonus() {
        return defenseBonus;
    }

    public final int getSpeedBase() {
        return speedBase;
    }

    public final int getHpBase() {
        return hpBase;
    }

    public final int getAgility() {
        return agility;
    }

    public final int getStrength() {
        return strength;
    }

    public final int getCritBase() {
        return critBase;
    }

    public final byte getTypeCode() {
        return typeCode;
    }

    public final int getSkillId0() {
        return skillId0;
    }

    public final int getSkillId1() {
        return skillId1;
    }

    public final int getSkillId2() {
        return skillId2;
    }

    public final int getSkillValue0() {
        return skillValue0;
    }

    public final int getSkillValue1() {
        return skillValue1;
    }

    public final int getSkillValue2() {
        return skillValue2;
    }

    public final int getSkillLevel0() {
        return skillLevel0;
    }

    public final int getSkillLevel1() {
        return skillLevel1;
    }

    public final int getSkillLevel2() {
        return skillLevel2;
    }

    public final byte getRank() {
        return rank;
    }

    public final byte getQuality() {
        return quality;
    }

    public final byte getCamp() {
        return camp;
    }

    public final int getEquipBonus() {
        return equipBonus;
    }

    public final int getTrait3() {
        return trait3;
    }

    /**
     * Slots are fixed at 0, 1 and 2 even when earlier traits are zero, so the list can hold slot 1
     * without slot 0. Only the trait0 entry is marked primary.
     */
    public final List buildTraits() throws GameException {
        List result = new ArrayList();
        if (trait0 != 0) {
            SkillBinding b0 = new SkillBinding(trait0);
            b0.setPrimary(true);
            b0.setSlot(0);
            result.add(b0);
        }
        if (trait1 != 0) {
            SkillBinding b1 = new SkillBinding(trait1);
            b1.setPrimary(false);
            b1.setSlot(1);
            result.add(b1);
        }
        if (trait2 != 0) {
            SkillBinding b2 = new SkillBinding(trait2);
            b2.setPrimary(false);
            b2.setSlot(2);
            result.add(b2);
        }
        return result;
    }

    /**
     * Ids without exactly one set bit, including 0, are skipped without a placeholder. For
     * example, skillId0 = 4 gives an entry with id 3 whose max is skillLevel0.
     */
    public final List buildSkills() throws GameException {
        List result = new ArrayList();
        if (isSingleBit(skillId0))
            result.add(buildSkill(getSingleBitPosition(skillId0), skillValue0,
                    skillLevel0));
        if (isSingleBit(skillId1))
            result.add(buildSkill(getSingleBitPosition(skillId1), skillValue1,
                    skillLevel1));
        if (isSingleBit(skillId2))
            result.add(buildSkill(getSingleBitPosition(skillId2), skillValue2,
                    skillLevel2));
        return result;
    }

    /**
     * The third argument is stored as the entry's max, so callers pass the skill level there.
     */
    private static BuffRef2 buildSkill(int id, int value, int max)
            throws GameException {
        BuffRef2 p = new BuffRef2(id);
        p.setValue(value);
        p.setMax(max);
        return p;
    }

    /**
     * Unlike buildSkills, an id with several bits adds a ContainsUtil whose TroopName has id 0 and
     * name "?". The list can therefore mix BuffRef2 and ContainsUtil elements, and readers must
     * check each element's type. For example, 16 gives a BuffRef2 with id 5, while 6 gives the
     * placeholder.
     */
    public final List buildSoldiers() throws GameException {
        List result = new ArrayList();
        byte typeId;
        // The else binds to the inner if, so a zero id adds nothing while a multi-bit id adds the
        // placeholder; braces here would change that.
        if (skillId0 != 0)
            if (isSingleBit(skillId0)) {
                typeId = HeroProfile.getSingleBitLength(skillId0);
                BuffRef2 b0 = new BuffRef2(typeId);
                b0.setValue(skillValue0);
                b0.setMax(skillLevel0);
                result.add(b0);
            } else {
                ContainsUtil rs = new ContainsUtil();
                TroopName type = new TroopName();
                type.setId(0);
                type.setName("?");
                rs.name = type;
                result.add(rs);
            }
        if (skillId1 != 0)
            if (isSingleBit(skillId1)) {
                typeId = HeroProfile.getSingleBitLength(skillId1);
                BuffRef2 b0 = new BuffRef2(typeId);
                b0.setValue(skillValue1);
                b0.setMax(skillLevel1);
                result.add(b0);
            } else {
                ContainsUtil rs = new ContainsUtil();
                TroopName type = new TroopName();
                type.setId(0);
                type.setName("?");
                rs.name = type;
                result.add(rs);
            }
        if (skillId2 != 0)
            if (isSingleBit(skillId2)) {
                typeId = HeroProfile.getSingleBitLength(skillId2);
                BuffRef2 b0 = new BuffRef2(typeId);
                b0.setValue(skillValue2);
                b0.setMax(skillLevel2);
                result.add(b0);
            } else {
                ContainsUtil rs = new ContainsUtil();
                TroopName type = new TroopName();
                type.setId(0);
                type.setName("?");
                rs.name = type;
                result.add(rs);
            }
        return result;
    }

    /**
     * Zero slots are skipped and the others keep their order, from slot 0 to slot 3.
     */
    public final List buildEquipments() throws GameException {
        List result = new ArrayList();
        if (equipSlot0 != 0)
            result.add(buildEquipment(equipSlot0));
        if (equipSlot1 != 0)
            result.add(buildEquipment(equipSlot1));
        if (equipSlot2 != 0)
            result.add(buildEquipment(equipSlot2));
        if (equipSlot3 != 0)
            result.add(buildEquipment(equipSlot3));
        return result;
    }

    /**
     * The slot number comes from the item's template, not from which field held the id.
     */
    private static EquipSlotEntry buildEquipment(int configId) throws GameException {
        EquipSlotEntry slotE = new EquipSlotEntry();
        EquipmentInfo eq = new EquipmentInfo(configId);
        slotE.setItem(eq);
        slotE.setSlot(eq.getTemplate().getSlot());
        return slotE;
    }
}
