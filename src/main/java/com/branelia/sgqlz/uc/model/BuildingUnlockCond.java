/*
 * Parses one building-unlock row from a text record and exposes it. parse reads thirteen fields in
 * a fixed order from a single StringBuilder, and the getters and checks then read them. The area
 * is an Android Rect, and hasRoleOrVipReq and hasGrid treat -1 in the level and grid fields as
 * absent.
 */
package com.branelia.sgqlz.uc.model;

import android.graphics.Rect;

import com.branelia.sgqlz.uc.util.TextUtil;

public final class BuildingUnlockCond {

    private int id;

    private int roleLevel;

    private int vipLevel;

    /**
     * Created with the object so parse can write the four edges directly.
     */
    private Rect area = new Rect();

    private int width;

    private int gridX;

    private int gridY;

    private String desc;

    private int reqRoleLevel;

    private int reqVipLevel;

    public static BuildingUnlockCond parse(String item) {
        BuildingUnlockCond b = new BuildingUnlockCond();
        // Each TextUtil read consumes from this one builder, so the call order must match the
        // row's field order; inserting or moving a read shifts every later field.
        StringBuilder sb = new StringBuilder(item);
        b.id = TextUtil.readInt(sb);
        b.roleLevel = TextUtil.readInt(sb);
        b.vipLevel = TextUtil.readInt(sb);
        b.area.left = TextUtil.readInt(sb);
        b.area.top = TextUtil.readInt(sb);
        b.area.right = TextUtil.readInt(sb);
        b.area.bottom = TextUtil.readInt(sb);
        b.width = TextUtil.readInt(sb);
        b.gridX = TextUtil.readInt(sb);
        b.gridY = TextUtil.readInt(sb);
        b.desc = TextUtil.readString(sb);
        b.reqRoleLevel = TextUtil.readInt(sb);
        b.reqVipLevel = TextUtil.readInt(sb);
        return b;
    }

    public final int getReqVipLevel() {
        return reqVipLevel;
    }

    public final int getId() {
        return id;
    }

    public final int getReqRoleLevel() {
        return reqRoleLevel;
    }

    public final String getDesc() {
        return desc;
    }

    public final int getRoleLevel() {
        return roleLevel;
    }

    public final int getVipLevel() {
        return vipLevel;
    }

    public final Rect getArea() {
        return area;
    }

    public final int getWidth() {
        return width;
    }

    public final int getGridX() {
        return gridX;
    }

    public final int getGridY() {
        return gridY;
    }

    public final boolean hasRoleOrVipReq() {
        // True when either level is set, even if the other is -1.
        return roleLevel != -1 || vipLevel != -1;
    }

    public final boolean hasGrid() {
        return gridX != -1 && gridY != -1;
    }

    public final String getUnlockDesc() {
        StringBuilder sb = new StringBuilder();
        // Each clause appears only for a positive requirement; role 30 with VIP 0 gives the role
        // clause followed directly by the unlock text.
        if (reqRoleLevel > 0) sb.append("角色达到" + reqRoleLevel + "级，");
        if (reqVipLevel > 0) sb.append("并且VIP达到" + reqVipLevel + "级，");
        sb.append("可解锁该建筑");
        return sb.toString();
    }
}
