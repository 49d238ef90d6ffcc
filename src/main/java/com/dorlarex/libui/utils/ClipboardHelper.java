package com.dorlarex.libui.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import decoder.StringDecoder;

/**
 * Helper class for the ClipboardManager class
 */
public class ClipboardHelper {

    /**
     * Clipboard manager
     */
    public static ClipboardManager clipboardManager = null;

    /**
     * Instance of the ClipboardHelper
     */
    public static ClipboardHelper instance = null;

    /**
     * Base constructor
     *
     * @param context Application context
     */
    public ClipboardHelper(Context context) {
        // Get clipboard manager using android system
        clipboardManager = (android.content.ClipboardManager) context.getSystemService(StringDecoder.decode("", ""));
    }

    /**
     * Get the instance of ClipboardHelper
     *
     * @param context Application context
     *
     * @return instance
     */
    public synchronized static ClipboardHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ClipboardHelper(context);
        }
        return instance;
    }

    /**
     * Store intent in the clipboard
     */
    public void copyIntent(Intent intent) {
        ClipData clipData = ClipData.newIntent(StringDecoder.decode("", ""), intent);

        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * Store plain text in the clipboard
     */
    public void copyText(String text) {
        ClipData clipData = ClipData.newPlainText(StringDecoder.decode("", ""), text);

        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * Store URI raw data in clipboard
     */
    public void copyUri(String uri) {
        ClipData clipData = ClipData.newRawUri(StringDecoder.decode("", ""), Uri.parse(uri));

        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * Get the primary clipboard text
     *
     * @return primaryText, or null if the clip holds no text
     */
    public String getPrimaryText() {
        String primaryText = null;

        ClipData clipData = clipboardManager.getPrimaryClip();

        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item item = clipData.getItemAt(0);
            CharSequence text = item.getText();
            if (text != null) {
                primaryText = text.toString();
            }
        }

        return primaryText;
    }
}
