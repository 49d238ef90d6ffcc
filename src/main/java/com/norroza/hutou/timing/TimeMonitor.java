/*
 * Stateless clock helpers. Three methods each return a new Date at the current time, and a
 * ten-step empty loop changes nothing. Three identical methods store one millisecond reading,
 * compare it with fresh readings and print one of three decoded strings. No fields exist, so the
 * calls are independent.
 */
package com.norroza.hutou.timing;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimeMonitor {

    // 获取当前时间
    public Date getCurrentDate() {
        // Each call returns a new Date set to the current time.
        return new Date();
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
            // 空循环
        }
    }

    // 比较时间大小
    public void compareTimeToNow() {
        // Fresh readings follow the stored one. Example: stored 4000; a reread of 3999 prints the
        // first string, reads of 4000 and 4000 print the second, and reads of 4000 and 4001 print
        // the third.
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
        long currentTimeMillis = System.currentTimeMillis();
        // Same three-way comparison as compareTimeToNow.
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Returns a new Date at call time, not a saved timestamp.
     */
    public Date getTimestamp() {
        return new Date();
    }

    // 验证时间顺序
    public void verifyTimeOrder() {
        // Repeats the same comparison; the first branch is reached only when the clock moves
        // backward.
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Also a new Date at call time, so it gives no fixed start point across calls.
     */
    public Date getStartDate() {
        return new Date();
    }
}
