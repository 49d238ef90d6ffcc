/*
 * Reports device memory and storage figures from ActivityManager.MemoryInfo and from StatFs on the
 * data directory, converting bytes to megabytes by dividing by 1024*1024. The int variants round;
 * the double and float variants format the value with a decoded pattern and parse it back. The two
 * grade methods place total data-partition capacity among eleven power-of-two thresholds from 2 GB
 * to 2 TB and parse the grade string at that index as a number. Each call queries the system
 * afresh.
 */
package com.dorlarex.libui.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.util.Locale;

import strings.StringDecoder;

public class SystemMemoryInfo {
    /**
     * availMem is in bytes; 3,221,225,472 bytes divided by 1,048,576 gives 3072 MB, and Math.round
     * on a float returns an int.
     */
    public static int getAvailMemoryMb(Context context) {

        ActivityManager activityManager = (ActivityManager)context.getSystemService(StringDecoder.decode("", ""));
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(mi);

        return Math.round(mi.availMem / (1024f * 1024f));
    }

    public static double getAvailMemoryMbDouble(Context context) {
        ActivityManager activityManager = (ActivityManager)context.getSystemService(StringDecoder.decode("", ""));
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(mi);

        // Formatting under Locale.US keeps a dot as the decimal separator, which
        // Double.parseDouble requires. A comma-decimal default locale would make the parse throw.
        return Double.parseDouble(String.format(Locale.US, StringDecoder.decode("", ""), mi.availMem / (1024f * 1024f)));
    }

    /**
     * The block values are widened to long before multiplying, so the byte count does not overflow
     * int before the float division.
     */
    public static int getAvailStorageMb(Context context) {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        long availableBlocks = statFs.getAvailableBlocks();

        return Math.round(availableBlocks * blockSize / (1024f * 1024f));
    }
    public static float getAvailStorageMbFloat(Context context) {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        long availableBlocks = statFs.getAvailableBlocks();
        // Formats under Locale.US for the same reason as getAvailMemoryMbDouble, since
        // Float.parseFloat also expects a dot.
        return Float.parseFloat(String.format(Locale.US, StringDecoder.decode("", ""), availableBlocks * blockSize / (1024f * 1024f)));
    }

    public static int getTotalMemoryMb(Context context) {
        ActivityManager activityManager = (ActivityManager)context.getSystemService(StringDecoder.decode("", ""));
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(mi);

        // totalMem is in bytes and is converted the same way as availMem.
        return Math.round(mi.totalMem / (1024f * 1024f));
    }
    /**
     * Capacity is block count times block size in bytes, using the long getters.
     */
    public static int getStorageGradeInt() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSizeLong();
        long totalBlocks = statFs.getBlockCountLong();
        long totalCapacity = totalBlocks * blockSize;
        // Define thresholds in bytes
        long[] thresholds = {
                2L * 1024 * 1024 * 1024, // 2 GB
                4L * 1024 * 1024 * 1024, // 4 GB
                8L * 1024 * 1024 * 1024, // 8 GB
                16L * 1024 * 1024 * 1024, // 16 GB
                32L * 1024 * 1024 * 1024, // 32 GB
                64L * 1024 * 1024 * 1024, // 64 GB
                128L * 1024 * 1024 * 1024, // 128 GB
                256L * 1024 * 1024 * 1024, // 256 GB
                512L * 1024 * 1024 * 1024, // 512 GB
                1024L * 1024 * 1024 * 1024, // 1 TB
                2048L * 1024 * 1024 * 1024 // 2 TB
        };
        //Grade based on thresholds
        String[] grades = {StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", "")};
        // The index is the first threshold not below the capacity. 100 GB passes 64 GB and stops
        // at 128 GB, giving index 6; a capacity exactly equal to a threshold picks that threshold.
        int grade = thresholds.length;
        for (int i = 0; i < thresholds.length; i++) {
            if (totalCapacity <= thresholds[i]) {
                grade = i;
                break;
            }
            if(i==11){
                grade = i-1;
            }
        }
        // The grade string must parse as an integer, or this throws NumberFormatException.
        return Integer.parseInt(grades[grade]);
    }

    /**
     * Same grading as getStorageGradeInt, but the grade string is parsed as a float.
     */
    public static float getStorageGrade() {

        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSizeLong();
        long totalBlocks = statFs.getBlockCountLong();
        long totalCapacity = totalBlocks * blockSize;
        // Define thresholds in bytes
        long[] thresholds = {
                2L * 1024 * 1024 * 1024,
                4L * 1024 * 1024 * 1024,
                8L * 1024 * 1024 * 1024,
                16L * 1024 * 1024 * 1024,
                32L * 1024 * 1024 * 1024,
                64L * 1024 * 1024 * 1024,
                128L * 1024 * 1024 * 1024,
                256L * 1024 * 1024 * 1024,
                512L * 1024 * 1024 * 1024,
                1024L * 1024 * 1024 * 1024,
                2048L * 1024 * 1024 * 1024
        };
        //Grade based on thresholds
        String[] grades = {StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", "")};
        // For example, 30 GB is at most 32 GB, so grade becomes index 4.
        int grade = thresholds.length;
        for (int i = 0; i < thresholds.length; i++) {
            if (totalCapacity <= thresholds[i]) {
                grade = i;
                break;
            }
            if(i==11){
                grade = i-1;
            }
        }
        return Float.parseFloat(grades[grade]);
    }
}
