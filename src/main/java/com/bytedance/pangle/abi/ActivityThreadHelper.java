/*
 * Lazily obtains one process-wide instance by calling a static method, found by reflection, on a
 * class whose name is decoded at runtime, and caches it in a static field. getActivityThread first
 * tries the call on the calling thread. If that yields null and the caller is not on the main
 * thread, it posts the same call to the main looper and blocks for up to five seconds. The posted
 * task stores its result through setActivityThread and reads the class through
 * getActivityThreadClass, so the first step must already have loaded that class. Every failure is
 * reported and leaves the value null.
 */
package com.bytedance.pangle.abi;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.MethodUtils;

import strings.StringDecoder;

/**
 * Lazily obtains and caches an instance through a static method found by reflection.
 */
public class ActivityThreadHelper {
    /**
     * Cached result; once it is non-null, later calls return it without any reflection.
     */
    private static Object activityThread;
    private static Class activityThreadClass;

    /**
     * Returns its argument, so the main-thread task can store the value and pass it on in one
     * call.
     */
    public static Object setActivityThread(Object instance) {
        activityThread = instance;
        return instance;
    }

    public static final Object getActivityThread() {
        if (activityThread == null) {
            try {
                synchronized (ActivityThreadHelper.class) {
                    // Checked again inside the class lock, so concurrent first callers run the
                    // reflective call only once.
                    if (activityThread == null) {
                        if (activityThreadClass == null) {
                            activityThreadClass = Class.forName(StringDecoder.decode("", ""));
                        }
                        activityThread = MethodUtils.invokeStaticMethod(activityThreadClass,
                                StringDecoder.decode("", ""));
                    }
                    // Off the main thread, retry on the main looper and wait up to 5 seconds for it
                    if (activityThread == null && Looper.myLooper() != Looper.getMainLooper()) {
                        final Object lock = new Object();
                        // Posting from the main thread would block the very looper that must run
                        // the task, which is why the condition above excludes that case.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public final void run() {
                                try {
                                    setActivityThread(MethodUtils.invokeStaticMethod(getActivityThreadClass(),
                                            StringDecoder.decode("", "")));
                                } catch (Exception e) {
                                    ZeusLogger.errReport(StringDecoder.decode("", ""),
                                            StringDecoder.decode("", ""), e);
                                } finally {
                                    // Notifies in finally, so a waiting caller wakes whether the
                                    // call succeeded or threw.
                                    synchronized (lock) {
                                        lock.notify();
                                    }
                                }
                            }
                        });
                        // Skips the wait when the main-thread task has already stored a value.
                        if (activityThread == null) {
                            synchronized (lock) {
                                try {
                                    // On timeout or interrupt the method falls through and returns
                                    // whatever is stored, which may be null.
                                    lock.wait(5000);
                                } catch (InterruptedException e) {
                                    ZeusLogger.errReport(StringDecoder.decode("", ""),
                                            StringDecoder.decode("", ""), e);
                                }
                            }
                        }
                    }
                }


            } catch (Exception e) {
                ZeusLogger.errReport(StringDecoder.decode("", ""), StringDecoder.decode
                        ("", ""), e);
            }
        }
        return activityThread;
    }


    public static Class getActivityThreadClass() {
        return activityThreadClass;
    }

}
