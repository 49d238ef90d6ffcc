/*
 * An Android screen that inflates its layout in onCreate and carries stateless helpers. Two
 * methods return a fresh Date at the current time and four static methods print decoded strings.
 * One method never returns normally because it wraps a checked exception in an unchecked one.
 */
package com.norroza.hutou.timing;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, as Android requires, before setContentView inflates the
        // layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_knnbpw22_activity_ljcpea0);
    }

    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Like getCurrentDate, it returns a new Date at call time rather than a stored value, so two
     * calls can differ.
     */
    public Date getStartDate() {
        return new Date();
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printStatus(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printGreeting(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void throwWrappedException() {
        try {
            // Never returns normally: the checked Exception becomes the cause of the thrown
            // RuntimeException.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
