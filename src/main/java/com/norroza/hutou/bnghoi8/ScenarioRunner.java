/*
 * Independent helpers. Two methods always throw wrapped exceptions, and three methods compare a
 * stored clock reading with later ones and print one of three decoded messages. One static method
 * prints one decoded line, and one returns the current time. No fields exist, so results depend
 * only on the clock at call time.
 */
package com.norroza.hutou.bnghoi8;

import strings.StringDecoder;

import java.util.Date;

public class ScenarioRunner {

    /**
     * The checked Exception is wrapped so that the method needs no throws clause. Callers see a
     * RuntimeException whose cause carries the decoded message.
     */
    public void failFirst() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failSecond() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void checkTimeOne() {
        // Each condition reads the clock afresh. With time1 at 2000, a read of 2000 for the first
        // test and 2000 for the second prints the middle message.
        long time1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < time1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == time1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkTimeTwo() {
        long time1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < time1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == time1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }



    /**
     * The last branch prints whenever the clock has moved past time1 by the third read, including
     * when the second read was still equal.
     */
    public void checkTimeThree() {
        long time1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < time1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == time1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void showNote(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * The Date reflects the moment of the call.
     */
    public Date stampNow() {
        return new Date();
    }
}
