/*
 * Shows one screen, with its layout set in onCreate, and offers helpers that share no state: two
 * identical clock comparisons that print decoded messages, three methods that always end in a
 * RuntimeException and two empty loops. The failing methods end any caller that does not catch the
 * unchecked exception.
 */
package com.norroza.hutou.screens;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class FaultCheckActivity extends Activity {
    /**
     * Start is read once and later reads are compared against it. Separate reads for the two tests
     * mean a read of start, then start plus one, reaches the last branch.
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

    public void spinLoop() {
        for(int i = 0; i < 10; i++) {}
    }

    /**
     * The wrap turns the checked Exception into an unchecked one, so the method signature needs no
     * throws clause.
     */
    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch(Exception x) {
            throw new RuntimeException(x);
        }
    }

    /**
     * Same three-way comparison as checkClockSkew, and just as likely to print the middle message
     * when the reads share a millisecond.
     */
    public void checkClockDrift() {
        long start = System.currentTimeMillis();
        if(System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        }else if(System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        }else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * The framework calls this on creation; the super call has to come first, before the layout is
     * inflated.
     */
    @Override 
            public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_hrxflu20_activity_zztxyd3); 
            }

    /**
     * Behaves exactly like failWrapped and throwWrapped; callers must expect a RuntimeException
     * whose cause is a plain Exception.
     */
    public void failWrappedAlt() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch(Exception x) {
            throw new RuntimeException(x);
        }
    }

    public void failWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch(Exception x) {
            throw new RuntimeException(x);
        }
    }

    public void spinWait() {
        for(int i = 0; i < 10; i++) {}
    }

}
