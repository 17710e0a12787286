/*
 * Names building effect kinds, each bound to a fixed int code kept in the public final field code.
 */
package com.branelia.sgqlz.uc.message2;

public enum BuildingEffectType {
    BUILDING_EFFECT_POP_TOTAL(51),
    BUILDING_EFFECT_ARM_TOTAL(53),
    BUILDING_EFFECT_STORE_TOTAL(54),
    BUILDING_EFFECT_CELLAR_TOTAL(55),
    BUILDING_EFFECT_SCALE_VALUE(57),
    BUILDING_EFFECT_SITE_TOTAL(58),
    BUILDING_EFFECT_REVIVE_COUNT(59),
    BUILDING_EFFECT_ARM_HP_ADD(60),
    BUILDING_EFFECT_REVIVE_BOSS_COUNT(61),
    BUILDING_EFFECT_MONEY_SPEED(71),
    BUILDING_EFFECT_FOOD_SPEED(72),
    BUILDING_EFFECT_WOOD_SPEED(73),
    BUILDING_EFFECT_MATERIAL0_SPEED(74),
    BUILDING_EFFECT_MATERIAL1_SPEED(75),
    BUILDING_EFFECT_BATTLE_SKILLID(101),
    BUILDING_EFFECT_ARMID(102);
    
    /**
     * Codes have gaps and differ from ordinals; BUILDING_EFFECT_POP_TOTAL has ordinal 0 but code
     * 51, so compare code, not ordinal().
     */
    public final int code;

    private BuildingEffectType(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
