package com.ss.android.downloadlib.guide.install;

/** A step of the install guide, run when its time comes. */
public interface InstallCallback {
    void execute();
}
