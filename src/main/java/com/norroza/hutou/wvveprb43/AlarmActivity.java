/*
 * An Android activity that inflates one layout when created and holds standalone helpers that
 * throw wrapped exceptions, print decoded text or return the current time; it has no fields, so no
 * call order matters.
 */
package com.norroza.hutou.wvveprb43;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class AlarmActivity extends android.app.Activity {

    /**
     * The checked Exception is caught at once and rethrown as the cause of a RuntimeException, so
     * callers need no throws clause; the method never returns normally.
     */
    public void throwAlarmError() {
        try {
            throw new java.lang.Exception(StringDecoder.decode("", ""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }
    public void throwSnoozeError() {
        try {
            throw new java.lang.Exception(StringDecoder.decode("", ""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }

    public void throwDismissError() {
        try {
            throw new java.lang.Exception(StringDecoder.decode("", ""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }
    @Override
    public void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.wef_com_norroza_hutou_wvveprb43_activity_pslicg6);
    }

    /**
     * Prints the result of StringDecoder.decode to standard output; the args array is never read.
     */
    public static void printAlarmOne(String[] args) {
        java.lang.System.out.println(StringDecoder.decode("", ""));
    }
    public static void printAlarmTwo(String[] args) {
        java.lang.System.out.println(StringDecoder.decode("", ""));
    }

    public java.util.Date alarmDate() {
        return new java.util.Date();
    }

    public java.util.Date snoozeDate() {
        return new java.util.Date();
    }
}
