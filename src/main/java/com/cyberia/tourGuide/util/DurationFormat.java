package com.cyberia.tourGuide.util;

import android.content.Context;

import com.cyberia.tourGuide.R;

import java.text.SimpleDateFormat;
import java.util.Formatter;
import java.util.Locale;

public class DurationFormat {

	/**
	 * The builder, formatter and argument array are shared static state reused on every call, so
	 * formatDuration must not run on two threads at once.
	 */
	private static StringBuilder builder = new StringBuilder();
	private static Formatter formatter = new Formatter(builder,
			Locale.getDefault());
	private static final Object[] formatArgs = new Object[5];

	private DurationFormat() {

	}

	/**
	 * Format a number of milliseconds as a minutes:seconds clock
	 * 
	 * @param secondsTotal
	 *            number of milliseconds
	 * @return string suitable for display
	 */
	public static String formatClock(long secondsTotal) {
		// The value is treated as epoch milliseconds, so 65000 gives "01:05"; minutes wrap at 60,
		// so 3600000 prints "00:00".
		return (new SimpleDateFormat("mm:ss", Locale.CHINESE))
				.format(secondsTotal);
	}

	/**
	 * Format a number of seconds as a total duration, using the long format
	 * resource if the duration is an hour or more.
	 * 
	 * @param secondsTotal
	 *            number of seconds
	 * @return string suitable for display
	 */
	public static String formatDuration(Context context, long secondsTotal) {
		String format = context
				.getString(secondsTotal < 60 * 60 ? R.string.duration_format_short
						: R.string.duration_format_long);
		// Clears the previous result, because the formatter appends to the shared builder.
		builder.setLength(0);
		// For 3725 seconds the arguments are 1 hour, 62 total minutes, 2 minutes, 3725 total
		// seconds and 5 seconds; the chosen resource picks which ones it shows.
		formatArgs[0] = secondsTotal / 3600;
		formatArgs[1] = secondsTotal / 60;
		formatArgs[2] = secondsTotal / 60 % 60;
		formatArgs[3] = secondsTotal;
		formatArgs[4] = secondsTotal % 60;
		return formatter.format(format, formatArgs).toString();
	}

	/**
	 * Takes a string and ellipsizes it if it exceeds the given length.
	 */
	public static String ellipsize(String string, int length) {
		if (string != null && string.length() > length) {
			// The result is length plus one characters long, because the ellipsis is added after
			// the cut.
			return string.substring(0, length) + '\u2026';
		}
		return string;
	}

}
