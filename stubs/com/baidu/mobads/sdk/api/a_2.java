// Stand-in for an outlined string helper that the app's shrinker made (not a library member): it puts the number
// under the given name and hands back the text, the hidden texts passed through as the decoders pass them.
package com.baidu.mobads.sdk.api;

import java.util.Map;

public final class a_2 {

    private a_2() {
    }

    public static String a(int value, Map<String, Object> map, String name, String text, String key) {
        map.put(name, value);
        return text;
    }
}
