/*
 * Measures how many bytes the device sends or receives over a blocking wait, and turns byte counts
 * into short display strings. measureRxBytes and measureTxBytes read the TrafficStats totals,
 * sleep the calling thread, read the totals again and return the difference. The three formatting
 * methods share the same thresholds (10^9, 10^6, otherwise divide by 1000), so a number from one
 * method and a suffix from another agree for the same input. readProcessValue runs an external
 * command and scans its output for a number between two markers.
 */
package com.dorlarex.libui.utils;

import android.net.TrafficStats;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

import decoder.StringDecoder;

public class NetworkStats {

    /**
     * The time is in milliseconds because it goes to Thread.sleep, so the caller is blocked for
     * that whole wait.
     */
    public static double measureRxBytes(long time) {
        double rxBytesStart = TrafficStats.getTotalRxBytes();

        try {
            // If the thread is interrupted, the wait ends early and the method still returns the
            // difference over that shorter window.
            Thread.sleep(time);
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }

        double rxBytesEnd = TrafficStats.getTotalRxBytes();

        // For example, totals of 2,500,000 and then 3,000,000 give 500,000.
        return rxBytesEnd - rxBytesStart;
    }

    /**
     * Run a command and parse a number from its output
     *
     * @return the parsed value, or -1 on failure
     */
    public static double readProcessValue() {
        try {
            String command = StringDecoder.decode("", "");
            Process process = Runtime.getRuntime().exec(StringDecoder.decode("", "") + command);

            // Output is read only when the command exits with status 0; any other status returns
            // -1.
            if (process.waitFor() == 0) {
                // Read the data output by process
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String buffer = null;

                while ((buffer = bufferedReader.readLine()) != null) {
                    int pos = buffer.indexOf(StringDecoder.decode("", ""));

                    if (pos != -1) {
                        // The search for the end marker starts at pos, so the end marker must come
                        // at or after the start marker on the same line.
                        int end = buffer.indexOf(StringDecoder.decode("", ""), pos);

                        if (end != -1) {
                            // The number is taken from five characters past pos. Text that does
                            // not parse throws, and the catch below returns -1.
                            String download = buffer.substring(pos+5, end);
                            return Double.parseDouble(download);
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Returned when the exit status is non-zero, when no line has both markers, or when any
        // exception is thrown.
        return -1;
    }

    public static String formatBytes(double bytes) {
        String scale = "";
        double value = bytes;

        // For example, 2,500,000 bytes falls below 10^9 but reaches 10^6, so the value is 2.5.
        if (bytes >= Math.pow(1000, 3)) {
            value = bytes / Math.pow(1000, 3);
        } else if (bytes >= Math.pow(1000, 2)) {
            value = bytes / Math.pow(1000, 2);
        } else {
            value = bytes / 1000;
            scale = StringDecoder.decode("", "");
        }

        String speed = null;

        // Only the lowest range assigns scale. The result is either a formatted decimal or a
        // truncated integer.
        if (scale.equals(StringDecoder.decode("", ""))) {
            speed = String.format(Locale.US, StringDecoder.decode("", ""), value);
        }
        else {
            // The cast truncates toward zero, so 2.5 becomes "2".
            speed = Integer.toString((int)value);
        }

        return speed;
    }

    public static String formatBytesWithUnit(double bytes) {
        String scale = null;
        double value = bytes;

        // These thresholds must stay the same as in formatBytes and getUnitSuffix, or numbers and
        // suffixes will disagree.
        if (bytes >= Math.pow(1000, 3)) {
            value = bytes / Math.pow(1000, 3);
            scale = StringDecoder.decode("", "");
        } else if (bytes >= Math.pow(1000, 2)) {
            value = bytes / Math.pow(1000, 2);
            scale = StringDecoder.decode("", "");
        } else {
            value = bytes / 1000;
            scale = StringDecoder.decode("", "");
        }

        String format = null;

        if (scale.equals(StringDecoder.decode("", ""))) {
            format = String.format(Locale.US, StringDecoder.decode("", ""), value);
        }
        else {
            format = Integer.toString((int)value);
        }

        return androidx.concurrent.futures.a_2.a(format, scale);
    }

    /**
     * This returns only the suffix for the range that bytes falls in.
     */
    public static String getUnitSuffix(double bytes) {
        String scale = null;

        if (bytes >= Math.pow(1000, 3)) {
            scale = StringDecoder.decode("", "");
        } else if (bytes >= Math.pow(1000, 2)) {
            scale = StringDecoder.decode("", "");
        } else {
            scale = StringDecoder.decode("", "");
        }

        return scale;
    }

    /**
     * Works like measureRxBytes, but reads the transmit totals.
     */
    public static double measureTxBytes(long time) {
        double txBytesStart = TrafficStats.getTotalTxBytes();

        try {
            Thread.sleep(time);
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }

        double txBytesEnd = TrafficStats.getTotalTxBytes();

        return txBytesEnd - txBytesStart;
    }
}
