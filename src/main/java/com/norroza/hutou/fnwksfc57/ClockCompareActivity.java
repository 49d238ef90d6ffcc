/*
 * An Android Activity that shows one layout in onCreate and otherwise carries standalone helpers:
 * three methods with the same three-way clock comparison, a method that always throws a wrapped
 * exception, a static printer, a ten-step empty loop and a Date factory. None of the helpers
 * touches the Activity's state or is called from onCreate, so they run in any order.
 */
package com.norroza.hutou.fnwksfc57;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

/**
 * 加载对应布局的 Activity，另含比较时间、抛出异常、打印字符串与返回日期的方法
 */
public class ClockCompareActivity extends Activity {

    /**
     * 检查时间偏移
     */
    public void checkClockSkew() {
        long start = System.currentTimeMillis();
        // Example: start is 5000; if this second read returns 4999 the clock went backwards and
        // the first message prints, otherwise a third read decides between the equal and later
        // branches.
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * 验证调用顺序是否单调递增
     */
    public void verifyMonotonic() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calling the superclass first is required by Android; skipping it makes the framework
        // throw when onCreate returns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_fnwksfc57_activity_hcaukd3);
    }

    /**
     * 比较启动时间与当前时间
     */
    public void compareTimes() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * 抛出一个包装在 RuntimeException 中的异常
     */
    public void raiseFailure() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 打印解码后的字符串
     *
     * @param args 未使用
     */
    public static void printDecodedText(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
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
}
