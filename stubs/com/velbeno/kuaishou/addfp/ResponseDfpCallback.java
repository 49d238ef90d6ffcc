// Stand-in for the native KS device-fingerprint module (not served): the receiver of a collection's failure.
package com.velbeno.kuaishou.addfp;

public interface ResponseDfpCallback {

    void onFailed(int code, String message);
}
