/*
 * Formats Dates as strings with SimpleDateFormat patterns and supplies the current time either as
 * a Date or as epoch milliseconds.
 */
package com.evtelin.connect.util;

import StringKeys.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ConnectDateUtil {

    /**
     * Both pattern constants are decoded once, when the class is initialized.
     */
    public static final String FORMAT_YYYY_MM_DD = StringDecoder.decode("", "");
    public static final String FORMAT_FULL_STR = StringDecoder.decode("", "");

    private static String formatDate(Date date, String format) {
        if (date == null) {
            return "";
        }
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads. It uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    public static String toString(Date date) {
        return toString(date, FORMAT_FULL_STR);
    }

    public static String toString(Date date, String format) {
        // A null date gives null here, even though formatDate would give "".
        if (date == null) {
            return null;
        }
        return formatDate(date, format);
    }

    public static Date getCurrTimeToDate() {
        return new Date(System.currentTimeMillis());
    }

    public static long getCurrTimeToTimeMillis() {
        return System.currentTimeMillis();
    }

}
