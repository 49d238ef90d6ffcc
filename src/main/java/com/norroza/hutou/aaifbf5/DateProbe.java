/*
 * A helper class with no fields whose methods run independently. Three methods return a new Date
 * for the current moment, one runs an empty loop, one always throws a RuntimeException wrapping a
 * checked exception, and two compare a clock snapshot against later readings and print one of
 * three messages.
 */
package com.norroza.hutou.aaifbf5;

import StringKeys.StringDecoder;

import java.util.Date;

/**
 * 时钟比较、异常包装、空循环与日期获取的辅助方法。
 */
public class DateProbe {

    /** 当前日期。 */
    public Date currentDate() {
        // Date is mutable, but each call returns its own instance, so changing one result affects
        // no other.
        return new Date();
    }

    /** 当前日期时间。 */
    public Date nowInstant() {
        return new Date();
    }

    /** 当前日期值。 */
    public Date currentDateValue() {
        return new Date();
    }

    /** 空循环。 */
    public void pauseSpan() {
        for (int i = 0; i < 10; i++) {
            // 空转
        }
    }

    /** 先后读取时钟，并按比较结果打印不同信息。 */
    public void reportClockTick() {
        // For example, with a snapshot of 5000 and both later reads at 5002, the value is not less
        // and not equal to the snapshot, so the third message prints.
        long beforeSnapshot = System.currentTimeMillis();
        if (System.currentTimeMillis() < beforeSnapshot) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == beforeSnapshot) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /** 抛出经 RuntimeException 包装的异常。 */
    public void throwWrappedProblem() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            // The try block always throws, so the catch always runs and rethrows with the original
            // exception as the cause.
            throw new RuntimeException(e);
        }
    }

    /** 先后读取时钟，并按比较结果打印不同信息。 */
    public void checkClockTrend() {
        long beforeSnapshot = System.currentTimeMillis();
        if (System.currentTimeMillis() < beforeSnapshot) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == beforeSnapshot) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
}
