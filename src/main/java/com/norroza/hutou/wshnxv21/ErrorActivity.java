package com.norroza.hutou.wshnxv21;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

/**
 * Activity that shows a fixed layout.
 */
public class ErrorActivity extends Activity {


    public static void printMessage(String[] implode) {
        System.out.println(StringDecoder.decode("", ""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_wshnxv21_activity_kpdbvb1);
    }

    public Date createDate() {
        return new Date();
    }


    public static void printLine(String[] implode) {
        System.out.println(StringDecoder.decode("", ""));
    }


    /**
     * Always throws a RuntimeException that wraps a checked exception.
     */
    public void throwNested() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }



    /**
     * Always throws a RuntimeException that wraps a checked exception.
     */
    public void rethrowWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }



    /**
     * Always throws a RuntimeException that wraps a checked exception.
     */
    public void throwNestedAgain() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }



    /**
     * Empty loop; has no effect.
     */
    public void spinDelay() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
