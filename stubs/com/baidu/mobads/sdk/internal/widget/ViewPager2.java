// Stand-in for the Baidu ad SDK: its own pager widget class, which the app only names.
package com.baidu.mobads.sdk.internal.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ViewPager2 extends FrameLayout {

    public ViewPager2(Context context) {
        super(context);
    }
}
