/*
 * Four methods that always throw a RuntimeException wrapping a checked Exception, two static
 * methods printing a decoded string, and one empty ten-step loop; with no fields, every call
 * stands alone.
 */
package com.norroza.hutou.fnwksfc57;

import StringKeys.StringDecoder;

/**
 * 抛出异常、打印字符串与空循环的方法
 */
public class FaultInjector {

    /**
     * 抛出一个包装在 RuntimeException 中的异常
     */
    public void raiseFailure() {
        try {
            // The message is computed before the throw, so StringDecoder.decode runs on every call
            // even though the exception is caught immediately.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            // The caught Exception becomes the cause, keeping its message and stack trace for
            // whoever catches the RuntimeException.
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
     * 抛出一个包装在 RuntimeException 中的异常
     */
    public void triggerCrash() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 抛出一个包装在 RuntimeException 中的异常
     */
    public void failOnPurpose() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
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
     * 执行一个十次的空循环
     */
    public void spinWait() {
        for (int i = 0; i < 10; i++) {}
    }
}
