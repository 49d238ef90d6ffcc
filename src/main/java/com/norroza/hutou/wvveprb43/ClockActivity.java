/*
 * An Android activity that inflates one layout when created and offers static print helpers, an
 * empty loop and several methods that each return a fresh Date for the current moment.
 */
package com.norroza.hutou.wvveprb43;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class ClockActivity extends android.app.Activity {

    @Override
    public void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.wef_com_norroza_hutou_wvveprb43_activity_ecbpki8);
    }

    public static void printClockFace(String[] args) {
        java.lang.System.out.println(StringDecoder.decode("", ""));
    }

    public static void printClockHands(String[] args) {
        java.lang.System.out.println(StringDecoder.decode("", ""));
    }

    public java.util.Date startTime() {
        return new java.util.Date();
    }

    /**
     * Counts i from 0 to 9 with an empty body and changes no state.
     */
    public void tickDelay() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public java.util.Date lastTime() {
        return new java.util.Date();
    }

    public java.util.Date currentDate() {
        return new java.util.Date();
    }

    public java.util.Date endTime() {
        return new java.util.Date();
    }
}
