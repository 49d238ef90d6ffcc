/*
 * Broadcast receiver that invokes a single replaceable callback when an incoming intent's action
 * equals one fixed action string; every other action is ignored.
 */
package net.ixranix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import strings.StringDecoder;

public class ActionReceiver extends BroadcastReceiver {

    public interface ActionCallback {

        void onAction();
    }

    // call back for the action event
    public ActionCallback callback;

    public ActionReceiver(ActionCallback callback) {
        setCallback(callback);
    }

    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(StringDecoder.decode("", ""))) {
            // The callback may be null, either passed so to the constructor or cleared through
            // setCallback, and then a matching broadcast does nothing.
            if (this.callback != null) {

                this.callback.onAction();

            }
        }
    }
}
