/*
 * An Android screen that inflates its own layout in onCreate. It also carries independent helpers:
 * two static printers that ignore their arguments, a method that always throws a RuntimeException
 * wrapping a checked one, two ten-step empty loops and two clock checks that each print one of
 * three messages. No helper touches fields or depends on the layout having been set.
 */
package com.norroza.hutou.aaifbf5;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

/**
 * 加载自身布局的页面，另含打印、时钟比较、异常包装与空循环方法。
 */
public class ClockCheckActivity extends Activity {

    /**
     * 设置页面布局。
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must run before the layout is set, because Android requires it in
        // every onCreate override.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_aaifbf5_activity_ztmduh7);
    }

    /** 打印一条解码后的信息。 */
    public static void printWarning(final String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /** 抛出经 RuntimeException 包装的异常。 */
    public void throwWrappedNotice() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            // Wrapping turns the checked exception into an unchecked one that keeps it as the
            // cause, so the method never returns normally.
            throw new RuntimeException(e);
        }
    }

    /** 先后读取时钟，并按比较结果打印不同信息。 */
    public void checkClockResult() {
        // One snapshot is taken, but each branch test reads the clock again. With a snapshot of
        // 1000, a first reading of 1000 and a second reading of 1001, neither test matches and the
        // else branch prints.
        long beforeSnapshot = System.currentTimeMillis();
        if (System.currentTimeMillis() < beforeSnapshot) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == beforeSnapshot) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /** 空循环。 */
    public void pauseTick() {
        // The same ten empty iterations as pauseStep, so the two names give no difference in
        // duration.
        for (int i = 0; i < 10; i++) {
            // 空转
        }
    }

    /** 打印一条解码后的信息。 */
    public static void printSummary(final String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /** 先后读取时钟，并按比较结果打印不同信息。 */
    public void checkClockStable() {
        long beforeSnapshot = System.currentTimeMillis();
        if (System.currentTimeMillis() < beforeSnapshot) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == beforeSnapshot) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void pauseStep() {
        for (int i = 0; i < 10; i++) {
            // 空转
        }
    }

}
