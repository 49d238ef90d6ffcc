package com.ss.android.socialbase.appdownloader.depend;

/** An AppConfig that may take over the install of a downloaded package. */
public interface AppConfigEx {
    boolean isHandled();
}
