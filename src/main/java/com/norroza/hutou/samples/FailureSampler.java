/*
 * A helper class with a clock check, three methods that never return normally, a date getter and
 * two empty loops. No state is kept, so each method behaves the same on any instance and in any
 * call order.
 */
package com.norroza.hutou.samples;

import StringKeys.StringDecoder;

import java.util.Date;

/**
 * 失败相关的示例方法。
 */
public class FailureSampler {

    /**
     * 比较系统时钟并输出结果。
     */
    public void checkClock() {
        // Three outcomes are possible: clock set back, same millisecond, or time moved forward.
        long checkpoint = System.currentTimeMillis();
        if (System.currentTimeMillis() < checkpoint) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == checkpoint) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * 抛出包装为运行时异常的错误。
     */
    public void throwError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 抛出包装为运行时异常的错误。
     */
    public void throwErrorTwo() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 抛出包装为运行时异常的错误。
     */
    public void throwErrorThree() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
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
    public void pauseBriefly() {
        // Counts i from 0 to 9 with an empty body and no side effects, so it guarantees no
        // measurable pause.
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * 空循环。
     */
    public void pauseAgain() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
