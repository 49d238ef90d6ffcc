/*
 * Groups methods that throw a wrapped exception, print one line through StringDecoder.decode,
 * return the current Date or run an empty loop; nothing is stored between calls.
 */
package com.norroza.hutou.timing2;

import strings.StringDecoder;

import java.util.Date;

public class FailureTester {

    /**
     * 抛出包装后的异常
     */
    public void throwWrapped() {
        try {
            // Caught right away and rethrown as a RuntimeException with this as its cause, so no
            // call returns normally.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 抛出包装后的异常
     */
    public void rethrowWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * 输出一条消息
     */
    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * 获取当前系统日期
     */
    public Date currentDate() {
        return new Date();
    }

    /**
     * 空循环计算单元
     */
    public void spinDelay() {
        // An empty ten-pass loop that changes no state.
        for (int i = 0; i < 10; i++) {
            // 空循环
        }
    }

    /**
     * 空循环
     */
    public void pauseLoop() {
        // Same as spinDelay.
        for (int i = 0; i < 10; i++) {
            // 空循环
        }
    }
}
