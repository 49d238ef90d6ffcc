// Stand-in for the native KS device-fingerprint library (not served, not rebuilt): with no native code loaded, its
// readings are empty and its wrapper hands back the bytes as given.
package com.velbeno.kuaishou.addfp.android;

import android.content.Context;

public class Orange {

    private static final Orange INSTANCE = new Orange();

    public static Orange getInstance() {
        return INSTANCE;
    }

    public String gRdi() {
        return "";
    }

    public String gProps() {
        return "";
    }

    public String gKpsd() {
        return "";
    }

    public String sted(Object target, boolean flag) {
        return "";
    }

    public String gManu(Context context, int option) {
        return "";
    }

    public String gSer() {
        return "";
    }

    public byte[] getMagicWrapper(Context context, byte[] data, int mode) {
        return data.clone();
    }
}
