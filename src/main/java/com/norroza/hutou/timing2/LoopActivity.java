/*
 * An Android screen that sets its layout in onCreate and offers clock checks, one-line printers
 * and empty loops, none touching shared state. The clock checks compare new
 * System.currentTimeMillis readings to a baseline and print what StringDecoder.decode returns for
 * the branch taken.
 */
package com.norroza.hutou.timing2;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import strings.StringDecoder;

public class LoopActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_mtqbzo14_activity_vyytdb1);
    }

    /**
     * 对比两个时钟时间大小
     */
    public void compareClock() {
        long timestamp1 = System.currentTimeMillis();

        // Less-than is reached only if the wall clock is set back; the else-if makes another
        // reading, so a tie here can still end in the else branch.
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
     * 输出一条消息
     */
    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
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
     * 输出一条消息
     */
    public static void printToday(String[] args) {
        // Prints a single line, the same way printMessage does.
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * 空循环
     */
    public void pauseLoop() {
        for (int i = 0; i < 10; i++) {
            // 空循环
        }
    }

    /**
     * 空循环
     */
    public void idleWait() {
        // Ten empty iterations, like spinDelay and pauseLoop; nothing outside the loop changes.
        for (int i = 0; i < 10; i++) {
            // 空循环
        }
    }
}
