package com.evtelin.connect;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evtelin.connect.core.Callback;

import java.util.function.BooleanSupplier;

/** Records how a client call called back (on the main looper), waiting for the client's background thread. */
final class Outcome<T> implements Callback<T> {
    String kind;
    T data;
    Integer code;
    String msg;

    @Override
    public void ok(T data) {
        this.kind = "ok";
        this.data = data;
    }

    @Override
    public void warn(Integer code, String msg) {
        this.kind = "warn";
        this.code = code;
        this.msg = msg;
    }

    @Override
    public void error(Integer code, String msg) {
        this.kind = "error";
        this.code = code;
        this.msg = msg;
    }

    Outcome<T> await() throws InterruptedException {
        idleUntil(() -> kind != null);
        return this;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
