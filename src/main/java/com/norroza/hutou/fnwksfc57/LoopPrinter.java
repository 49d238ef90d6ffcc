/*
 * Three static methods that each print one decoded string and ignore their argument, plus four
 * instance methods that each run an empty ten-iteration loop; there is no shared state.
 */
package com.norroza.hutou.fnwksfc57;

import StringKeys.StringDecoder;

/**
 * 打印字符串与空循环的方法
 */
public class LoopPrinter {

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
        // i runs from 0 to 9 and the body is empty, so the method returns after ten checks with no
        // observable effect.
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * 执行一个十次的空循环
     */
    public void idleSpin() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * 执行一个十次的空循环
     */
    public void busyWait() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * 执行一个十次的空循环
     */
    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) {}
    }
}
