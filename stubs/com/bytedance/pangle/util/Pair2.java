// Stand-in for the plugin framework that hosts com.bytedance.pangle (a host program, not served, not rebuilt): its pair.
package com.bytedance.pangle.util;

public final class Pair2<F, S> {
    public final F first;
    public final S second;

    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
