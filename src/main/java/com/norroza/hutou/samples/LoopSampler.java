/*
 * A helper class holding one method that always ends in an unchecked exception, two clock checks
 * and four empty loops. It has no fields, and its methods neither call one another nor depend on
 * order.
 */
package com.norroza.hutou.samples;

import StringKeys.StringDecoder;

/**
 * 循环相关的示例方法。
 */
public class LoopSampler {

    /**
     * 抛出包装为运行时异常的错误。
     */
    public void throwError() {
        // Every path ends in a RuntimeException whose cause is the Exception built here.
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 比较系统时钟并输出结果。
     */
    public void checkClockOne() {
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
     * 空循环。
     */
    public void pauseBriefly() {
        // The loop runs ten iterations, with i going 0 through 9, and changes nothing outside
        // itself, so the method returns with no observable effect.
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

    /**
     * 空循环。
     */
    public void pauseMore() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * 空循环。
     */
    public void pauseLonger() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
