/*
 * A plain class, not tied to Android, holding two clock checks, a method that always ends in an
 * unchecked exception, a static printer, a date getter and two empty loops. It has no fields, so
 * instances carry no state and every method is independent.
 */
package com.norroza.hutou.samples;

import StringKeys.StringDecoder;

import java.util.Date;

/**
 * 时钟相关的示例方法。
 */
public class ClockSampler {

    /**
     * 比较系统时钟并输出结果。
     */
    public void checkClockOne() {
        // The == branch runs only when the checkpoint and the later read land in the same
        // millisecond; a backward clock adjustment between reads leads to the < branch instead.
        long checkpoint = System.currentTimeMillis();
        if (System.currentTimeMillis() < checkpoint) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == checkpoint) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * 比较系统时钟并输出结果。
     */
    public void checkClockTwo() {
        long checkpoint = System.currentTimeMillis();
        if (System.currentTimeMillis() < checkpoint) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == checkpoint) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * 抛出包装为运行时异常的错误。
     */
    public void throwError() {
        // Every call exits with a RuntimeException wrapping the freshly created Exception, whose
        // message comes from StringDecoder.decode; the method never returns normally.
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 输出消息。
     * @param args 参数
     */
    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * 获取当前日期。
     * @return 当前日期
     */
    public Date currentDate() {
        return new Date();
    }

    /**
     * 空循环。
     */
    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * 空循环。
     */
    public void pauseAgain() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
