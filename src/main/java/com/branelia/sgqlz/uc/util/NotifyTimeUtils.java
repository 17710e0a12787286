/*
 * Decides whether the current time falls inside a notification window read from shared
 * preferences, and whether the time since the last stored sync, adjusted by a saved offset,
 * exceeds a given period.
 */
package com.branelia.sgqlz.uc.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.branelia.sgqlz.uc.data.SyncTimeStore;

import java.util.Date;

public final class NotifyTimeUtils {

	public static boolean isInNotifyPeriod(Context ctx) {
		SharedPreferences shared = ctx.getSharedPreferences("com.branelia.sgqlz.uc.sharedPreferences", Context.MODE_PRIVATE);
		String notifySetting = shared != null ? shared.getString("NOTIFYSETTING", "OPEN") : "";
		// Any stored setting other than OPEN turns notifications off; a missing setting counts as
		// OPEN.
		if (!"OPEN".equals(notifySetting)) {
			return false;
		}
		try {
			String curStr = DateUtil.monthFormat.format(new Date(System.currentTimeMillis()));
			final Date cur = DateUtil.monthFormat.parse(curStr);
			
			shared = ctx.getSharedPreferences("com.branelia.sgqlz.uc.sharedPreferences",Context.MODE_PRIVATE);
			String[] timeInfo = new String[2];
			if (shared != null) {
				timeInfo[0] = shared.getString("BEGINTIME", "8:00");
				timeInfo[1] = shared.getString("ENDTIME", "20:00");
			}
			
			// Equal begin and end times mean the window covers the whole day.
			if (timeInfo[0].equals(timeInfo[1])) {
				return true;
			}
			
			final Date begin = DateUtil.monthFormat.parse(timeInfo[0]), end = DateUtil.monthFormat.parse(timeInfo[1]);
			
			if (begin.before(end)) {
				// The bounds are exclusive: with 8:00 to 20:00, 12:00 passes but 8:00 itself does
				// not.
				return cur.after(begin) && cur.before(end);
			} else {
				// period wraps past midnight
				Date zeroEnd = DateUtil.monthFormat.parse("23:59"), zeroBegin = DateUtil.monthFormat.parse("00:01");
				// For 22:00 to 6:00, 23:00 matches the first range and 5:00 matches the second.
				return (cur.after(begin) && cur.before(zeroEnd)) || (cur.after(zeroBegin) && cur.before(end));
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A parse failure falls through to here, so notifications stay allowed.
		return true;
	}

	public static boolean isTimeExceeded(Context ctx, long period) {
		long now = System.currentTimeMillis();
		Date serverDate;
		SharedPreferences sharedPreferences = ctx.getSharedPreferences("", Context.MODE_PRIVATE);
		// Adds the stored offset to the local clock, then subtracts the last sync time, giving the
		// elapsed milliseconds compared with period.
		serverDate = new Date(now + (sharedPreferences != null ? sharedPreferences.getLong("timeOffset", 0) : 0)
				- SyncTimeStore.getSyncTime(ctx));
		return serverDate.getTime() > period;
	}
	

	
}
