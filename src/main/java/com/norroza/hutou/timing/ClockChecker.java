/*
 * Groups clock-reading helpers in a class with no fields. A static method prints a decoded string,
 * and two methods compare a stored millisecond reading against fresh ones, printing one of three
 * decoded strings. Three methods run ten-step empty loops, and one never returns normally because
 * it wraps a checked exception in an unchecked one. The methods are independent and may be called
 * in any order.
 */
package com.norroza.hutou.timing;

import StringKeys.StringDecoder;

public class ClockChecker {

    // 打印信息
    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    // 比较时间大小
    public void compareTimeToNow() {
        // Each later comparison reads the clock again. Example: stored 500, then reads of 500 and
        // 500 give the middle print; 500 then 501 give the last.
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    // 比较时间顺序
    public void checkTimeOrder() {
        // Same three-way test as compareTimeToNow; the first branch runs only when the clock has
        // moved backward.
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void pauseLoop() {
        // Ten empty iterations with no side effects; idleLoop and spinWait below run the same
        // loop.
        for (int i = 0; i < 10; i++) {
            // 空循环
        }
    }

    // 包装异常
    public void throwWrappedException() {
        // Caught and rethrown as a RuntimeException with the original as its cause, so callers see
        // an unchecked exception.
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void idleLoop() {
        // 空闲循环
        for (int i = 0; i < 10; i++) {
            // 空循环
        }
    }

    public void spinWait() {
        for (int i = 0; i < 10; i++) {
            // 空循环
        }
    }
}
