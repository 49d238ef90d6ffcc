// Stand-in for the ad SDK's task type that runs on the main thread.
package com.kwad.sdk.utils;

public abstract class UiTask implements Runnable {
    public abstract void doTask();

    @Override
    public final void run() {
        doTask();
    }
}
