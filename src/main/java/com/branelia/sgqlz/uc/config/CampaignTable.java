/*
 * Parses each time window into a TimeWindow and lets CsvTable group the windows by flag and sort
 * them by start time.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.TimeWindow;
import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * Daily time windows of campaigns from campaign_window.csv, grouped by the campaign flag and
 * ordered by start. Columns: flag, start and end (seconds since midnight), count allowed.
 */
public final class CampaignTable extends CsvTable {

    @Override
    public final Object parseRow(String row) {
        StringBuilder sb = new StringBuilder(row);
        TimeWindow window = new TimeWindow();
        window.setFlag(TextUtil.readInt(sb));
        window.setStartTime(TextUtil.readInt(sb));
        window.setEndTime(TextUtil.readInt(sb));
        window.setCount(TextUtil.readInt(sb));
        return window;
    }

    @Override
    public final String getFileName() {
        return "campaign_window.csv";
    }

    @Override
    public final long getGroupKey(Object row) {
        return ((TimeWindow) row).getFlag();
    }

    @Override
    public final long getSortKey(Object row) {
        // Sorting by start means getList(flag) lists the day's windows earliest first, and
        // getRange(flag, t) gives the last window starting at or before t without checking its
        // end.
        return ((TimeWindow) row).getStartTime();
    }
}
