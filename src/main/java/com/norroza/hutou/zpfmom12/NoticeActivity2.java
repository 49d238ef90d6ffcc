/*
 * An activity that, when created, only inflates one layout; none of its other methods is called
 * from onCreate. The print methods ignore their array argument and write one decoded text to
 * standard output. The throw methods raise a checked Exception and rethrow it wrapped in a
 * RuntimeException, so callers get an unchecked exception that carries the checked one as its
 * cause.
 */
package com.norroza.hutou.zpfmom12;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import decoder.StringDecoder;

import java.util.Date;

public class NoticeActivity2 extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The platform requires this super call before the activity does anything else; without it
        // the activity fails to start.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_zpfmom12_activity_xsuneh7);

    }

    public void waitCycles() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public Date createStamp() {
        return new Date();
    }

    public static void printDivider(String[] divider) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void throwIssue() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void printFooter(String[] footer) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void throwFault() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void printHeader(String[] title) {
        System.out.println(StringDecoder.decode("", ""));
    }
}
