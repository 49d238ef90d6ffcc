/*
 * Converts between text and dates using one shared pattern, renders byte counts, and cleans
 * strings with fixed regular expressions. formatDate and formatMillis wrap their input in a
 * Calendar and hand it to formatCalendar, while parseDate applies the same pattern in reverse, so
 * text produced by one side can be read by the other when the same time zone is passed. Each date
 * method builds its own SimpleDateFormat on every call, so no formatter instance is shared between
 * threads.
 */
package app.util2;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class FormatUtils {

	public static final String DATE_PATTERN = h4.a_2.a("", "");

	public static String stripControlChars(String string) {
		// replaceAll treats its first argument as a regular expression and removes every match,
		// and a null string throws NullPointerException.
		return string.replaceAll(h4.a_2.a("", ""), "");
	}

	public static String stripSeparators(String info) {
		return info.replaceAll(h4.a_2.a("", ""), "");
	}

	/**
	 * Picks the largest unit the value reaches and truncates by integer division, so 1536 bytes
	 * takes the 1024 branch and yields 1 followed by that unit's suffix. Negative values fall
	 * through to the last branch unchanged.
	 */
	public static String formatBytes(long bytes) {
		if (bytes >= 1024 * 1024 * 1024) {
			return new BigDecimal(bytes / 1024 / 1024 / 1024) + h4.a_2.a("", "");
		}
		if (bytes >= 1024 * 1024) {
			return new BigDecimal(bytes / 1024 / 1024) + h4.a_2.a("", "");
		}
		if (bytes >= 1024) {
			return new BigDecimal(bytes / 1024) + h4.a_2.a("", "");
		}
		return new BigDecimal(bytes) + h4.a_2.a("", "");
	}

	public static String formatDate(TimeZone timeZone, Date date) {
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		return formatCalendar(timeZone, calendar);
	}

	public static String formatMillis(TimeZone timeZone, long date) {
		Calendar calendar = new GregorianCalendar();
		calendar.setTimeInMillis(date);
		return formatCalendar(timeZone, calendar);
	}

	public static Calendar parseDate(TimeZone timeZone, String input) {
		DateFormat formatter = new SimpleDateFormat(DATE_PATTERN);
		formatter.setTimeZone(timeZone);
		try {
			Calendar cal = new GregorianCalendar();
			// Parse failures surface as a RuntimeException wrapping the ParseException. The
			// returned Calendar holds the parsed instant but in the default time zone, not in
			// timeZone.
			cal.setTime(formatter.parse(input));
			return cal;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static String formatCalendar(TimeZone timeZone, Calendar cal) {
		DateFormat formatter = new SimpleDateFormat(DATE_PATTERN);
		formatter.setTimeZone(timeZone);
		try {
			Date date = cal.getTime();
			return formatter.format(date);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
