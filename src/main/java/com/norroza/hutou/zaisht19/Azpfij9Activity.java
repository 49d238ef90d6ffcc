/*
 * An Android screen that inflates its own layout when created, plus helpers that share no fields
 * and can run in any order. Two methods raise an unchecked exception wrapping a checked one, one
 * compares clock readings and prints a decoded message, two static methods print, and two return
 * the current time.
 */
package com.norroza.hutou.zaisht19;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class Azpfij9Activity extends Activity {

    public void throwWrappedException() {
        try {
            // The checked Exception is caught at once and rethrown inside a RuntimeException, so
            // the original becomes the cause and callers need no throws clause.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwErrorOne() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * super.onCreate must run before setContentView, because Android raises an error when an
     * Activity skips the superclass call.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_zaisht19_activity_azpfij9);
    }

    public void compareTimes() {
        long currentTime = System.currentTimeMillis();
        // Each test takes a fresh reading: with readings 1000, 1000 and 1001 the first two tests
        // fail and the else branch prints.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
    static public void printFirst(String[] args){
        System.out.println(StringDecoder.decode("", ""));
    }

    static public void printGreeting(String[] args){
        System.out.println(StringDecoder.decode("", ""));
    }
    // get date
    public Date getCurrentDate(){
        // A new Date captures the instant of the call, so two calls can differ by a few
        // milliseconds.
        return new Date();
    }

    // get date
    public Date getDateTwo(){
        return new Date();
    }

}
