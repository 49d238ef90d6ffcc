/*
 * Prints StringDecoder.decode results through System.out from static and instance methods, and
 * turns a checked Exception into an unchecked one. No state is kept between calls.
 */
package com.norroza.hutou.tirsjxb49;

import decoder.StringDecoder;

/**
 * 类名: ConsoleDemo
 * 包名: com.norroza.hutou.padding
 * 功能: ConsoleDemo 控制台输出示例类，演示 System.out、throw 等用法
 */
public class ConsoleDemo {

    public void throwWrapped() {
        try {
            // The catch handles its own throw, so the method always exits with a RuntimeException
            // whose getCause() is this Exception.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClockTicks() {
        long left = System.currentTimeMillis();
        // With reads of 700 and then 699 the clock went back and the first branch prints;
        // otherwise a third read decides between the equal and later branches.
        if (System.currentTimeMillis() < left) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == left) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void runDemoOne(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void runDemoTwo(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void runDemoThree(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void countToTen() {
        int limit = 10;
        for (int i = 0; i < limit; i++) {
        }
    }

    public void idleTenTimes() {
        int counter = 0;
        int target = 10;
        while (counter < target) {
            counter++;
        }
    }
}
