/*
 * A helper class with two static printers, a date getter and four empty loops. The printers need
 * no instance; the other methods hold no state.
 */
package com.norroza.hutou.samples;

import StringKeys.StringDecoder;

import java.util.Date;

/**
 * 输出相关的示例方法。
 */
public class PrintSampler {

    /**
     * 输出一条消息。
     * @param args 参数
     */
    public static void printHeader(String[] args) {
        // Writes the text from StringDecoder.decode as one line to standard output.
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * 输出一条消息。
     * @param args 参数
     */
    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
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
    public void pauseTwice() {
        for (int i = 0; i < 10; i++) {

        }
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
