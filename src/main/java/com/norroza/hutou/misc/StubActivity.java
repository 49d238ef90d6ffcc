package com.norroza.hutou.misc;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import strings.StringDecoder;

import java.util.Date;

public class StubActivity extends Activity {

    public void checkClockShift() {
        long groupKey = System.currentTimeMillis();
        if (System.currentTimeMillis() < groupKey) {
            System.out.println(StringDecoder.get("", ""));
        } else if (System.currentTimeMillis() == groupKey) {
            System.out.println(StringDecoder.get("", ""));
        } else {
            System.out.println(StringDecoder.get("", ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceStateKey) {
        super.onCreate(savedInstanceStateKey);
        this.setContentView(R.layout.wef_com_norroza_hutou_wsaapnb39_activity_phutdg6);
    }

    public void compareClockSkew() {
        long groupKey = System.currentTimeMillis();
        if (System.currentTimeMillis() < groupKey) {
            System.out.println(StringDecoder.get("", ""));
        } else if (System.currentTimeMillis() == groupKey) {
            System.out.println(StringDecoder.get("", ""));
        } else {
            System.out.println(StringDecoder.get("", ""));
        }
    }

    public static void printFooter(String[] argsKey) {
        System.out.println(StringDecoder.get("", ""));
    }

    public static void printSummary(String[] argsKey) {
        System.out.println(StringDecoder.get("", ""));
    }

    public static void printDetails(String[] argsKey) {
        System.out.println(StringDecoder.get("", ""));
    }

    public Date createTimestamp() {
        return new Date();
    }

    public void idleLoop() {
        for (int iKey = 0; iKey < 10; iKey++) {
            // idle loop
        }
    }

}
