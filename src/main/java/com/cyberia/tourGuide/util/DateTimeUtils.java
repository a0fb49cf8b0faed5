/*
 * Converts between date/time strings, Android Time objects and epoch milliseconds, and renders
 * durations as text. String inputs pass through parseTime with one of the two patterns and become
 * milliseconds via Time.toMillis. The arithmetic helpers then work on those values and format the
 * results back with Android's DateFormat or with hand-built text. Parse failures are printed and
 * swallowed, and addHours returns an empty string instead.
 */
package com.cyberia.tourGuide.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateFormat;
import android.text.format.Time;

import com.cyberia.tourGuide.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtils {
	public static final String DATE_TIME_PATTERN = "yyyy-MM-dd kk:mm:ss";
	public static final String DATE_PATTERN = "yyyy-MM-dd";
	public static final long SECOND_MILLIS = 1000;
	public static final long MINUTE_MILLIS = 60 * SECOND_MILLIS;
	public static final long HOUR_MILLIS = 60 * MINUTE_MILLIS;
	public static final long DAY_MILLIS = 24 * HOUR_MILLIS;
	/**
	 * Equals DAY_MILLIS, 86,400,000; the product is computed in int arithmetic and fits without
	 * overflow.
	 */
	public static final long DAY_IN_MILLIS = 1000 * 60 * 60 * 24;
	public static final long WEEK_MILLIS = 7 * DAY_MILLIS;

	public static final long HOUR_SECONDS = 3600L;
	public static final long MINUTE_SECONDS = 60L;
	
    /**
     * Rounds to the nearest whole unit by adding half a unit before integer division: 5,400,000 ms
     * (90 minutes) gives 7,200,000 / 3,600,000 = 2 hours, and 95,000 ms gives 125,000 / 60,000 = 2
     * minutes. The count picks both the plural form and the displayed number.
     */
    public static CharSequence formatDuration(Context context, long duration) {
        final Resources res = context.getResources();
        String durationText;
        if (duration >= HOUR_MILLIS) {
            int hours = (int) ((duration + (30 * MINUTE_MILLIS)) / HOUR_MILLIS);
            durationText = res.getQuantityString(R.plurals.duration_hours, hours, hours);
        } else if (duration >= MINUTE_MILLIS) {
            int minutes = (int) ((duration + (30 * SECOND_MILLIS)) / MINUTE_MILLIS);
            durationText = res.getQuantityString(R.plurals.duration_minutes, minutes, minutes);
        } else {
            int seconds = (int) ((duration + (500)) / SECOND_MILLIS);
            durationText = res.getQuantityString(R.plurals.duration_seconds, seconds, seconds);
        }
        
        return durationText;
    }
    
	/**
	 * On a ParseException the stack trace is printed and the returned Time is the freshly
	 * constructed one, not set from the input, so the result carries no failure signal.
	 */
	@SuppressLint("SimpleDateFormat")
	public static Time parseTime(String str, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		Time time = new Time();
		try {
			Date date = format.parse(str);
			long millis = date.getTime();
			time.set(millis);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;
	}

	public static boolean isDateTime(String str) {
		return isParsable(str, DATE_TIME_PATTERN);
	}

	/**
	 * A default SimpleDateFormat is lenient and parse(String) need not consume the whole text, so
	 * out-of-range fields or trailing characters can still count as parsable.
	 */
	@SuppressLint("SimpleDateFormat")
	public static boolean isParsable(String str, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		boolean parsable = true;
		try {
			format.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
			parsable = false;
		}
		return parsable;
	}

	public static Time parseDateTime(String str) {
		return parseTime(str, DATE_TIME_PATTERN);
	}

	public static long dateTimeToMillis(String str) {
		Time time = parseTime(str, DATE_TIME_PATTERN);
		// Passing true ignores the Time's isDst flag and lets toMillis work it out; formatTime
		// passes false and honours the flag instead.
		return time.toMillis(true);
	}

	public static Time parseDate(String str) {
		return parseTime(str, DATE_PATTERN);
	}

	public static long dateToMillis(String str) {
		Time time = parseTime(str, DATE_PATTERN);
		return time.toMillis(true);
	}

	public static String formatDate(Date date) {
		return formatMillis(date.getTime(), DATE_PATTERN);
	}

	public static String formatDate(long millis) {
		return formatMillis(millis, DATE_PATTERN);
	}

	public static String formatTime(Time time, String pattern) {
		return DateFormat.format(pattern, time.toMillis(false)).toString();
	}

	/**
	 * Parses with DATE_TIME_PATTERN and re-renders in the caller's pattern, e.g. "2020-05-06
	 * 08:09:10" with "MM/dd" gives "05/06".
	 */
	public static String reformatDateTime(String str, String pattern) {
		return formatTime(parseDateTime(str), pattern);
	}

	public static String formatMillis(long millis, String pattern) {
		return DateFormat.format(pattern, millis).toString();
	}

	/**
	 * Takes the absolute gap, floors it to whole days and adds one: the same instant gives 1, and
	 * 2020-01-01 00:00:00 to 2020-01-03 12:00:00 is 2.5 days, floored to 2, giving 3.
	 */
	public static int daysBetween(String date1, String date2) {
		long firstMillis = dateTimeToMillis(date1);
		long secondMillis = dateTimeToMillis(date2);
		long days = Math.abs((firstMillis - secondMillis)) / DAY_IN_MILLIS;
		return (int) days + 1;
	}

	public static int daysBetween(Time date1, Time date2) {
		long firstMillis = date1.toMillis(true);
		long secondMillis = date2.toMillis(true);
		long days = Math.abs((firstMillis - secondMillis)) / DAY_IN_MILLIS;
		return (int) days + 1;
	}

	/**
	 * Parts equal to zero are omitted and hours are not capped at 24: 3,725 s gives "1小时2分5秒",
	 * 3,600 s gives "1小时", and a zero gap falls to "0小时".
	 */
	public static String durationBetween(String date1, String date2) {
		long firstMillis = dateTimeToMillis(date1);
		long secondMillis = dateTimeToMillis(date2);
		long duration = Math.abs(firstMillis - secondMillis);
		int hours = (int) (duration / HOUR_MILLIS);
		int mins = (int) ((duration % HOUR_MILLIS) / MINUTE_MILLIS);
		int secs = (int) ((duration % MINUTE_MILLIS) / SECOND_MILLIS);

		StringBuffer buffer = new StringBuffer();
		if (hours > 0) {
			buffer.append(hours);
			buffer.append("小时");
			if (mins > 0) {
				buffer.append(mins);
				buffer.append("分");
			}
			if (secs > 0) {
				buffer.append(secs);
				buffer.append("秒");
			}
		} else {
			if (mins <= 0 && secs <= 0) {
				buffer.append("0小时");
			} else {
				if (mins > 0) {
					buffer.append(mins);
					buffer.append("分");
				}
				if (secs > 0) {
					buffer.append(secs);
					buffer.append("秒");
				}
			}
		}
		return buffer.toString();
	}
	
	/**
	 * Same layout as durationBetween; a negative count leaves every part at or below zero and so
	 * also yields "0小时".
	 */
	public static String formatSeconds(int sec) {
		int hours = (int) (sec / HOUR_SECONDS);
		int mins = (int) ((sec % HOUR_SECONDS) / MINUTE_SECONDS);
		int secs = (int) (sec % MINUTE_SECONDS);

		StringBuffer buffer = new StringBuffer();
		if (hours > 0) {
			buffer.append(hours);
			buffer.append("小时");
			if (mins > 0) {
				buffer.append(mins);
				buffer.append("分");
			}
			if (secs > 0) {
				buffer.append(secs);
				buffer.append("秒");
			}
		} else {
			if (mins <= 0 && secs <= 0) {
				buffer.append("0小时");
			} else {
				if (mins > 0) {
					buffer.append(mins);
					buffer.append("分");
				}
				if (secs > 0) {
					buffer.append(secs);
					buffer.append("秒");
				}
			}
		}
		return buffer.toString();
	}

	/**
	 * Builds a clock-style string, padding each field to two digits and showing hours only when
	 * positive: 3,725 gives "01:02:05", 65 gives "01:05", and 360,000 gives "100:00:00".
	 */
	public static String formatTimer(long sec) {
		int hours = (int) (sec / HOUR_SECONDS);
		int mins = (int) ((sec % HOUR_SECONDS) / MINUTE_SECONDS);
		int secs = (int) (sec % MINUTE_SECONDS);

		StringBuffer buffer = new StringBuffer();
		if (hours > 0) {
			if (hours < 10) {
				buffer.append("0");
			}
			buffer.append(hours);
			buffer.append(":");
			if (mins > 0) {
				if (mins < 10) {
					buffer.append("0");
				}
				buffer.append(mins);
				buffer.append(":");
			} else {
				buffer.append("00:");
			}
			if (secs > 0) {
				if (secs < 10) {
					buffer.append("0");
				}
				buffer.append(secs);
			} else {
				buffer.append("00");
			}
		} else {
			if (mins > 0) {
				if (mins < 10) {
					buffer.append("0");
				}
				buffer.append(mins);
				buffer.append(":");
			} else {
				buffer.append("00:");
			}
			if (secs > 0) {
				if (secs < 10) {
					buffer.append("0");
				}
				buffer.append(secs);
			} else {
				buffer.append("00");
			}
		}

		return buffer.toString();
	}

	public static long secondsSince(String dateTime) {
		long time = dateTimeToMillis(dateTime);
		// Positive for past times and negative for future ones; integer division truncates toward
		// zero.
		return (System.currentTimeMillis() - time) / 1000;
	}
	
	public static String addDays(String date, int days) {
		// Adds whole 24-hour blocks to the parsed midnight and formats only the date, e.g.
		// "2020-01-30" plus 3 gives "2020-02-02".
		long newDate = dateToMillis(date) + DAY_MILLIS * days;
		return formatDate(newDate);
	}
	
	public static String addHours(String dateTime, int hours) {
		// This pattern has no seconds field and differs from DATE_TIME_PATTERN, so the output
		// never carries seconds.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String str = "";
		Date eqptime1 = null;
		try {
			eqptime1 = df.parse(dateTime);
		} catch (ParseException e) {
			return str;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(eqptime1);
		// Calendar carries the overflow into the date, so "2020-01-01 23:30" plus 2 hours gives
		// "2020-01-02 01:30".
		calendar.add(Calendar.HOUR_OF_DAY, hours);
		str = df.format(calendar.getTime());
		return str;
	}
}
