/*
 * Creates executor threads named from a fixed prefix, a suffix from StringDecoder and a
 * per-factory counter, and resets them to non-daemon and normal priority unless the daemon flag
 * was set.
 */
package com.ss.android.socialbase.downloader.dispatch;

import StringKeys.StringDecoder;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

    private final AtomicInteger counter = new AtomicInteger();
    private final String name;
    private final boolean daemon;

    public NamedThreadFactory(String name_pref) {
        this(name_pref, false);
    }

    public NamedThreadFactory(String name_pref, boolean demon) {
        name = name_pref;
        daemon = demon;
    }

    @Override
    public Thread newThread(Runnable r) {
        // The first thread gets 1, the next gets 2, and no two threads of one factory share a
        // number even when created concurrently.
        int num = counter.incrementAndGet();
        String suffix = StringDecoder.decode("", "");
        String t_name = name + suffix + num;
        Thread th = new Thread(r, t_name);

        // A new Thread inherits daemon status and priority from the thread that creates it.
        if (!daemon){
            if (th.isDaemon()){
                th.setDaemon(false);
            }
            if (th.getPriority() != Thread.NORM_PRIORITY){
                th.setPriority(Thread.NORM_PRIORITY);
            }
        }
        return th;
    }
}
