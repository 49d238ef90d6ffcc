/*
 * An Android activity that inflates one layout in onCreate and also carries independent helpers: a
 * method that never returns normally, a clock check printing one of three lines, two static
 * printers, date getters and an empty loop. The helpers share no fields and none calls another.
 */
package com.norroza.hutou.samples;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

/**
 * 输出示例页面的 Activity。
 */
public class BannerSampleActivity extends Activity {

    /**
     * 抛出包装为运行时异常的错误。
     */
    public void throwError() {
        // Raising and catching a checked Exception here lets the method leave with an unchecked
        // RuntimeException, so callers need no throws clause; the caught exception is kept as its
        // cause.
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Activity 创建时调用。
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass call before the layout is set; skipping it makes the
        // framework throw.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_cflcqj9_activity_lxmnwj9);
    }

    /**
     * 比较系统时钟并输出结果。
     */
    public void checkClock() {
        long checkpoint = System.currentTimeMillis();
        // The second read is compared against the first and is smaller only if the wall clock was
        // set back between the two reads.
        if (System.currentTimeMillis() < checkpoint) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == checkpoint) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * 输出消息。
     * @param args 参数
     */
    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * 输出消息。
     * @param args 参数
     */
    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * 获取当前日期。
     * @return 当前日期
     */
    public Date currentDate() {
        return new Date();
    }

    /**
     * 获取当前日期。
     * @return 当前日期
     */
    public Date currentDateTwo() {
        return new Date();
    }

    /**
     * 空循环。
     */
    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
