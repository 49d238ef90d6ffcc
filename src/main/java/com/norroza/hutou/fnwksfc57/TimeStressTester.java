/*
 * Stateless helpers: three methods share the same three-way comparison of System.currentTimeMillis
 * readings and print a decoded string for the chosen branch, two methods always throw a wrapped
 * exception, one returns the current Date and one spins an empty loop.
 */
package com.norroza.hutou.fnwksfc57;

import StringKeys.StringDecoder;

import java.util.Date;

/**
 * 抛出异常、比较时间、返回日期与空循环的方法
 */
public class TimeStressTester {

    /**
     * 抛出一个包装在 RuntimeException 中的异常
     */
    public void raiseFailure() {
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
        long start = System.currentTimeMillis();
        // Readings are in whole milliseconds; with start 7000 and a second read of 7000 this test
        // fails, then a third read of 7000 picks the equal branch and 7001 picks the last one.
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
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
     * 验证调用顺序是否单调递增
     */
    public void verifyMonotonic() {
        long start = System.currentTimeMillis();
        // The less-than branch runs only if the wall clock was set back between the two reads,
        // since currentTimeMillis follows the system time and can jump when it changes.
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * 比较启动时间与当前时间
     */
    public void compareTimes() {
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
     * 获取当前日期和时间
     *
     * @return 当前的日期和时间
     */
    public Date currentDate() {
        return new Date();
    }

    /**
     * 执行一个十次的空循环
     */
    public void spinWait() {
        for (int i = 0; i < 10; i++) {}
    }
}
