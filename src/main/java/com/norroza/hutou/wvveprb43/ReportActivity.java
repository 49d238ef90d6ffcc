/*
 * An Android activity that inflates one layout when created, plus two methods that throw wrapped
 * exceptions, three static print helpers and two empty ten-step loops; it keeps no state.
 */
package com.norroza.hutou.wvveprb43;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class ReportActivity extends android.app.Activity {

    @Override
    public void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.wef_com_norroza_hutou_wvveprb43_activity_dohsqe4);
    }

    /**
     * The thrown Exception is caught by its own catch block and rethrown inside a
     * RuntimeException, so the method never completes normally.
     */
    public void throwReportError() {
        try {
            throw new java.lang.Exception(StringDecoder.decode("", ""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }

    public void throwExportError() {
        try {
            throw new java.lang.Exception(StringDecoder.decode("", ""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }

    public static void printReportHeader(String[] args) {
        java.lang.System.out.println(StringDecoder.decode("", ""));
    }

    public static void printReportFooter(String[] args) {
        java.lang.System.out.println(StringDecoder.decode("", ""));
    }

    public static void printReportTitle(String[] args) {
        java.lang.System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Runs i from 0 to 9 with an empty body and returns.
     */
    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void pauseMoment() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
