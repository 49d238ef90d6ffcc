package com.norroza.hutou.misc;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import strings.StringDecoder;

import java.util.Date;

public class BlankActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceStateKey) {
        super.onCreate(savedInstanceStateKey);
        this.setContentView(R.layout.wef_com_norroza_hutou_wsaapnb39_activity_rgbdsa0);
    }

    public void checkClockAdvance() {
        long groupKey = System.currentTimeMillis();
        if (System.currentTimeMillis() < groupKey) {
            System.out.println(StringDecoder.get("", ""));
        } else if (System.currentTimeMillis() == groupKey) {
            System.out.println(StringDecoder.get("", ""));
        } else {
            System.out.println(StringDecoder.get("", ""));
        }
    }

    public void throwWrappedAlert() {
        try {
            throw new Exception(StringDecoder.get("", ""));
        } catch (Exception exKey) {
            throw new RuntimeException(exKey);
        }
    }

    public void throwWrappedCause() {
        try {
            throw new Exception(StringDecoder.get("", ""));
        } catch (Exception exKey) {
            throw new RuntimeException(exKey);
        }
    }

    public static void printNotice(String[] argsKey) {
        System.out.println(StringDecoder.get("", ""));
    }

    public Date currentDate() {
        return new Date();
    }

    public void pauseBriefly() {
        for (int iKey = 0; iKey < 10; iKey++) {
            // pause briefly
        }
    }

    public void waitBriefly() {
        for (int iKey = 0; iKey < 10; iKey++) {
            // wait briefly
        }
    }

}
