/*
 * A helper class with no fields, so every method can be called on any instance in any order. It
 * offers two identical clock checks that each print one of three messages, a method that always
 * throws an unchecked wrapper around a checked exception, two empty ten-step loops and two methods
 * returning the current time as a new Date.
 */
package com.norroza.hutou.aaifbf5;

import StringKeys.StringDecoder;

import java.util.Date;

/**
 * 时钟比较、异常包装、空循环与日期获取的辅助方法。
 */
public class ClockProbe {

    /** 抛出经 RuntimeException 包装的异常。 */
    public void throwAsRuntime() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            // The wrapper keeps the original exception as its cause, so the decoded message stays
            // reachable through getCause.
            throw new RuntimeException(e);
        }
    }

    /** 先后读取时钟，并按比较结果打印不同信息。 */
    public void reportClockJitter() {
        // Only a backward change of the wall clock between reads can select the first branch. The
        // equal test uses a third, newer reading.
        long snapshot1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < snapshot1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == snapshot1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /** 先后读取时钟，并按比较结果打印不同信息。 */
    public void reportClockStep() {
        long snapshot1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < snapshot1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == snapshot1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /** 空循环。 */
    public void spinDelay() {
        for (int i = 0; i < 10; i++) {
            // 空转
        }
    }

    /** 当前日期。 */
    public Date currentDate() {
        // Each call builds a fresh Date at the current millisecond, so currentDate and currentTime
        // return equal values only when both calls fall in the same millisecond.
        return new Date();
    }

    /** 当前时间戳。 */
    public Date currentTime() {
        return new Date();
    }

    /** 空循环。 */
    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
            // 空转
        }
    }
}
