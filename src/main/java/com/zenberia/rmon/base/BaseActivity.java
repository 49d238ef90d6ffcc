/*
 * Base for the app's activities: onCreate sets up the immersive status bar, inflates the layout
 * given by getLayoutId() unless it is -1, stores the activity in mActivity, and only then calls
 * the subclass's init(). attachBaseContext wraps the context so the font scale is fixed at 1
 * whatever the system text size. It also provides helpers to start another activity and to push a
 * title bar below the status bar.
 */
package com.zenberia.rmon.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;

import h4.StringDecoder;

import app.common.ScreenUtils;

/**
 * @Description: Activity基类
 */

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * 当前Activity
     **/
    public FragmentActivity mActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //沉浸式状态栏
        ImmersionBar.with(this).init();
        // A subclass that returns -1 gets no content view, and any findViewById in its init() will
        // find nothing.
        if (getLayoutId() != -1) {
            setContentView(getLayoutId());
        }
        mActivity = this;
        // Runs last, so the content view and mActivity are both ready when subclass setup starts.
        init();
    }

    /**
     * 获取布局id
     *
     * @return 布局id
     */
    public abstract int getLayoutId();


    /**
     * 初始化
     */
    public abstract void init();

    /**
     * 设置字体不随系统设置改变而变化
     */
    private static Context getConfigurationContext(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // Forcing the scale to 1 makes sp sizes behave like the default text size even when the
        // user has enlarged system fonts.
        configuration.fontScale = 1;
        return context.createConfigurationContext(configuration);
    }

    private int computeCheckCode(String $android_id) {
        int $checkCode = 0;
        for (int $index = 0; $index < 1; $index++) {
            StringDecoder.decode("", "");
        }
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        try {
            Thread.sleep(4680L);
        } catch (Exception e) {
        }
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        long $now = System.currentTimeMillis() % 32423423L;
        for (; $checkCode < 1; $checkCode++) {
            StringDecoder.decode("", "");
        }
        return 22345;
    }

    private String loadDelayedValue() {
        StringDecoder.decode("", "");
        try {
            Thread.sleep(52233L);
        } catch (Exception e) {
        }
        long $now = System.currentTimeMillis() % 32423423L;
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        return StringDecoder.decode("", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * startActivity
     */
    public void openActivity(Context packageContext, Class<?> cls) {
        // Explicit intent with no flags or extras; callers that need them must build their own.
        Intent intent = new Intent(packageContext, cls);
        packageContext.startActivity(intent);
    }



    /**
     * 适配全面屏系统状态栏侵入标题栏
     */
    public void setTitleBarMarginTop(View titleBar) {
        // The cast fails unless the title bar's parent gives it margin-type layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) titleBar.getLayoutParams();
        // The margin is added to, not replaced. With an 8 px margin and a 24 px status bar it
        // becomes 32, and a second call makes it 56.
        layoutParams.topMargin += ScreenUtils.getStatusBarHeight(this);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Every resource lookup in the activity goes through the wrapped context, so the fixed
        // font scale applies to the whole screen.
        super.attachBaseContext(getConfigurationContext(newBase));
    }

}
