// Stand-in for the native KS device-fingerprint module (not served, not rebuilt): its entry point. No id server is
// reached here, so no device id has been issued and the local one is empty.
package com.velbeno.kuaishou.addfp;

import android.content.Context;

public class KWEGIDDFP {

    private static final KWEGIDDFP INSTANCE = new KWEGIDDFP();

    public static KWEGIDDFP instance() {
        return INSTANCE;
    }

    public String getEGidLocal(Context context, String cachedId, boolean refresh) {
        return "";
    }
}
