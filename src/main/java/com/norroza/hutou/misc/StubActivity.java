/*
 * Displays a fixed layout when Android creates the activity. The clock comparisons, static
 * printers, Date factory and empty loop beside it share no state, and onCreate calls none of them.
 */
package com.norroza.hutou.misc;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import strings.StringDecoder;

import java.util.Date;

public class StubActivity extends Activity {

    public void checkClockShift() {
        long startTime = System.currentTimeMillis();
        // The clock is read again for each condition, so a backward step after startTime selects
        // this branch and a same-millisecond reading selects the next.
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.get("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.get("", ""));
        } else {
            System.out.println(StringDecoder.get("", ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first, because Android's Activity throws SuperNotCalledException if
        // super.onCreate is skipped.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource and makes it this activity's view hierarchy.
        this.setContentView(R.layout.wef_com_norroza_hutou_wsaapnb39_activity_phutdg6);
    }

    public void compareClockSkew() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.get("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.get("", ""));
        } else {
            System.out.println(StringDecoder.get("", ""));
        }
    }

    public static void printFooter(String[] args) {
        System.out.println(StringDecoder.get("", ""));
    }

    public static void printSummary(String[] args) {
        System.out.println(StringDecoder.get("", ""));
    }

    public static void printDetails(String[] args) {
        System.out.println(StringDecoder.get("", ""));
    }

    public Date createTimestamp() {
        return new Date();
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
            // idle loop
        }
    }

}
