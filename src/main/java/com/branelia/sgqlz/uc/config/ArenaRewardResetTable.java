/*
 * Reads weekly reset points, each a time offset and a count, and works out the pair of reset
 * windows around the current moment. computeResetWindows gives the latest reset already passed and
 * the one after it, or the first one ahead when none has passed yet, as absolute milliseconds.
 * isResetPending checks the first window against the stored last reset time. getResetText turns
 * both windows into a display sentence.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.IdCount;
import com.branelia.sgqlz.uc.model.ResetTime;
import com.branelia.sgqlz.uc.util.DateUtil;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.Collections;
import java.util.Date;

public final class ArenaRewardResetTable extends CsvTable {
    /**
     * Sorts the shared rows in place, then walks them. The getHours value is multiplied by 1000
     * and compared with milliseconds since week start, so it acts as seconds. With rows at 3600
     * and 7200: at 5000 s, rows 0 and 1 are chosen; at 8000 s, row 1 and next week's row 0. With
     * no rows, the default IdCount values come back.
     */
    private IdCount[] computeResetWindows() {
        IdCount[] windows = {new IdCount(), new IdCount()};
        Collections.sort(this.rows, new ArenaRewardResetComparator(this));
        int i = 0;
        while (i < this.rows.size()) {
            long time = ((ResetTime) this.rows.get(i)).getHours() * 1000L;
            long timePast = DateUtil.millisSinceWeekStart();
            // Before the first reset of the week, both windows point at that upcoming reset.
            if (timePast < time) {
                windows[0].id = time + DateUtil.weekStartMillis();
                windows[0].count = ((ResetTime) this.rows.get(i)).getMinutes();
                windows[1].id = windows[0].id;
                windows[1].count = windows[0].count;
                break;
            }
            if (timePast < time || i + 1 >= this.rows.size() || timePast > ((ResetTime) this.rows.get(i + 1)).getHours() * 1000L) {
                if (i + 1 >= this.rows.size() && timePast >= time) {
                    windows[0].id = time + DateUtil.weekStartMillis();
                    windows[0].count = ((ResetTime) this.rows.get(i)).getMinutes();
                    // wraps around to the first reset of the next week
                    windows[1].id = DateUtil.weekStartMillis() + 604800000L + ((ResetTime) this.rows.get(0)).getHours() * 1000L;
                    windows[1].count = ((ResetTime) this.rows.get(0)).getMinutes();
                }
                i++;
                continue;
            }
            windows[0].id = time + DateUtil.weekStartMillis();
            windows[0].count = ((ResetTime) this.rows.get(i)).getMinutes();
            windows[1].id = DateUtil.weekStartMillis() + ((ResetTime) this.rows.get(i + 1)).getHours() * 1000L;
            windows[1].count = ((ResetTime) this.rows.get(i + 1)).getMinutes();
            break;
        }
        return windows;
    }

    @Override
    public Object parseRow(String line) {
        StringBuilder sb = new StringBuilder(line);
        ResetTime obj = new ResetTime();
        obj.setHours(TextUtil.readInt(sb));
        obj.setMinutes(TextUtil.readInt(sb));
        return obj;
    }

    @Override
    public String getFileName() {
        return "arena_reward_reset_time.csv";
    }

    @Override
    public long getPrimaryKey(Object obj) {
        return (long) ((ResetTime) obj).getHours();
    }

    @Override
    public long getSubKey(Object obj) {
        return (long) ((ResetTime) obj).getHours();
    }

    public boolean isResetPending() {
        boolean result = false;
        IdCount[] windows = computeResetWindows();
        Date now = new Date(GameContext.currentTimeMillis());
        Date windowStart = new Date(windows[0].id);
        // The stored last reset time is in seconds, so it is scaled to milliseconds before
        // comparing.
        Date lastReset = new Date(SessionData.fiefList.getLastResetTime() * 1000L);
        if (now.after(windowStart) && lastReset.before(windowStart)) {
            result = true;
        }
        return result;
    }

    public String getResetText() {
        IdCount[] windows = computeResetWindows();
        StringBuilder text = new StringBuilder();
        Date now = new Date(GameContext.currentTimeMillis());
        Date windowStart = new Date(windows[0].id);
        Date windowEnd = new Date(windows[1].id);
        // Text is built only when both windows hold a positive time; otherwise an empty string is
        // returned.
        if (windows[0].id > 0 && windows[1].id > 0) {
            if (DateUtil.isSameDay(now, windowStart) && now.before(windowStart)) {
                text.append("今天").append(TextUtil.colorize(DateUtil.monthFormat.format(windowStart), R.color.k7_color8));
            } else if (!DateUtil.isSameDay(now, windowEnd) || !now.before(windowEnd)) {
                text.append(DateUtil.dayOfMonth(windowEnd)).append(TextUtil.colorize(DateUtil.monthFormat.format(windowEnd), R.color.k7_color8));
            } else {
                text.append("今天").append(TextUtil.colorize(DateUtil.monthFormat.format(windowEnd), R.color.k7_color8));
            }
            // Before the first window starts, its count is shown; after that, the second window's
            // count is shown.
            int rewardCount = now.before(windowStart) ? windows[0].count : windows[1].count;
            text.append("整，前").append(TextUtil.colorize(String.valueOf(rewardCount), R.color.k7_color8)).append("名玩家的可领功勋自动变满");
        }
        return text.toString();
    }
}
