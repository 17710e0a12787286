/*
 * Abstract base for slots that carry a level, an index, an owning ArmyInfo and a flag, with the
 * kind supplied by each subclass through getKind.
 */
package com.branelia.sgqlz.uc.model;

public abstract class BaseSlot {
    protected int level;

    protected boolean flagged = false;

    protected ArmyInfo owner;

    protected int index;

    public abstract int getKind();

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setOwner(ArmyInfo owner) {
        this.owner = owner;
    }

    public final void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final int getLevel() {
        return this.level;
    }

    public final int getIndex() {
        return this.index;
    }

    @Override
    public boolean equals(Object object) {
        boolean bool;
        if (this == object)
            bool = true;
        else if (object == null) {
            bool = false;
        } else if (!(object instanceof BaseSlot)) {
            bool = false;
        } else {
            BaseSlot other = (BaseSlot)object;
            if ((getKind() != other.getKind())
                    || (this.level != other.level))
                bool = false;
            else
                bool = true;
        }
        return bool;
    }

    public final boolean isFlagged() {
        return this.flagged;
    }

    public final ArmyInfo getOwner() {
        return this.owner;
    }
}
