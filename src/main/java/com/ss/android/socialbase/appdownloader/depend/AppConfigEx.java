package com.ss.android.socialbase.appdownloader.depend;

public interface AppConfigEx {
    Object isHandled();
}
