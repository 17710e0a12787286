/*
 * Pairs a short code with its text; a plain holder set and read through accessors.
 */
package com.branelia.sgqlz.uc.model;

public final class CodeText {

    private short code;

    private String text;

    public final short getCode() {
        return code;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setCode(short code) {
        this.code = code;
    }

    public final String getText() {
        return text;
    }
}
