/*
 * Builds the list of up to twelve monthly PlaceState entries for a year value, which is passed to
 * PlaceState as the kind. Months whose record finds no TileSpec are left out, so the list can be
 * shorter than twelve. Equality and hash code depend only on the year.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.message2.ItemListMessage5;
import com.branelia.sgqlz.uc.message2.ThreeIntMessage;

import java.util.ArrayList;
import java.util.List;

public final class YearSchedule {
    private int year;

    private ArrayList months = new ArrayList();

    public YearSchedule(int year) {
        this.year = year;
        for (int i = 1; i <= 12; i++) {
            // Each month uses a placeholder record of (month, 0, 0).
            ThreeIntMessage item = new ThreeIntMessage()
                    .setFirst(Integer.valueOf(i)).setThird(Integer.valueOf(0))
                    .setSecond(Integer.valueOf(0));
            PlaceState state = new PlaceState(item, year);
            if (!state.hasConfig())
                continue;
            this.months.add(state);
        }
    }

    // Uses the response's entry for each month, or an empty one when it has none
    public YearSchedule(ItemListMessage5 response) {
        this.year = response.getVersion();
        for (int i = 1; i <= 12; i++) {
            PlaceState state = null;
            // Only the first item for a month is used. If that item finds no config, the month is
            // skipped without trying the placeholder, because state is then non-null.
            for (ThreeIntMessage item : (List<ThreeIntMessage>) response.getItems()) {
                if (item.getFirst().intValue() != i)
                    continue;
                state = new PlaceState(item, this.year);
                if (state.hasConfig())
                    this.months.add(state);

                break;
            }

            if (state == null) {
                // The placeholder is used only when the response has no item for the month.
                ThreeIntMessage emptyItem = new ThreeIntMessage()
                        .setFirst(Integer.valueOf(i)).setThird(Integer.valueOf(0))
                        .setSecond(Integer.valueOf(0));
                state = new PlaceState(emptyItem, this.year);
                if (!state.hasConfig())
                    continue;
                this.months.add(state);
            }
        }
    }

    public final int getYear() {
        return this.year;
    }

    public final List getMonths() {
        return this.months;
    }

    @Override
    public final boolean equals(Object object) {
        boolean bool;
        if (this == object)
            bool = true;
        else if (object == null)
            bool = false;
        else if (getClass() != object.getClass())
            bool = false;
        else {
            YearSchedule other = (YearSchedule)object;
            if (other.year != this.year)
                bool = false;
            else
                bool = true;
        }
        return bool;
    }

    @Override
    public final int hashCode() {
        // This matches equals, which compares only the year.
        return 31 + this.year;
    }
}
