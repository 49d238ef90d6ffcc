// Stand-in for the Baidu ad SDK: a host delegate of its core, bound to the core's listener.
package com.baidu.mobads.sdk.internal.concrete;

import android.content.Context;

import com.baidu.mobads.sdk.api.IAdInterListener;
import com.baidu.mobads.sdk.internal.dispatch.LifecycleDelegate;

public class ViewPager2Delegate extends LifecycleDelegate {

    public ViewPager2Delegate(IAdInterListener listener, Context context) {
        bind(listener);
    }
}
