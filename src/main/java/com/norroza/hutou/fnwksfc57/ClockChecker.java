/*
 * Groups independent helpers with no shared fields: two methods that always end by throwing a
 * RuntimeException, a clock comparison that prints one of three decoded strings, two static
 * printers, and two methods returning a new Date. No call order is needed, since no method reads
 * state that another writes.
 */
package com.norroza.hutou.fnwksfc57;

import StringKeys.StringDecoder;

import java.util.Date;

/**
 * 抛出异常、比较时间、打印字符串与返回日期的方法
 */
public class ClockChecker {

    /**
     * 抛出一个包装在 RuntimeException 中的异常
     */
    public void raiseFailure() {
        try {
            // The checked Exception, with the decoder's text as its message, is caught at once
            // below, so the method never returns normally.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 抛出一个包装在 RuntimeException 中的异常
     */
    public void abortWithError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 检查时间偏移
     */
    public void checkClockSkew() {
        // start is the first of up to three clock reads; each branch test takes a fresh reading
        // rather than comparing against one saved value.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * 打印解码后的字符串
     *
     * @param args 未使用
     */
    public static void printDecodedText(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * 打印解码后的字符串
     *
     * @param args 未使用
     */
    public static void printDecodedMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * 获取当前日期和时间
     *
     * @return 当前的日期和时间
     */
    public Date currentDate() {
        return new Date();
    }

    /**
     * 获取当前日期和时间
     *
     * @return 当前的日期和时间
     */
    public Date timestampNow() {
        return new Date();
    }
}
