/*
 * An Android screen that inflates its layout in onCreate and also carries helpers with no shared
 * state. They cover three static printers, a method that always throws a wrapped exception, an
 * empty loop and two methods returning the current time as a new Date.
 */
package com.norroza.hutou.aaifbf5;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

/**
 * 加载自身布局的页面，另含打印、异常包装、空循环与日期获取方法。
 */
public class NoticeActivity extends Activity {

    /**
     * 设置页面布局。
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call comes before setContentView, as Android requires in onCreate.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_aaifbf5_activity_xziife4);
    }

    /** 抛出经 RuntimeException 包装的异常。 */
    public void throwWrappedMistake() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            // Because the exception is rethrown unchecked, this method never returns normally.
            throw new RuntimeException(e);
        }
    }

    /** 当前日期标签。 */
    public Date currentDateLabel() {
        return new Date();
    }

    /** 空循环。 */
    public void pauseSpan2() {
        for (int i = 0; i < 10; i++) {
            // 空转
        }
    }

    /** 打印一条解码后的信息。 */
    public static void printNotice(final String[] args) {
        // All three static printers ignore args, so callers may pass null or an empty array with
        // the same result.
        System.out.println(StringDecoder.decode("", ""));
    }

    /** 打印一条解码后的信息。 */
    public static void printAlert(final String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /** 当前日期标记。 */
    public Date currentDateMark() {
        return new Date();
    }

    /** 打印一条解码后的信息。 */
    public static void printHint(final String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

}
