// Stand-in for the Baidu ad SDK: a host delegate of its core, bound to the core's listener.
package com.baidu.mobads.sdk.internal.concrete;

import com.baidu.mobads.sdk.api.IAdInterListener;
import com.baidu.mobads.sdk.internal.dispatch.LifecycleDelegate;

public class RVAdapterDelegate extends LifecycleDelegate {

    public RVAdapterDelegate(IAdInterListener listener) {
        bind(listener);
    }
}
