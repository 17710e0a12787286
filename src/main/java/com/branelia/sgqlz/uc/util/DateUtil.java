/*
 * Time helpers that take the current moment from GameContext and work out day and week boundaries
 * in the device's default time zone through Calendar. dayStart is the shared step: it cuts a
 * moment down to local midnight, and isSameDay, isToday, isYesterday, daysBetween and
 * weekStartMillis compare or shift those midnights. The format methods turn a count of seconds
 * into text with the units 天, 小时, 分 and 秒, each with its own choice of units and rounding.
 */
package com.branelia.sgqlz.uc.util;

import com.branelia.sgqlz.uc.core.GameContext;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates and durations. "Now" is the server's time; durations are given in seconds.
 */
public final class DateUtil {
	public static final SimpleDateFormat monthFormat = new SimpleDateFormat("HH:mm");
	public static final SimpleDateFormat minuteFormat = new SimpleDateFormat("HH:mm");
	public static final SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
	public static final SimpleDateFormat dayMonthFormat = new SimpleDateFormat("MM-dd HH:mm");
	public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
	public static final SimpleDateFormat weekFormat = new SimpleDateFormat("MM-dd EEEE");
	public static final SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	public static final SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
	public static final SimpleDateFormat parseSecondsFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	 * Seconds per minute, hour and day; all durations below are in seconds.
	 */
	private static final int MINUTE = 60;
	private static final int HOUR = 3600;
	private static final int DAY = 86400;

	/**
	 * The millis are epoch milliseconds, shown in the formatter's own time zone.
	 */
	public static String format(long millis, DateFormat dateFormat) {
		return dateFormat.format(new Date(millis));
	}

	public static Calendar nowCalendar() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(GameContext.currentTimeMillis());
		return calendar;
	}

	public static int nowSeconds() {
		return GameContext.currentTime();
	}

	private static Calendar dayStart(long millis) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar;
	}

	public static Date todayStart() {
		return dayStart(GameContext.currentTimeMillis()).getTime();
	}

	public static int secondsSinceMidnight() {
		// At 08:30:15 local time this gives 30615.
		return (int) ((GameContext.currentTimeMillis() - todayStart().getTime()) / 1000L);
	}

	public static boolean isSameDay(Date first, Date second) {
		// Local midnights are compared, so 23:59 and 00:01 of the next day are different days.
		return dayStart(first.getTime()).getTimeInMillis() == dayStart(second.getTime()).getTimeInMillis();
	}

	public static boolean isToday(long millis) {
		return isSameDay(new Date(millis), new Date(GameContext.currentTimeMillis()));
	}

	public static boolean isYesterday(long millis) {
		Calendar yesterday = dayStart(GameContext.currentTimeMillis());
		// Calendar.add handles month and year ends, e.g. going from the first of a month back to
		// the last day of the previous one.
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		return dayStart(millis).getTimeInMillis() == yesterday.getTimeInMillis();
	}

	// calendar days from the first time to the second, both in seconds
	public static int daysBetween(int fromSeconds, int toSeconds) {
		// Seconds are widened to long before multiplying, so times past about 24.8 days do not
		// overflow int.
		long from = dayStart(fromSeconds * 1000L).getTimeInMillis();
		long to = dayStart(toSeconds * 1000L).getTimeInMillis();
		// Rounding absorbs days of 23 or 25 hours around a daylight-saving change: 23/24 = 0.958
		// rounds to 1.
		return (int) Math.round((to - from) / (double) (DAY * 1000L));
	}

	// The week starts on Monday at midnight.
	public static long weekStartMillis() {
		Calendar calendar = dayStart(GameContext.currentTimeMillis());
		int day = calendar.get(Calendar.DAY_OF_WEEK);
		// Sunday (1) goes back 6 days; other days go back by DAY_OF_WEEK - MONDAY, e.g. Wednesday
		// (4) moves 2 - 4 = -2.
		calendar.add(Calendar.DAY_OF_MONTH, day == Calendar.SUNDAY ? -6 : Calendar.MONDAY - day);
		return calendar.getTimeInMillis();
	}

	public static long millisSinceWeekStart() {
		return GameContext.currentTimeMillis() - weekStartMillis();
	}

	public static String dayOfMonth(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// The day of the month followed by 日, in the default time zone.
		return calendar.get(Calendar.DAY_OF_MONTH) + "日";
	}

	private static String twoDigits(long value) {
		return value < 10 ? "0" + value : String.valueOf(value);
	}

	// hh:mm:ss
	public static String formatCountdown(long seconds) {
		// Hours are not capped at 24: 90061 seconds gives 25:01:01.
		return twoDigits(seconds / HOUR) + ":" + twoDigits(seconds % HOUR / MINUTE) + ":" + twoDigits(seconds % MINUTE);
	}

	public static String formatDurationFull(long seconds) {
		return formatCountdown(seconds);
	}

	// days, hours, minutes and seconds, leaving out the leading units that are zero
	public static String formatDuration(long seconds) {
		StringBuilder text = new StringBuilder();
		// A smaller unit is shown once a larger bound is passed, even when its own part is zero:
		// 3605 gives 1小时0分5秒.
		if (seconds >= DAY) {
			text.append(seconds / DAY).append("天");
		}
		if (seconds >= HOUR) {
			text.append(seconds % DAY / HOUR).append("小时");
		}
		if (seconds >= MINUTE) {
			text.append(seconds % HOUR / MINUTE).append("分");
		}
		text.append(seconds % MINUTE).append("秒");
		return text.toString();
	}

	// days, hours and minutes; under a minute, the seconds
	public static String formatTime(long seconds) {
		if (seconds < MINUTE) {
			return seconds + "秒";
		}
		StringBuilder text = new StringBuilder();
		if (seconds >= DAY) {
			text.append(seconds / DAY).append("天");
		}
		if (seconds >= HOUR) {
			text.append(seconds % DAY / HOUR).append("小时");
		}
		// Minutes always appear, even as 0, and seconds are dropped: 3600 gives 1小时0分钟.
		text.append(seconds % HOUR / MINUTE).append("分钟");
		return text.toString();
	}

	// the two largest units
	public static String formatDurationSmart(long seconds) {
		if (seconds >= DAY) {
			// The smaller unit is truncated: 90061 gives 1天1小时.
			return seconds / DAY + "天" + seconds % DAY / HOUR + "小时";
		}
		if (seconds >= HOUR) {
			return seconds / HOUR + "小时" + seconds % HOUR / MINUTE + "分";
		}
		if (seconds >= MINUTE) {
			return seconds / MINUTE + "分" + seconds % MINUTE + "秒";
		}
		return seconds + "秒";
	}

	// the largest unit only, rounded up
	public static String formatLargestUnit(long seconds) {
		if (seconds >= DAY) {
			// Ceiling division: 3601 gives 2小时, while 3600 gives 1小时.
			return (seconds + DAY - 1) / DAY + "天";
		}
		if (seconds >= HOUR) {
			return (seconds + HOUR - 1) / HOUR + "小时";
		}
		if (seconds >= MINUTE) {
			return (seconds + MINUTE - 1) / MINUTE + "分钟";
		}
		return seconds + "秒";
	}

	// an elapsed time in its largest unit, rounded down
	public static String formatTimeAgo(long seconds) {
		if (seconds >= DAY) {
			// Truncated, so 7199 gives 1小时.
			return seconds / DAY + "天";
		}
		if (seconds >= HOUR) {
			return seconds / HOUR + "小时";
		}
		if (seconds >= MINUTE) {
			return seconds / MINUTE + "分钟";
		}
		return seconds + "秒";
	}

	// minutes under an hour, else hours, rounded up
	public static String formatMinutesOrHours(long seconds) {
		if (seconds < HOUR) {
			// 61 gives 2分钟 and 0 gives 0分钟; 3601 gives 2小时.
			return (seconds + MINUTE - 1) / MINUTE + "分钟";
		}
		return (seconds + HOUR - 1) / HOUR + "小时";
	}
}
