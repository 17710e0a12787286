/*
 * Holds one HeroInfoBase entry together with a dirty flag, which starts false and which markClean
 * resets to false.
 */
package com.branelia.sgqlz.uc.model;

import java.io.Serializable;

public final class ItemSlot implements Serializable {

    private HeroInfoBase entry;

    private boolean dirty;

    public final void markClean() {
        dirty = false;
    }

    public final void setEntry(HeroInfoBase entry) {
        this.entry = entry;
    }

    public final HeroInfoBase getEntry() {
        return entry;
    }
}
