/*
 * An Android screen that shows one layout once created and holds helpers outside its lifecycle.
 * Five methods save a wall-clock reading and compare it with fresh readings, printing the string
 * from StringDecoder.decode for an earlier, equal or later result. One method always throws an
 * unchecked exception wrapping a checked one, and one returns a new Date. None reads or writes a
 * field, so they can run in any order.
 */
package com.norroza.hutou.rjmnsa0;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class TickActivity extends Activity {

    /**
     * The two tests read the clock separately. If the less-than read is 700 against an anchor of
     * 700 and the equality read is 701, control falls through to the last branch.
     */
    public void checkClockPhase() {
        long anchorTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < anchorTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == anchorTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * The RuntimeException keeps the checked Exception as its cause, so handlers catching
     * RuntimeException can still reach it.
     */
    public void throwWrappedIssue() {
        try {
            // 故意抛异常
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A reading earlier than startTime is possible only if the system clock is changed between
     * reads.
     */
    public void checkClockOffset() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkClockTick() {
        long previousClock = System.currentTimeMillis();
        if (System.currentTimeMillis() < previousClock) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == previousClock) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkClockRate() {
        long anchorTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < anchorTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == anchorTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * The framework requires super.onCreate. The layout set here becomes the content view, and it
     * is set again whenever the screen is recreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_rjmnsa0_activity_czsyjj9);
    }


    /**
     * Same comparison as checkClockPhase, against its own saved reading.
     */
    public void checkClockWindow() {
        long windowTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < windowTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == windowTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Returns a new Date set to the time of the call.
     */
    public Date buildTickDate() {
        return new Date();
    }

}
