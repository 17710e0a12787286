/*
 * Mutable holder pairing a BuildingInfo item with an ArmyInfo target, a level id and a count, each
 * a reference field that stays null until its setter runs.
 */
package com.branelia.sgqlz.uc.model;

public final class BattleSlot2 {
	private Integer count;
    private Integer levelId;
    private BuildingInfo item;
    private ArmyInfo target;

    public final BuildingInfo getItem() {
        return this.item;
    }

    public final Integer getLevelId() {
        return this.levelId;
    }

    public final Integer getCount() {
        return this.count;
    }

    public final void setItem(BuildingInfo item) {
        this.item = item;
    }

    public final void setTarget(ArmyInfo target) {
        this.target = target;
    }

    public final void setLevelId(Integer levelId) {
        this.levelId = levelId;
    }

    /**
     * The count is a boxed Integer, so callers that unbox it get a NullPointerException if it was
     * never set.
     */
    public final void setCount(Integer count) {
        this.count = count;
    }

    public final ArmyInfo getTarget() {
        return this.target;
    }
}
