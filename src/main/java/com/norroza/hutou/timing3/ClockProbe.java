/*
 * A class with no fields, whose methods each stand alone. One prints a decoded banner and one
 * returns the current time. One compares a kept clock reading with fresh readings to choose one of
 * three messages. The rest loop ten times or always throw an unchecked exception.
 */
package com.norroza.hutou.timing3;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockProbe {
    public ClockProbe() {}

    /**
     * args is never read; the only effect is one decoded line on standard output.
     */
    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode("",""));
    }

    public Date getStartDate() {
        return new Date();
    }

    public void spinWait() {
                for (int cycle = 0; cycle < 10; cycle++) {
                }
            }

    public void warmUp() {
                for (int pass = 0; pass < 10; pass++) {
                }
            }

    public void settle() {
                for (int round = 0; round < 10; round++) {
                }
            }

    public void throwWrapped() {
                try {
                    // Caught immediately below, so callers only ever see a RuntimeException
                    // wrapping this exception as its cause.
                    throw new java.lang.Exception(StringDecoder.decode("",""));
                } catch (java.lang.Exception e) {
                    throw new java.lang.RuntimeException(e);
                }
            }

    public void compareClockTime() {
                // start is read once, but the less-than and equals tests each take a new reading,
                // so they may compare different instants.
                final long start = System.currentTimeMillis();

                if (System.currentTimeMillis() < start) {
                    System.out.println(StringDecoder.decode("",""));
                } else if (System.currentTimeMillis() == start) {
                    System.out.println(StringDecoder.decode("",""));
                } else {
                    System.out.println(StringDecoder.decode("",""));
                }
            }
}
