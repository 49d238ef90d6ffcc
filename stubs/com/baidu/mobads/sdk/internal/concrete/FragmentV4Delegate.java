// Stand-in for the Baidu ad SDK: a fragment delegate of its core, bound to the core's listener.
package com.baidu.mobads.sdk.internal.concrete;

import com.baidu.mobads.sdk.api.IAdInterListener;
import com.baidu.mobads.sdk.internal.dispatch.LifecycleDelegate;

public class FragmentV4Delegate extends LifecycleDelegate {

    public FragmentV4Delegate setDispatcher(IAdInterListener listener) {
        bind(listener);
        return this;
    }
}
