// Stand-in for the Baidu ad SDK: a host delegate of its core, bound to the core's listener.
package com.baidu.mobads.sdk.internal.concrete;

import com.baidu.mobads.sdk.api.IAdInterListener;
import com.baidu.mobads.sdk.internal.dispatch.LifecycleDelegate;

public class ViewCompatDelegate extends LifecycleDelegate {

    public ViewCompatDelegate(IAdInterListener listener) {
        bind(listener);
    }
}
