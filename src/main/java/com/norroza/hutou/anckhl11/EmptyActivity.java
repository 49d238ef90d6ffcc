/*
 * Defines an Android Activity that shows a fixed layout in onCreate and keeps no fields. Two
 * methods always throw a RuntimeException wrapping a checked Exception. Two static methods print
 * decoded text. logTimeCheck and logTimeComparison take the same steps, printing one of three
 * decoded messages chosen by comparing fresh clock readings with a baseline, and one method
 * returns the current Date.
 */
package com.norroza.hutou.anckhl11;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import strings.StringDecoder;

import java.util.Date;

public class EmptyActivity extends Activity {

    public void raiseFailure(){
        try {
            throw new Exception(StringDecoder.decode("",
                    ""));
        } catch (Exception e){
            // The method never returns normally, and callers see an unchecked exception whose
            // cause is the checked one.
            throw new RuntimeException(e);
        }
    }

    /**
     * The static method ignores args, so null or an empty array behaves the same.
     */
    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("",
                ""));
    }

    public void raiseError(){
        try {
            throw new Exception(StringDecoder.decode("",
                    ""));
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public void logTimeCheck() {
        long currentTimeInMillis = System.currentTimeMillis();

        // This branch is taken only when the wall clock was set back after the baseline read.
        if (System.currentTimeMillis() < currentTimeInMillis) {
            System.out.println(StringDecoder.decode("",
                    ""));
        } else if (System.currentTimeMillis() == currentTimeInMillis) {
            System.out.println(StringDecoder.decode("",
                    ""));
        } else {
            System.out.println(StringDecoder.decode("",
                    ""));
        }
    }

    public void logTimeComparison() {
        long currentTimeInMillis = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTimeInMillis) {
            System.out.println(StringDecoder.decode("",
                    ""));
        } else if (System.currentTimeMillis() == currentTimeInMillis) {
            // With a baseline of 2000, readings of 2000 then 2000 print here, while readings of
            // 2000 then 2001 fall through to the else branch.
            System.out.println(StringDecoder.decode("",
                    ""));
        } else {
            System.out.println(StringDecoder.decode("",
                    ""));
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("",
                ""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass call first, and setContentView then installs the layout
        // as the window content.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_anckhl11_activity_cgirvb1);
    }
}
