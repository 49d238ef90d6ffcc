/*
 * An Android activity that sets one layout in onCreate and adds helpers that compare clock
 * readings and print a StringDecoder.decode result, return new Date objects, count to ten, or
 * throw a wrapped exception. It holds no fields, so the helpers share no state.
 */
package com.norroza.hutou.tirsjxb49;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import decoder.StringDecoder;

import java.util.Date;

/**
 * 类名: BlankActivity
 * 包名: com.norroza.hutou.padding
 * 功能: 活动类，加载布局
 */
public class BlankActivity extends Activity {

    public void checkClockTicks() {
        long checkpoint = System.currentTimeMillis();
        // Each test reads the clock again, so the less-than branch runs only if the wall clock
        // moved back. For example, checkpoint 1000 followed by reads of 1000 and then 1001 reaches
        // the final else.
        if (System.currentTimeMillis() < checkpoint) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == checkpoint) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public Date nowDate() {
        return new Date();
    }

    public Date lastModifiedDate() {
        return new Date();
    }

    public void compareClockTicks() {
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
     * Never returns: the checked Exception becomes the cause of a RuntimeException, so callers
     * need no throws clause.
     */
    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_tirsjxb49_activity_brwhbc2);
    }

    public void countToTen() {
        int i = 0;
        int limit = 10;
        while (i < limit) {
            i++;
        }
    }

    public void rethrowWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
