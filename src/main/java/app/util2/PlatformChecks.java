/*
 * Checks whether a system property's trimmed, lower-cased value starts with a given prefix. Each
 * isPlatform method applies this check to its own pair of constants.
 */
package app.util2;

import strings.StringDecoder;

public class PlatformChecks {

    public static boolean hasPropertyPrefix(String propertyName, String valuePrefix) {
        boolean hasPrefix = false;
        try {
            String property = System.getProperty(propertyName);
            // Because the property is lower-cased first, a prefix containing capitals never
            // matches.
            if (property != null && property.trim().toLowerCase().startsWith(valuePrefix)) {
                hasPrefix = true;
            }
            return hasPrefix;
        } catch (Throwable th) {
            return false;
        }
    }


    public static boolean isPlatformA() {
        return hasPropertyPrefix(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }


    public static boolean isPlatformB() {
        return hasPropertyPrefix(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }


    public static boolean isPlatformC() {
        return hasPropertyPrefix(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    public static boolean isPlatformE() {
        return hasPropertyPrefix(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    public static boolean isPlatformF() {
        return hasPropertyPrefix(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }
}
