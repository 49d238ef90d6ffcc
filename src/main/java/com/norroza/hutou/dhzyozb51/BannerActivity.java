/*
 * Android screen that inflates one fixed layout when created, alongside standalone helpers that
 * print a decoded string, return the current time or throw. The members share no state, so they
 * can be called in any order.
 */
package com.norroza.hutou.dhzyozb51;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

public class BannerActivity extends Activity {
    public java.util.Date getCreatedDate() { return new java.util.Date(); }
    public void idleWait() { for (int i=0; i<10; i++) {} }

    public static void printHeader(String[] data) { System.out.println(StringKeys.StringDecoder.decode("", "")); }

    public static void printBanner(String[] data) { System.out.println(StringKeys.StringDecoder.decode("", "")); }

    /**
     * No path returns normally: the checked Exception is caught and rethrown as the cause of an
     * unchecked RuntimeException.
     */
    public void throwWrapped() {
        try {
            throw new Exception(StringKeys.StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_dhzyozb51_activity_ciowij9);
    }

    public static void printSummary(String[] data) { System.out.println(StringKeys.StringDecoder.decode("", "")); }
    public static void printNotice(String[] data) { System.out.println(StringKeys.StringDecoder.decode("", "")); }

}
