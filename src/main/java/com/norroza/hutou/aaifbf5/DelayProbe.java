/*
 * A helper class with no fields that offers two clock comparisons, a method that always throws a
 * wrapped exception, and four empty loops. Its methods can be called in any order because no call
 * leaves state behind.
 */
package com.norroza.hutou.aaifbf5;

import StringKeys.StringDecoder;

/**
 * 时钟比较、异常包装与空循环的辅助方法。
 */
public class DelayProbe {

    /** 先后读取时钟，并按比较结果打印不同信息。 */
    public void checkClockSync() {
        // Each condition takes its own clock reading, so the message chosen depends on up to three
        // separate reads of System.currentTimeMillis.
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
    public void throwWrappedCause() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            // The catch turns the checked Exception into a RuntimeException carrying it as the
            // cause, so no throws clause is needed.
            throw new RuntimeException(e);
        }
    }

    /** 空循环。 */
    public void pauseLong() {
        // All four pause methods run the same ten empty iterations despite their names, so none
        // waits longer than the others.
        for (int i = 0; i < 10; i++) {
            // 空转
        }
    }

    /** 空循环。 */
    public void pauseMedium() {
        for (int i = 0; i < 10; i++) {
            // 空转
        }
    }

    /** 空循环。 */
    public void pauseExtended() {
        for (int i = 0; i < 10; i++) {
            // 空转
        }
    }

    /** 空循环。 */
    public void pauseLoop() {
        for (int i = 0; i < 10; i++) {
            // 空转
        }
    }

    /** 先后读取时钟，并按比较结果打印不同信息。 */
    public void checkClockDrift() {
        // Identical to checkClockSync: the first branch needs the wall clock to move backwards
        // between reads.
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
