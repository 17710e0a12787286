/*
 * Wraps a LimitEntry with active and ready flags and a pending amount kept in the field inherited
 * from Timed. It counts as complete only when both flags are set.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.error.GameException;

public final class LimitedCounter extends Timed {
    private LimitEntry data;

    private boolean ready = false;

    private boolean active;

    public LimitedCounter(int id, int count, int pending,
                          boolean active, boolean ready) throws GameException {
        this.data = new LimitEntry(id, count);

        this.active = active;
        this.pending = pending;
        this.ready = ready;
    }

    /**
     * When built from an entry, the counter starts active and ready, with pending equal to the
     * entry's count.
     */
    public LimitedCounter(LimitEntry data) {
        this.data = data;
        this.active = true;
        this.ready = true;
        this.pending = data.getCount();
    }

    // Pending amount is capped at the entry's count
    @Override
    public final void setPending(int pending) {
        this.pending = pending;
        // Example: with a count of 5, setPending(8) stores 5 and setPending(3) stores 3; negative
        // values pass through unchanged.
        if (this.pending > this.data.getCount())
            this.pending = this.data.getCount();
    }

    public final boolean isComplete() {
        return (this.active) && (this.ready);
    }

    public final LimitEntry getData() {
        return this.data;
    }

    /**
     * What remains to be taken is the entry's count.
     */
    @Override
    public final int getRemaining() {
        return this.data.getCount();
    }

    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final int getPending() {
        return this.data.getCount();
    }
}
