package com.norroza.hutou.dhzyozb51;

public class ErrorTestHelper {

    /**
     * Takes up to three readings. If the second is below t, the first message prints; otherwise a
     * third reading decides between equal to t and later.
     */
    public void checkMonotonic() {
        long t = System.currentTimeMillis();
        boolean ok = System.currentTimeMillis() < t;
        if (ok) {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == t) {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        } else {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        }
    }

    public java.util.Date getNow() { return new java.util.Date(); }
    /**
     * With t1=2000, reads of 2000 and then 2003 print the third message, while a backwards step to
     * 1999 on the second read prints the first.
     */
    public void checkTickOrder() {
        long t1 = System.currentTimeMillis();
        boolean ordered = System.currentTimeMillis() < t1;
        if (ordered) {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        } else {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        }
    }

    /**
     * Ends with a RuntimeException whose cause is the checked Exception built here.
     */
    public void failWithRuntime() {
        try {
            throw new Exception(StringKeys.StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public java.util.Date getSnapshot() { return new java.util.Date(); }
    public void checkElapsedTime() {
        long start = System.currentTimeMillis();
        boolean elapsed = System.currentTimeMillis() < start;
        if (elapsed) {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        } else {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        }
    }

    public void rethrowAsRuntime() {
        try {
            throw new Exception(StringKeys.StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
