package com.norroza.hutou.rtkgxrc69;

import strings.StringDecoder;

public class ErrorDemo {

    public static void printHeader(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    
    public void throwWrappedOnce() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }



    public void throwWrappedTwice() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printNotice(String[] o) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void pauseShort() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseLong() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseMedium() {
        for (int i = 0; i < 10; i++) {
        }
    }

}
