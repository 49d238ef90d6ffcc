/*
 * Receives broadcasts and forwards them to a single ActionListener. onReceive reads the intent's
 * action and compares it against four decoded action strings in turn, then invokes the callback
 * paired with the first match. The listener can be set through setListener or through the public
 * field, and while it is null every broadcast does nothing.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import codec.StringDecoder;

/**
 * Dispatches four broadcast actions to a listener
 */
public class ActionReceiver extends BroadcastReceiver {

    public ActionListener mListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent yields a null action, and equals(null) is false for every decoded string,
        // so no callback runs.
        String action = intent == null ? null : intent.getAction();

        // Branches are tested top to bottom and only the first match runs; an unmatched action is
        // ignored.
        if (StringDecoder.decode("", "").equals(action)) {
            if (mListener != null) mListener.onFirstAction();
        } else if (StringDecoder.decode("", "").equals(action)) {
            if (mListener != null) mListener.onSecondAction();
        } else if (StringDecoder.decode("", "").equals(action)) {
            if (mListener != null) mListener.onThirdAction();
        } else if (StringDecoder.decode("", "").equals(action)) {
            if (mListener != null) mListener.onFourthAction();
        }
    }

    public interface ActionListener {
        void onFirstAction();
        void onThirdAction();
        void onFourthAction();
        void onSecondAction();
    }

    /**
     * Replaces any earlier listener; passing null stops further dispatch.
     */
    public void setListener(ActionListener listener) {
        this.mListener = listener;
    }

    // filler: decodes strings and sleeps, results are unused
    public final void pauseAwhile(String value) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        long parity = System.currentTimeMillis() % 2L;
        try {
            Thread.sleep(40189L);
        } catch (Exception e) {
        }
        long val = System.currentTimeMillis() % 32423423L;
        try {
            Thread.sleep(66280L);
        } catch (Exception e) {
        }
        try {
            Thread.sleep(11698L);
        } catch (Exception e) {
        }
    }

    // filler: decodes strings and always returns the same value
    public final long _libDecode(String value) {
        for (int i = 0; i < 1; i++) {
            StringDecoder.decode("", "");
        }
        StringDecoder.decode("", "");
        long seed = System.currentTimeMillis() % 32423423L;
        long salt = System.currentTimeMillis() % 2L;
        long ms = System.currentTimeMillis() % 32423423L;
        return 81759L;
    }
}
