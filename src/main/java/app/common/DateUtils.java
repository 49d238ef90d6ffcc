/*
 * Date helpers built on Calendar and SimpleDateFormat: counting days between dates, listing every
 * month, day or hour in a range as text, finding the start and end of a day, week or month,
 * shifting a date by one calendar field, and reshaping digit strings. Most helpers route through
 * addToDate or formatDate, and the pattern constants come from StringDecoder. Each call builds its
 * own SimpleDateFormat, so no formatter is shared between calls. In the range helpers a parse
 * failure is printed and the list built so far is returned.
 */
package app.common;

import app.strings.StringDecoder;
import app.util.StringBuilders;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class DateUtils {
    public static final String SHORT_PATTERN = StringDecoder.decode("", "");
    public static final String DATE_PATTERN = StringDecoder.decode("", "");
    public static final String DAY_FORMAT = StringDecoder.decode("", "");
    public static final String HOUR_FORMAT = StringDecoder.decode("", "");
    public static final String MEDIUM_PATTERN = StringDecoder.decode("", "");
    public static final String DATE_TIME_PATTERN = StringDecoder.decode("", "");
    public static final String LONG_PATTERN = StringDecoder.decode("", "");
    public static final String FULL_PATTERN = StringDecoder.decode("", "");

    /**
     * Parses both strings with DATE_PATTERN and divides the millisecond gap by a day's length. The
     * result is negative when the end comes first, and 0 when either string fails to parse.
     */
    public static int daysBetween(String startDateStr, String endDateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
        long between_days = 0L;

        try {
            Date startDate = sdf.parse(startDateStr);
            Date endDate = sdf.parse(endDateStr);
            long ss = endDate.getTime() - startDate.getTime();
            // Integer division truncates toward zero, so two instants 36 hours apart give 1 and 36
            // hours in reverse gives -1.
            between_days = ss / 86400000L;
            return (int) between_days;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * The Calendar only round-trips each date's milliseconds, so this counts like daysBetween.
     * Integer.parseInt of the long's text throws NumberFormatException once the count leaves int
     * range.
     */
    public static int daysBetweenDates(Date smdate, Date bdate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(smdate);
        long time1 = cal.getTimeInMillis();
        cal.setTime(bdate);
        long time2 = cal.getTimeInMillis();
        long between_days = (time2 - time1) / TimeUnit.DAYS.toMillis(1L);
        return Integer.parseInt(String.valueOf(between_days));
    }

    public static List<String> getMonthsBetween(String starTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("", ""));
        ArrayList result = new ArrayList();

        try {
            Date month = sdf.parse(starTime);
            Date end = sdf.parse(endTime);
            Calendar cc = Calendar.getInstance();

            // The test is inclusive, so the end month is listed when it lands exactly on a
            // one-month step from the start. A start after the end yields an empty list.
            while (month.getTime() <= end.getTime()) {
                result.add(sdf.format(month));
                cc.setTime(month);
                cc.add(Calendar.MONTH, 1);
                month = cc.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    public static Date getDayStart(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * Midnight of the same day, plus one day, minus one millisecond: the last millisecond of that
     * day, through addToDate and addMillis.
     */
    public static Date getDayEnd(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return addMillis(addToDate(cal.getTime(), Calendar.DAY_OF_MONTH, 1), -1);
    }

    /**
     * Works in the zone named by the decoded id, which TimeZone.getTimeZone maps to GMT when the
     * id is unknown. Adding 0 years and 0 months leaves the date as it is.
     */
    public static Date getMonthStartInZone() {
        Long now = System.currentTimeMillis();
        String id = StringDecoder.decode("", "");
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone(id));
        cal.setTimeInMillis(now);
        cal.add(Calendar.YEAR, 0);
        cal.add(Calendar.MONTH, 0);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    public static Date getMonthStart() {
        Calendar ca = Calendar.getInstance();
        // The six-argument Calendar.set does not touch MILLISECOND, so the result keeps the
        // current millisecond value. getActualMinimum gives 1 for the Gregorian calendar.
        ca.set(ca.get(Calendar.YEAR), ca.get(Calendar.MONTH), ca.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        int day = ca.getActualMinimum(Calendar.DAY_OF_MONTH);
        ca.set(Calendar.DAY_OF_MONTH, day);
        return ca.getTime();
    }

    public static Date getMonthStartOf(Date start) {
        Calendar c = Calendar.getInstance();
        c.setTime(start);
        c.add(Calendar.YEAR, 0);
        c.add(Calendar.MONTH, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * Uses the decoded zone. getActualMaximum picks the month's real last day, such as 29 for
     * February in a leap year, before the clock is set to 23:59:59.999.
     */
    public static Date getMonthEndOf(Date start) {
        Long nowLong = System.currentTimeMillis();
        String id = StringDecoder.decode("", "");
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone(id));
        c.setTime(start);
        c.add(Calendar.YEAR, 0);
        c.add(Calendar.MONTH, 0);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 999);
        return c.getTime();
    }

    public static Date getTodayStart() {
        Calendar cal = new GregorianCalendar();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    public static Date getTodayDate() {
        long now = System.currentTimeMillis();
        int offset = TimeZone.getDefault().getOffset(now);
        // Shifts now into local time, floors to a whole day, then shifts back. With offset
        // 28800000 and now 90000000: 118800000 floors to 86400000, and minus the offset gives
        // 57600000, the local midnight.
        long from = (now + offset) / 86400000L * 86400000L - offset;
        long to = from + 86400000L - 1L;
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_TIME_PATTERN);
        formatter.format(from);
        formatter = new SimpleDateFormat(DATE_TIME_PATTERN);
        // Formatting `to` and parsing it back trims the end of the day to what DATE_TIME_PATTERN
        // can hold. The parse returns null if the text does not match the pattern.
        return DateUtils.parseDate(formatter.format(to), DATE_TIME_PATTERN);
    }

    /**
     * Throws IllegalArgumentException for a null date. A lenient Calendar rolls out-of-range
     * values over, so day 32 of January becomes February 1.
     */
    public static Date setDateField(Date date, int field, int value) {
        if (date == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(field, value);
            return calendar.getTime();
        }
    }

    /**
     * The ParsePosition overload returns null instead of throwing, and ignores any text after the
     * matched part.
     */
    public static Date parseDate(String strDate, String pattern) {
        ParsePosition pos = new ParsePosition(0);
        SimpleDateFormat sFmt = new SimpleDateFormat(pattern);
        return sFmt.parse(strDate, pos);
    }

    public static String formatDateTime(Date date) {
        // Returns null for a null date, whereas formatDate returns an empty string.
        return date == null ? null : DateUtils.formatDate(date, DATE_TIME_PATTERN);
    }

    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : (new SimpleDateFormat(pattern)).format(date);
    }

    public static String formatNullable(Date date, String pattern) {
        return date == null ? null : formatDate(date, pattern);
    }

    /**
     * Calendar.add carries into larger fields and clamps the day. For example, January 31 plus one
     * month gives February 28 in a non-leap year.
     */
    public static Date addToDate(Date date, int field, int value) {
        if (date == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(field, value);
            return calendar.getTime();
        }
    }

    public static Date addYears(Date date, int years) {
        return addToDate(date, Calendar.YEAR, years);
    }

    public static Date addMonths(Date date, int months) {
        return addToDate(date, Calendar.MONTH, months);
    }

    public static Date addDays(Date date, int days) {
        return addToDate(date, Calendar.DAY_OF_MONTH, days);
    }

    public static Date addHours(Date date, int hours) {
        return addToDate(date, Calendar.HOUR_OF_DAY, hours);
    }

    public static Date addMinutes(Date date, int minutes) {
        return addToDate(date, Calendar.MINUTE, minutes);
    }

    public static Date addSeconds(Date date, int seconds) {
        return addToDate(date, Calendar.SECOND, seconds);
    }

    public static Date addMillis(Date date, int millis) {
        return addToDate(date, Calendar.MILLISECOND, millis);
    }

    /**
     * SimpleDateFormat.format accepts the Long as a Number in the default zone, and a null
     * argument throws.
     */
    public static String formatMillisAsDay(Long timeMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
        return sdf.format(timeMillis);
    }

    public static final String getCurrentDate() {
        return getFormattedNow(DATE_TIME_PATTERN);
    }

    public static final String getFormattedNow(String pattern) {
        return formatWith(pattern, new Date());
    }

    /**
     * Unlike formatDate, there is no null check here.
     */
    public static final String formatWith(String pattern, Date date) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        return f.format(date);
    }

    public static String getNowFormatted() {
        return formatDate(new Date(), StringDecoder.decode("", ""));
    }

    public static String getNowDateTime() {
        return formatDate(new Date(), DATE_TIME_PATTERN);
    }

    public static String formatNow(String pattern) {
        return formatDate(new Date(System.currentTimeMillis()), pattern);
    }

    // Sunday of the current week, with weeks starting on Monday.
    public static String getWeekEndDay() {
        SimpleDateFormat sdf = new SimpleDateFormat(DAY_FORMAT);
        Calendar cal = Calendar.getInstance();
        // A Sunday is returned as it is. With a locale whose week starts on Sunday, setting MONDAY
        // on a Sunday would move forward to the next week.
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            return sdf.format(cal.getTime());
        }
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // From Monday, plus 6 days reaches Sunday, and a lenient Calendar carries past the month's
        // end. For example, Wednesday the 10th becomes Monday the 8th and then the 14th.
        cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 6);
        return sdf.format(cal.getTime());
    }

    public static String[] getWeekRange() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone(StringDecoder.decode("", "")));
        // Moving Sunday back one day keeps it in the week of the preceding Monday.
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            cal.add(Calendar.DAY_OF_YEAR, -1);
        }

        // MONDAY is 2, so Thursday (5) goes back 3 days, and a Sunday moved to Saturday (7) goes
        // back 5.
        cal.add(Calendar.DAY_OF_WEEK, -(cal.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY));
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // The range is computed in the decoded zone, but formatMillisAsDay formats in the default
        // zone.
        String topDay = formatMillisAsDay(cal.getTimeInMillis());
        cal.add(Calendar.DAY_OF_WEEK, 6);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        String endDay = formatMillisAsDay(cal.getTimeInMillis());
        return new String[]{topDay, endDay};
    }

    public static List<String> getDaysBetween(String startTime, String endTime) {
        ArrayList result = new ArrayList();
        SimpleDateFormat sdf = new SimpleDateFormat(DAY_FORMAT);

        try {
            Date start = sdf.parse(startTime);
            Date end = sdf.parse(endTime);
            Calendar tempStart = Calendar.getInstance();
            tempStart.setTime(start);
            Calendar tempEnd = Calendar.getInstance();
            tempEnd.setTime(end);
            // One extra day lets the strict before() loop include the end day itself.
            tempEnd.add(Calendar.DAY_OF_MONTH, 1);

            while (tempStart.before(tempEnd)) {
                result.add(sdf.format(tempStart.getTime()));
                tempStart.add(Calendar.DAY_OF_YEAR, 1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Splits the gap into whole days, the hours left over and the minutes left over, dropping
     * seconds. For example, 90061000 ms gives 1 day, 1 hour and 1 minute. The numbers are joined
     * with decoded separators and handed to a_2.a.
     */
    public static String formatDuration(Date begin, Date end) {
        long between = end.getTime() - begin.getTime();
        long day = between / 86400000L;
        long hour = between % 86400000L / 3600000L;
        long min = between % 3600000L / 60000L;
        return androidx.appcompat.widget.a_2.a("GqCBUafB\n", "/ygHuDVelzg=\n",
                new StringBuilder().append(day).append(StringDecoder.decode("", "")).append(hour)
                        .append(StringDecoder.decode("", "")).append(min));
    }

    public static List<String> getDaysBetweenStripped(String startTime, String endTime) {
        ArrayList result = new ArrayList();
        SimpleDateFormat sdf = new SimpleDateFormat(DAY_FORMAT);

        try {
            Date start = sdf.parse(startTime);
            Date end = sdf.parse(endTime);
            Calendar tempStart = Calendar.getInstance();
            tempStart.setTime(start);
            Calendar tempEnd = Calendar.getInstance();
            tempEnd.setTime(end);
            tempEnd.add(Calendar.DAY_OF_MONTH, 1);

            while (tempStart.before(tempEnd)) {
                // replaceAll treats the decoded text as a regular expression and removes every
                // match from each day's text.
                result.add(sdf.format(tempStart.getTime()).replaceAll(StringDecoder.decode("", ""), ""));
                tempStart.add(Calendar.DAY_OF_YEAR, 1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    public static List<String> getHoursBetween(String startTime, String endTime) {
        ArrayList result = new ArrayList();
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_PATTERN);

        try {
            Date start = sdf.parse(startTime);
            Date end = sdf.parse(endTime);
            Calendar tempStart = Calendar.getInstance();
            tempStart.setTime(start);
            Calendar tempEnd = Calendar.getInstance();
            tempEnd.setTime(end);
            // Calendar.add moves HOUR and HOUR_OF_DAY alike. The extra hour makes the end hour
            // part of the list, and each entry is formatted with HOUR_FORMAT.
            tempEnd.add(Calendar.HOUR, 1);

            while (tempStart.before(tempEnd)) {
                String format = formatNullable(tempStart.getTime(), HOUR_FORMAT);
                result.add(format);
                tempStart.add(Calendar.HOUR, 1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    public static List<String> getDaysBetweenDates(Date start, Date end) {
        ArrayList result = new ArrayList();
        SimpleDateFormat sdf = new SimpleDateFormat(DAY_FORMAT);
        Calendar tempStart = Calendar.getInstance();
        tempStart.setTime(start);
        Calendar tempEnd = Calendar.getInstance();

        // The end is not extended here, so it is exclusive. A start on Monday at 00:00 and an end
        // on Wednesday at 00:00 give Monday and Tuesday, and equal dates give an empty list.
        for (tempEnd.setTime(end); tempStart.before(tempEnd); tempStart.add(Calendar.DAY_OF_YEAR, 1)) {
            String format = sdf.format(tempStart.getTime());
            result.add(format.replaceAll(StringDecoder.decode("", ""), ""));
        }

        return result;
    }

    public static String toYearMonth(String date) {
        // String.replace removes the decoded text literally, not as a regex. Fewer than 6
        // remaining characters throw a RuntimeException, and otherwise characters 0-3 and 4-5,
        // such as "2024" and "03", go to a_2.a.
        date = date.replace(StringDecoder.decode("", ""), "");
        if (date.length() < 6) {
            throw new RuntimeException(String.format(StringDecoder.decode(
                    "", ""), date));
        } else {
            return androidx.concurrent.futures.a_2.a(date.substring(0, 4), date.substring(4, 6));
        }
    }

    public static String formatStampTail(Date date) {
        return formatDate(date, StringDecoder.decode("", ""));
    }

    public static String formatPrimaryField(Date date) {
        return formatDate(date, StringDecoder.decode("", ""));
    }

    public static String formatSecondaryField(Date date) {
        return formatDate(date, StringDecoder.decode("", ""));
    }

    public static String formatStampHead(Date date) {
        return formatDate(date, StringDecoder.decode("", ""));
    }

    public static String formatStampBody(Date date) {
        return formatDate(date, StringDecoder.decode("", ""));
    }

    public static String formatTertiaryField(Date date) {
        return formatDate(date, StringDecoder.decode("", ""));
    }

    public static String getToday() {
        return getFormattedNow(DAY_FORMAT);
    }

    public static Date now() {
        return new Date(System.currentTimeMillis());
    }

    public static String getCompactToday() {
        Date now = now();
        // One captured instant feeds all three parts, so they cannot straddle a change of day or
        // second.
        return formatStampHead(now) + formatStampBody(now) + formatStampTail(now);
    }

    public static String getCompactNow() {
        Date now = now();
        return formatStampHead(now) + formatStampBody(now);
    }

    public static String toCompactDate(String date) {
        date = date.replaceAll(StringDecoder.decode("", ""), "");
        if (date.length() < 8) {
            throw new RuntimeException(String.format(StringDecoder.decode(
                    "", ""), date));
        } else {
            // Joining the three substrings returns just the first 8 characters left after removal,
            // and anything after them is dropped.
            return date.substring(0, 4) + date.substring(4, 6) + date.substring(6, 8);
        }
    }

    public static String formatCompactDate(Date date) {
        // formatDateTime returns null for a null date, so a null date throws NullPointerException
        // here.
        String tmp = formatDateTime(date).replaceAll(StringDecoder.decode("", ""), "");
        if (tmp.length() < 8) {
            throw new RuntimeException(String.format(StringDecoder.decode(
                    "", ""), tmp));
        } else {
            return tmp.substring(0, 4) + tmp.substring(4, 6) + tmp.substring(6, 8);
        }
    }

    public static String formatDateWithFirstSeparator(String str) {
        String sb = str.replaceAll(StringDecoder.decode("", ""), "");
        if (sb.length() < 8) {
            throw new RuntimeException(String.format(StringDecoder.decode(
                    "", ""), sb));
        } else {
            // The first 8 remaining characters are split 4-2-2 and rejoined with two decoded
            // separators. formatDateWithSecondSeparator does the same with its own decoded
            // separators.
            String y = sb.substring(0, 4);
            String m = sb.substring(4, 6);
            String d = sb.substring(6, 8);
            return StringBuilders.of(y).append(StringDecoder.decode("", "")).append(m)
                    .append(StringDecoder.decode("", "")).append(d).toString();
        }
    }

    public static String formatDateWithSecondSeparator(String str) {
        String sb = str.replaceAll(StringDecoder.decode("", ""), "");
        if (sb.length() < 8) {
            throw new RuntimeException(String.format(StringDecoder.decode(
                    "", ""), sb));
        } else {
            String y = sb.substring(0, 4);
            String m = sb.substring(4, 6);
            String d = sb.substring(6, 8);
            return StringBuilders.of(y).append(StringDecoder.decode("", "")).append(m)
                    .append(StringDecoder.decode("", "")).append(d).toString();
        }
    }
}
