/*
 * Holds a type code with its name, suffix and description. EquipmentInfo looks one up by its level
 * cast to byte and appends the suffix to item names, descriptions and the type name.
 */
package com.branelia.sgqlz.uc.model;

public final class EquipTypeInfo {
    private byte type;
    private String name;
    private String suffix;
    private String desc;

    public final byte getType() {
        return type;
    }

    public final void setType(byte t) {
        type = t;
    }

    public final void setName(String n) {
        name = n;
    }

    public final String getName() {
        return name;
    }

    public final void setSuffix(String s) {
        suffix = s;
    }

    public final String getSuffix() {
        return suffix;
    }

    public final void setDesc(String d) {
        desc = d;
    }

    public final String getDesc() {
        return desc;
    }
}
