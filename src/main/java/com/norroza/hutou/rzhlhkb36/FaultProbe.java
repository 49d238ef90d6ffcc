/*
 * Gathers two methods that always throw a RuntimeException wrapping a checked Exception, two
 * static printers, an empty ten-step loop and two methods returning a new Date; there are no
 * fields.
 */
package com.norroza.hutou.rzhlhkb36;

import StringKeys.StringDecoder;

import java.util.Date;

public class FaultProbe {
                               public void throwWrapped() {
        try {
            // The message comes from StringDecoder. The caught exception becomes the cause of the
            // RuntimeException thrown below, so callers reach it through getCause().
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception simErr) {
            throw new RuntimeException(simErr);
        }
    }

                        public void rethrowWrapped() {
        try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception simErr) {
            throw new RuntimeException(simErr);
        }
    }

                        public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("",""));
    }

                                             public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("",""));
    }

                        public void spinLoop() {
        for (int index = 0; index < 10; index++) {
        }
    }

    
                        public Date currentDate() {
        return new Date();
    }

                        public Date createDate() {
        return new Date();
    }


}
