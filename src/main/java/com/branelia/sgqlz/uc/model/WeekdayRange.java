/*
 * A TimeRange limited to days of the week and tested against the current calendar day.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.util.DateUtil;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class WeekdayRange extends TimeRange {
    private int startDay;

    private int endDay;

    public final int getStartDay() {
        return this.startDay == 0 ? 7 : this.startDay;
    }

    public final void load(int first, int second, int third,
                           StringBuilder source) {
        init(first, second, third);
        // The stored values are the numbers read plus one, so a read 0 becomes 1, which is Sunday
        // in Calendar's DAY_OF_WEEK.
        this.startDay = (TextUtil.nextInt(source) + 1);
        this.endDay = (TextUtil.nextInt(source) + 1);
    }

    public final int getEndDay() {
        return this.endDay == 0 ? 7 : this.endDay;
    }

    // Checks today's day of week against the range, which may wrap past the week's end
    @Override
    public final boolean isInRange() {
        // Field 7 is Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday. When
        // start is after end the range wraps: start 6 and end 2 accept days 6, 7, 1 and 2.
        int day = DateUtil.nowCalendar().get(7);
        boolean bool;

        if (this.startDay <= this.endDay)
            bool = (day >= this.startDay) && (day <= this.endDay);
        else {
            bool = ((day >= this.startDay) && (day <= 7))
                    || ((day >= 0) && (day <= this.endDay));
        }

        return bool;
    }

    @Override
    public final int getType() {
        return 0;
    }
}
