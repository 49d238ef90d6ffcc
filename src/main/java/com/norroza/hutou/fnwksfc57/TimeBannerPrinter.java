/*
 * Three static methods print a decoded string each, two methods run an empty ten-step loop and two
 * return a new Date for the current moment; no fields link them.
 */
package com.norroza.hutou.fnwksfc57;

import StringKeys.StringDecoder;

import java.util.Date;

/**
 * 打印字符串、空循环与返回日期的方法
 */
public class TimeBannerPrinter {

    /**
     * 打印解码后的字符串
     *
     * @param args 未使用
     */
    public static void printDecodedText(String[] args) {
        // Only the decoder's result reaches System.out; args, even if null, is not touched.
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
     * 打印解码后的字符串
     *
     * @param args 未使用
     */
    public static void printDecodedValue(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * 执行一个十次的空循环
     */
    public void spinWait() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * 执行一个十次的空循环
     */
    public void idleSpin() {
        for (int i = 0; i < 10; i++) {}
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
    public Date startedAt() {
        // The Date is the time of this call, not a stored start time.
        return new Date();
    }
}
