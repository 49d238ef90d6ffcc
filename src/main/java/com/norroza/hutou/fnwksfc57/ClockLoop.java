package com.norroza.hutou.fnwksfc57;

import StringKeys.StringDecoder;

import java.util.Date;

/**
 * 比较时间、抛出异常、空循环与返回日期的方法
 */
public class ClockLoop {

    /**
     * 检查时间偏移
     */
    public void checkClockSkew() {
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
     * 执行一个十次的空循环
     */
    public void spinWait() {
        for (int i = 0; i < 10; i++) {}
    }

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
     * 执行一个十次的空循环
     */
    public void busyWait() {
        for (int i = 0; i < 10; i++) {}
    }
}
