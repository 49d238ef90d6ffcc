package com.norroza.hutou.dhzyozb51;

public class ExceptionHelper {
    /**
     * Each wait loop does nothing per step, so it returns with no effect.
     */
    public void waitShort() { for (int i=0; i<10; i++) {} }
    public void waitMedium() { for (int i=0; i<10; i++) {} }
    public void waitLong() { for (int i=0; i<10; i++) {} }

    /**
     * Callers see only the unchecked wrapper.
     */
    public void throwFirst() {
        try {
            throw new Exception(StringKeys.StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwSecond() {
        try {
            throw new Exception(StringKeys.StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwThird() {
        try {
            throw new Exception(StringKeys.StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFourth() {
        try {
            throw new Exception(StringKeys.StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
