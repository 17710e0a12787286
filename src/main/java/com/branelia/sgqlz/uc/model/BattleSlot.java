/*
 * Holds one battle slot entry: a slot number, a name, a description, a count and a rank, set and
 * read through plain accessors. Equality looks at the slot and the count only.
 */
package com.branelia.sgqlz.uc.model;

public final class BattleSlot {
    private int slot;
    private String name;
    private String desc;
    private int count;
    private int rank;
    
    public final int getSlot() {
        return this.slot;
    }
    
    public final void setSlot(int k) {
        this.slot = k;
    }
    
    public final void setName(String name) {
        this.name = name;
    }
    
    public final String getName() {
        return this.name;
    }
    
    public final void setCount(int count) {
        this.count = count;
    }
    
    public final void setDesc(String desc) {
        this.desc = desc;
    }
    
    public final String getDesc() {
        return this.desc;
    }
    
    public final void setRank(int rank) {
        this.rank = rank;
    }
    
    public final int getCount() {
        return this.count;
    }
    
    public final int getRank() {
        return this.rank;
    }

    @Override
	public final boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            result = true;
        } else if (obj == null) {
            result = false;
        } else if (getClass() != obj.getClass()) {
            result = false;
        } else {
            BattleSlot other = (BattleSlot) obj;
            if ((this.slot != other.slot) || (this.count != other.count)) {
            	result = false;
            }
        }
        return result;
    }
}
