/*
 * Shows a fixed layout when Android creates the activity; the other helpers share no state, and
 * onCreate calls none of them.
 */
package com.norroza.hutou.misc;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import strings.StringDecoder;

import java.util.Date;

public class BlankActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate before anything else, and skipping it makes the
        // framework throw SuperNotCalledException.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.wef_com_norroza_hutou_wsaapnb39_activity_rgbdsa0);
    }

    public void checkClockAdvance() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.get("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.get("", ""));
        } else {
            System.out.println(StringDecoder.get("", ""));
        }
    }

    public void throwWrappedAlert() {
        try {
            throw new Exception(StringDecoder.get("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedCause() {
        try {
            throw new Exception(StringDecoder.get("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.get("", ""));
    }

    public Date currentDate() {
        return new Date();
    }

    public void pauseBriefly() {
        // The empty body makes this loop only count i from 0 to 10, so it adds no reliable delay.
        for (int i = 0; i < 10; i++) {
            // pause briefly
        }
    }

    public void waitBriefly() {
        for (int i = 0; i < 10; i++) {
            // wait briefly
        }
    }

}
