/*
 * Holds a type id with its level, quality and label, all set through setters; ConfigHolder
 * compares typeId with its current type to decide whether its cached copy still applies.
 */
package com.branelia.sgqlz.uc.model;

public final class TypeConfig {
    private byte typeId;

    private byte level;

    private byte quality;

    private String label;

    public final byte getTypeId() {
        return this.typeId;
    }

    public final void setTypeId(byte typeId) {
        this.typeId = typeId;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final byte getLevel() {
        return this.level;
    }

    public final void setLevel(byte level) {
        this.level = level;
    }

    public final byte getQuality() {
        return this.quality;
    }

    public final void setQuality(byte quality) {
        this.quality = quality;
    }

    public final String getLabel() {
        return this.label;
    }
}
