/*
 * An Android screen that inflates its layout on creation and carries helper methods. One returns
 * the current time as a Date, one prints a decoded string, and one runs a ten-step empty loop. One
 * compares clock readings and prints one of three decoded strings, and three never return normally
 * because they throw an unchecked exception. No fields are kept, so the helpers share no state and
 * need no call order beyond the Activity lifecycle.
 */
package com.norroza.hutou.timing;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate to run before the screen is set up; setContentView then
        // inflates the layout resource.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_knnbpw22_activity_kkjdwg6);
    }

    // 获取当前时间
    public Date getCurrentDate() {
        // Each call builds a new Date set to the current system time in milliseconds, so callers
        // get independent objects.
        return new Date();
    }

    // 打印信息
    public static void printMessage(String[] args) {
        // The args array is never read; the line prints whatever StringDecoder.decode returns,
        // followed by a newline.
        System.out.println(StringDecoder.decode("", ""));
    }

    public void pauseLoop() {
        // Ten iterations with an empty body touch no state, so the method returns with nothing
        // changed.
        for (int i = 0; i < 10; i++) {
            // 空循环
        }
    }

    // 比较时间大小
    public void compareTimeToNow() {
        // The stored reading is the reference, and each branch test below takes its own fresh
        // reading. Example: stored 1000 and a next read of 1000 skip the first branch; a third
        // read of 1000 picks the middle print, while 1001 falls through to the last.
        long currentTimeMillis = System.currentTimeMillis();
        // True only if the clock now reads earlier than the stored value, as when the system time
        // has been set back.
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    // 包装异常
    public void throwWrappedException() {
        // The checked Exception is caught at once and rewrapped, so the method needs no throws
        // clause and never returns normally; getCause on the thrown RuntimeException gives the
        // inner Exception with the decoded message.
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // 包装失败
    public void throwWrappedFailure() {
        // Same wrap-and-rethrow as throwWrappedException above; callers only ever see a
        // RuntimeException.
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // 包装错误
    public void throwWrappedError() {
        // Same wrap-and-rethrow again, so this method never returns normally either.
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
