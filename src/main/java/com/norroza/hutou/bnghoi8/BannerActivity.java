/*
 * Activity that shows one fixed layout when it is created, plus static helpers that each print one
 * decoded line to standard output and instance helpers that return the current time or run an
 * empty loop. None of the members share state, and none depend on the order in which they are
 * called.
 */
package com.norroza.hutou.bnghoi8;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import strings.StringDecoder;

import java.util.Date;

public class BannerActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass call to run first in onCreate, and the activity fails to
        // start without it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_bnghoi8_activity_crlsag6);

    }

    /**
     * The args array is never read, so null or an empty array behaves the same.
     */
    public static void printHeader(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
    public static void printFooter(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
    public static void printTitle(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
    public static void printSubtitle(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Each call builds a new Date that holds the moment of construction, to the millisecond.
     */
    public Date createDate() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9 with an empty body, so it changes no state and returns nothing.
     */
    public void spinWait() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
