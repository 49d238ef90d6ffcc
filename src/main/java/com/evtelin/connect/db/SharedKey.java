/*
 * Holds two storage key constants, each decoded once when the class loads.
 */
package com.evtelin.connect.db;

import StringKeys.StringDecoder;

/**
 * 存储 KEY
 *
 */
public class SharedKey {
    public static final String MARK_ID = StringDecoder.decode("", "");
    public static final String RETAIN_IMPRINT = StringDecoder.decode("", "");
}
