package com.norroza.hutou.pkjbfsb44;

import StringKeys.StringDecoder;

public class SampleRunner {

    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public java.util.Date currentDate() {
        return new java.util.Date();
    }

    public void spinLoop() {
        for (int i1 = 0; i1 < 10; i1++) {
            
        }
    }

    public void idleCount() {
        for (int i1 = 0; i1 < 10; i1++) {
            
        }
    }

    public void pauseCycle() {
        for (int i1 = 0; i1 < 10; i1++) {
            
        }
    }
}
