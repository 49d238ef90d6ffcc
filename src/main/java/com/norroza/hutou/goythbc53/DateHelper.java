package com.norroza.hutou.goythbc53;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateHelper {
    public void throwFailure() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date startDate() {
        Date now = new Date();
        return now;
    }

    public Date deadlineDate() {
        Date now = new Date();
        return now;
    }

    public static void printDetails(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date releaseDate() {
        Date now = new Date();
        return now;
    }

    public void throwCrash() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception E) {
            throw new RuntimeException(E);
        }
    }

    public Date endDate() {
        Date now = new Date();
        return now;
    }
}
