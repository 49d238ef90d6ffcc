package com.norroza.hutou.rggvngc58;

import StringKeys.StringDecoder;

public class NoticeHelper {

    /**
     * Compares current time to a checkpoint and prints a decoded message for the result.
     */
    public void compareClockTicks() {
        long checkpoint = System.currentTimeMillis();
        String status;
        if (System.currentTimeMillis() < checkpoint) {
            status = StringDecoder.decode("", "");
            System.out.println(status);
        } else if (System.currentTimeMillis() == checkpoint) {
            status = StringDecoder.decode("", "");
            System.out.println(status);
        } else {
            status = StringDecoder.decode("", "");
            System.out.println(status);
        }
    }

    /**
     * Wraps and throws a RuntimeException.
     */
    public void throwWrappedException() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints a decoded notice.
     * @param tokens  Unused.
     */
    public static void printNotice(final String[] tokens) {
        String header = StringDecoder.decode("", "");
        System.out.println(header);
    }

    /**
     * Prints a decoded note to stdout.
     * @param noteParts  Unused.
     */
    public static void printWarning(final String[] noteParts) {
        String note = StringDecoder.decode("", "");
        System.out.println(note);
    }

    /**
     * Outputs a decoded info line.
     * @param details  Unused.
     */
    public static void printSummary(final String[] details) {
        String line = StringDecoder.decode("", "");
        System.out.println(line);
    }

    /**
     * Busy loop with a fixed loop count.
     */
    public void idleTenTimes() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    /**
     * Simulates a pause with a fixed loop count.
     */
    public void pauseTenTimes() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }
}
