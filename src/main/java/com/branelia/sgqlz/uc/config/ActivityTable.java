/*
 * Turns rows held in the inherited entries map into time windows, using the second and third
 * columns, and checks them against DateUtil.nowSeconds.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.util.DateUtil;

/**
 * Time windows from activity.csv, keyed by id. Columns: id, start, end (server time in seconds).
 */
public final class ActivityTable extends RawRowTable {

    @Override
    public final String getFileName() {
        return "activity.csv";
    }

    /**
     * Start and end of the window in seconds, or null for an unknown id.
     */
    public final int[] getTimeRange(int id) {
        String[] row = (String[]) entries.get(Integer.valueOf(id));
        if (row == null) {
            return null;
        }
        // Both bounds are trimmed and parsed on every call. A non-numeric cell throws
        // NumberFormatException, and a row with fewer than three cells throws
        // ArrayIndexOutOfBoundsException.
        return new int[] { Integer.parseInt(row[1].trim()), Integer.parseInt(row[2].trim()) };
    }

    // Open while the server time lies inside the window; an unknown id is closed.
    public final boolean isOpen(int id) {
        int[] range = getTimeRange(id);
        int now = DateUtil.nowSeconds();
        // Both ends are inclusive: with a window of 100 to 200, now 200 is still open and 201 is
        // closed.
        return range != null && range[0] <= now && now <= range[1];
    }

    // The window's start, or -1 for an unknown id.
    public final int getStartTime(int id) {
        int[] range = getTimeRange(id);
        return range == null ? -1 : range[0];
    }
}
