package com.dorlarex.libui.utils;

/**
 * The preferences under the name some callers use; the store is {@link PreferenceHelper}.
 */
public class PrefsUtils extends PreferenceHelper {
}
