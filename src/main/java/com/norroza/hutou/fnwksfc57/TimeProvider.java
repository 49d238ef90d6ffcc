/*
 * Returns the current Date from three methods, each building a new object per call, alongside one
 * method that always throws a wrapped exception and three empty ten-step loops.
 */
package com.norroza.hutou.fnwksfc57;

import StringKeys.StringDecoder;

import java.util.Date;

/**
 * 返回当前时间的方法，另含抛出异常与空循环的方法
 */
public class TimeProvider {

    /**
     * 抛出一个包装在 RuntimeException 中的异常
     */
    public void raiseFailure() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            // A caller must catch RuntimeException to continue after this call.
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
        return new Date();
    }

    /**
     * 获取当前日期和时间
     *
     * @return 当前的日期和时间
     */
    public Date lastUpdated() {
        // Nothing is cached, so this value equals the call time rather than any recorded update.
        return new Date();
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
}
