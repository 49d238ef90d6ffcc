/*
 * Shows one screen from the layout set in onCreate, and adds helpers with no shared fields: static
 * printers for decoded text, a three-way clock comparison, a Date factory and two empty loops.
 * Nothing in onCreate calls the helpers, so each runs only when invoked.
 */
package com.norroza.hutou.screens;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class NoticeActivity extends Activity {
    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * The reads after start are separate calls, so the later read can differ from the first; a
     * backward clock step is the only way into the first branch.
     */
    public void checkClockSkew() {
        long start = System.currentTimeMillis();
        if(System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        }else if(System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        }else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinLoop() {
        for(int i = 0; i < 10; i++) {}
    }

    public Date currentDate() {
        return new Date();
    }

    public static void printHint(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinWait() {
        for(int i = 0; i < 10; i++) {}
    }

    /**
     * setContentView inflates the layout, so views from it exist only after this line runs.
     */
    @Override 
            public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_hrxflu20_activity_tiywcg6); 
            }

}
