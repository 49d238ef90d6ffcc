/*
 * An Android screen that inflates its layout in onCreate. It also holds independent helpers: three
 * methods that always throw a RuntimeException wrapping a checked exception, three methods
 * returning a new Date for the current moment, and a clock comparison that prints one of three
 * messages. None of them reads or writes fields, so call order does not matter.
 */
package com.norroza.hutou.aaifbf5;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

/**
 * 加载自身布局的页面，另含时钟比较、异常包装与日期获取方法。
 */
public class TimestampActivity extends Activity {

    /**
     * 设置页面布局。
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate to run first, before the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_aaifbf5_activity_xagrij9);
    }
    
    /** 抛出经 RuntimeException 包装的异常。 */
    public void throwWrappedTrouble() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            // The original exception is kept as the cause, so stack traces show both the wrapper
            // and the decoded message.
            throw new RuntimeException(e);
        }
    }

    /** 当前时间标记。 */
    public Date currentTimeMark() {
        // Each call returns a separate Date taken at call time, so values from successive calls
        // never decrease unless the wall clock is set back.
        return new Date();
    }

    /** 当前日期时间戳。 */
    public Date currentStamp() {
        return new Date();
    }

    /** 抛出经 RuntimeException 包装的异常。 */
    public void throwWrappedSnag() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** 抛出经 RuntimeException 包装的异常。 */
    public void throwWrappedOops() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** 当前日期。 */
    public Date currentDateTick() {
        return new Date();
    }

    /** 先后读取时钟，并按比较结果打印不同信息。 */
    public void checkClockDelta() {
        // Three clock reads may be involved. With a snapshot of 2000 and later reads of 2000 and
        // then 2001, the else branch prints even though the first comparison saw no change.
        long beforeSnapshot = System.currentTimeMillis();
        if (System.currentTimeMillis() < beforeSnapshot) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == beforeSnapshot) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

}
