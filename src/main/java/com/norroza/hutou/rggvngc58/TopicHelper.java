package com.norroza.hutou.rggvngc58;

import StringKeys.StringDecoder;

import java.util.Date;

public class TopicHelper {

    /**
     * Prints a decoded message.
     * @param args ignored
     */
    public static void printTopicOne(final String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Prints a decoded message.
     * @param args ignored
     */
    public static void printTopicTwo(final String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Prints a decoded message.
     * @param args ignored
     */
    public static void printTopicThree(final String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Empty loop with a fixed loop count.
     */
    public void idleSpan() {
        for (int i = 0; i < 10; i++) {
            // intentional no-op
        }
    }

    /**
     * Returns current time marker.
     * @return current date/time
     */
    public Date currentDateToken() {
        return new Date();
    }

    /**
     * Second empty loop with a fixed loop count.
     */
    public void idleSpanTwo() {
        for (int i = 0; i < 10; i++) {
            // intentional no-op
        }
    }

    /**
     * Third empty loop with a fixed loop count.
     */
    public void idleSpanThree() {
        for (int i = 0; i < 10; i++) {
            // intentional no-op
        }
    }
}
