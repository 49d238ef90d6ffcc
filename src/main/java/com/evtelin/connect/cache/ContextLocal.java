/*
 * Holds one process-wide Context in a single-slot array so storage code can reach it; setContext
 * must run before any getContext call.
 */
package com.evtelin.connect.cache;

import android.content.Context;

import StringKeys.StringDecoder;

/**
 * Context缓存
 *
 */
public class ContextLocal {

    public static final Context[] contexts = new Context[1];

    public static void setContext(Context context) {
        contexts[0] = context;
    }

    public static Context getContext() {
        if (contexts[0] == null) {
            throw new RuntimeException(StringDecoder.decode("", ""));
        }
        return contexts[0];
    }
}
