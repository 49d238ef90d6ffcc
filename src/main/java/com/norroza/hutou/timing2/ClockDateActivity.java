/*
 * An Android screen that sets its layout in onCreate and carries three identical clock checks,
 * Date factories and empty-loop helpers, none of which share state. Each check compares fresh
 * System.currentTimeMillis readings with a baseline and prints what StringDecoder.decode returns.
 */
package com.norroza.hutou.timing2;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import strings.StringDecoder;

import java.util.Date;

public class ClockDateActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout resource and makes it the activity's content view; this must follow
        // super.onCreate.
        setContentView(R.layout.wef_com_norroza_hutou_mtqbzo14_activity_vzswrj9);
    }

    /**
     * 对比两个时钟时间大小
     */
    public void compareClock() {
        long timestamp1 = System.currentTimeMillis();

        // If this read equals timestamp1 and the next read in the else-if is one millisecond
        // higher, the else branch prints even though this read matched.
        if (System.currentTimeMillis() < timestamp1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == timestamp1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * 对比两个时钟时间大小
     */
    public void checkClockDrift() {
        long timestamp1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < timestamp1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == timestamp1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * 对比两个时钟时间大小
     */
    public void verifyClockOrder() {
        long timestamp1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < timestamp1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == timestamp1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * 获取当前系统日期
     */
    public Date currentDate() {
        // Each call returns a new mutable Date at millisecond precision, so a caller can change it
        // without affecting other callers.
        return new Date();
    }

    /**
     * 空循环计算单元
     */
    public void spinDelay() {
        for (int i = 0; i < 10; i++) {
            // 空循环
        }
    }

    /**
     * 获取当前时间
     */
    public Date newDate() {
        return new Date();
    }

    /**
     * 空循环
     */
    public void pauseLoop() {
        // Same as spinDelay; the body is empty, so only the loop counter changes.
        for (int i = 0; i < 10; i++) {
            // 空循环
        }
    }
}
