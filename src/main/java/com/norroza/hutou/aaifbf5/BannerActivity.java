/*
 * An Android screen that shows its own layout resource when it is created. It also holds
 * standalone helpers that print a decoded message, throw an unchecked wrapper exception, run empty
 * loops, return the current time as a Date and compare two clock readings. The helpers share no
 * fields and do not depend on onCreate, so they can be called in any order.
 */
package com.norroza.hutou.aaifbf5;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

/**
 * 加载自身布局的页面，另含时钟比较、异常包装、空循环与日期获取方法。
 */
public class BannerActivity extends Activity {

    /**
     * 设置页面布局。
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The Activity superclass call comes first, because Android rejects an onCreate override
        // that skips it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_aaifbf5_activity_wxpard3);
    }
    
    /** 打印一条解码后的信息。 */
    public static void printBanner(final String[] args) {
        // The args parameter is never read, so a caller may pass null and the output depends only
        // on what the decoder returns.
        System.out.println(StringDecoder.decode("", ""));
    }

    /** 抛出经 RuntimeException 包装的异常。 */
    public void throwWrappedFault() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            // The checked exception is kept as the cause, so this method always ends by throwing,
            // and callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    public void pauseInterval() {
        // Ten iterations with an empty body, with no effect beyond the time spent.
        for (int i = 0; i < 10; i++) {
            // 空转
        }
    }

    public void pauseBrief() {
        for (int i = 0; i < 10; i++) {
            // 空转
        }
    }

    /** 当前日期时间戳。 */
    public Date currentDateStamp() {
        return new Date();
    }

    public void pauseCycle() {
        for (int i = 0; i < 10; i++) {
            // 空转
        }
    }

    /** 先后读取时钟，并按比较结果打印不同信息。 */
    public void checkClockOrder() {
        long beforeSnapshot = System.currentTimeMillis();
        // The first branch is taken only if the wall clock was set back between the two reads.
        if (System.currentTimeMillis() < beforeSnapshot) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == beforeSnapshot) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

}
