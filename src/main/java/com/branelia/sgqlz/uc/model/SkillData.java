/*
 * Holds one skill or buff definition, parsed from a text record into a code, three strings and
 * nine integer values. BattleEventText looks these up by id and reads the title, summary and
 * detail for battle text.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.util.TextUtil;

public final class SkillData {
    private int code;
    private String title;
    private String summary;
    private String detail;
    private int cost;
    private int damage;
    private int cooldown;
    private int maxLevel;
    private int radius;
    private int duration;
    private int targetType;
    private int enabledFlag;
    private int hiddenFlag;

    /**
     * Reads every field from one shared builder in a fixed order: code, title, summary, detail,
     * then the nine integers from cost to hiddenFlag. The record must list its values in that same
     * order.
     */
    public static SkillData parse(String text) {
        StringBuilder builder = new StringBuilder(text);
        SkillData skill = new SkillData();
        skill.code = TextUtil.readInt(builder);
        skill.title = TextUtil.readString(builder);
        skill.summary = TextUtil.readString(builder);
        skill.detail = TextUtil.readString(builder);
        skill.cost = TextUtil.readInt(builder);
        skill.damage = TextUtil.readInt(builder);
        skill.cooldown = TextUtil.readInt(builder);
        skill.maxLevel = TextUtil.readInt(builder);
        skill.radius = TextUtil.readInt(builder);
        skill.duration = TextUtil.readInt(builder);
        skill.targetType = TextUtil.readInt(builder);
        skill.enabledFlag = TextUtil.readInt(builder);
        skill.hiddenFlag = TextUtil.readInt(builder);
        return skill;
    }
    
    public final String getText() {
        return isHidden() ? "" : "";
    }
    
    /**
     * Only the value 1 counts as set; 0 or any other value reads as false.
     */
    public final boolean isFlagged() {
        return this.enabledFlag == 1;
    }
    
    /**
     * Like isFlagged, this is true only when the stored value is exactly 1.
     */
    public final boolean isHidden() {
        return this.hiddenFlag == 1;
    }
    
    public final String getDetail() {
        return this.detail;
    }
    
    public final String getSummary() {
        return this.summary;
    }
    
    public final int getCode() {
        return this.code;
    }

    public final String getTitle() {
        return this.title;
    }
}
