/*
 * Plain pairing of an int id with a text string. Both fields are set and read directly, with no
 * validation.
 */
package com.branelia.sgqlz.uc.model;

public final class EquipTextInfo {
    private int id;
    private String text;

    public final int getId() {
        return id;
    }

    public final void setId(int v) {
        id = v;
    }

    public final void setText(String s) {
        text = s;
    }

    public final String getText() {
        return text;
    }
}
