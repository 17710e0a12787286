/*
 * Orders ParsedRecords by ascending cost. EventPanel uses it to sort its grid.
 */
package com.branelia.ui;

import com.branelia.sgqlz.uc.model.ParsedRecord;

import java.util.Comparator;

final class EntryComparator implements Comparator {
    final EventPanel owner;

    EntryComparator(EventPanel owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object p1, Object p2) {
        ParsedRecord a = (ParsedRecord) p1;
        ParsedRecord b = (ParsedRecord) p2;
        // Negative when a costs less, e.g. costs 5 and 8 give -3.
        return a.getCost() - b.getCost();
    }
}
