/*
 * An Android screen that sets one layout on creation, plus helpers with no shared state: empty
 * ten-step loops, a current-time getter, two methods that end in a RuntimeException and two static
 * printers of StringDecoder.read results.
 */
package com.norroza.hutou.zawlqab26;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class LoginActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView, and Android throws
        // SuperNotCalledException without it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_zawlqab26_activity_khjanh7);
    }

    public void idleLoginA() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date getLoginDate() {
        return new Date();
    }

    public void idleLogin() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void throwLoginError() {
        try {
            throw new Exception(StringDecoder.read("", ""));
        } catch (Exception ex) {
            // The catch wraps the checked Exception, so the decoded message sits in the cause of
            // the RuntimeException.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Same wrapping as throwLoginError; no path returns normally.
     */
    public void raiseLoginFailure() {
        try {
            throw new Exception(StringDecoder.read("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * args is not read by either printer.
     */
    public static void printLoginFooter(String[] args) {
        System.out.println(StringDecoder.read("", ""));
    }

    public static void printLoginBanner(String[] args) {
        System.out.println(StringDecoder.read("", ""));
    }

}
