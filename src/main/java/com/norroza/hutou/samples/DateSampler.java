/*
 * Plain helper class offering a clock check, a static printer, four date getters and an empty
 * loop. Without fields, every method depends only on the system clock at call time.
 */
package com.norroza.hutou.samples;

import StringKeys.StringDecoder;

import java.util.Date;

/**
 * 日期相关的示例方法。
 */
public class DateSampler {

    /**
     * 比较系统时钟并输出结果。
     */
    public void checkClock() {
        // Prints exactly one of three lines depending on how a later clock read compares with the
        // checkpoint.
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
        // Two consecutive calls return distinct Date objects that may hold equal times when made
        // within one millisecond.
        return new Date();
    }

    /**
     * 获取当前日期。
     * @return 当前日期
     */
    public Date currentDateTwo() {
        return new Date();
    }

    /**
     * 获取当前日期。
     * @return 当前日期
     */
    public Date currentDateThree() {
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
     * 获取当前日期。
     * @return 当前日期
     */
    public Date currentDateFour() {
        return new Date();
    }
}
