/*
 * An Android activity that shows one layout and holds four methods that never return normally, two
 * clock checks and a static printer. onCreate is the only method the platform invokes; the others
 * share no state and run only when called directly.
 */
package com.norroza.hutou.samples;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

/**
 * 错误示例页面的 Activity。
 */
public class ErrorSampleActivity extends Activity {

    /**
     * 抛出包装为运行时异常的错误。
     */
    public void throwError() {
        // Any Exception raised inside the try, including one thrown by StringDecoder.decode, is
        // caught and rethrown wrapped in a RuntimeException; an Error would pass through
        // unwrapped.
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
        // Same wrapping as throwError, with a separate call to StringDecoder.decode for the
        // message.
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
        super.onCreate(savedInstanceState);
        // Sets the window content from the layout resource; views in that layout are not available
        // before this line.
        setContentView(R.layout.wef_com_norroza_hutou_cflcqj9_activity_gzfbac2);
    }

    /**
     * 比较系统时钟并输出结果。
     */
    public void checkClockOne() {
        // Reads the clock once as a reference, then again for each comparison, so the result
        // reflects when each read happened.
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
     * 比较系统时钟并输出结果。
     */
    public void checkClockTwo() {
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
    public void throwErrorThree() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 抛出包装为运行时异常的错误。
     */
    public void throwErrorFour() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 输出消息。
     * @param args 参数
     */
    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
}
