/*
 * A plain class with no state. One method always throws a RuntimeException that wraps a checked
 * Exception, three loop ten times with empty bodies, and three return a fresh Date of the current
 * time.
 */
package com.norroza.hutou.pkjbfsb44;

import StringKeys.StringDecoder;

public class SampleModel {

    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            // Wrapping removes the need for a throws clause on the method signature.
            throw new RuntimeException(e);
        }
    }

    public java.util.Date currentDate() {
        return new java.util.Date();
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {
            
        }
    }

    public java.util.Date timestampNow() {
        return new java.util.Date();
    }

    public void idleCount() {
        for (int i = 0; i < 10; i++) {
            
        }
    }

    public void pauseCycle() {
        for (int i = 0; i < 10; i++) {
            
        }
    }

    public java.util.Date nowDate() {
        return new java.util.Date();
    }
}
