/*
 * Compares fresh clock readings with a baseline and prints a StringDecoder.decode result per
 * outcome, and hands out current-time Date objects through four identically built methods; it
 * keeps no state.
 */
package com.norroza.hutou.timing2;

import strings.StringDecoder;

import java.util.Date;

public class TimeReporter {

    /**
     * 对比两个时钟时间大小
     */
    public void compareClock() {
        long timestamp1 = System.currentTimeMillis();

        // Each read has millisecond resolution, so quick successive calls can return equal values
        // and take the equal branch.
        if (System.currentTimeMillis() < timestamp1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == timestamp1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * 对比两个时钟时间大小
     */
    public void checkClockDrift() {
        long timestamp1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < timestamp1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == timestamp1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * A static entry point that runs without creating an instance and prints one line.
     */
    public static void main(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * 获取当前系统日期
     */
    public Date currentDate() {
        return new Date();
    }

    /**
     * 获取当前时间
     */
    public Date newDate() {
        return new Date();
    }

    /**
     * 获取当前系统时间
     */
    public Date freshDate() {
        return new Date();
    }

    /**
     * 获取当前时间
     */
    public Date todayDate() {
        // Each call builds a new Date, so two calls can differ by the time that passed between
        // them.
        return new Date();
    }
}
