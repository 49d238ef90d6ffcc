/*
 * Base activity that inflates a ViewBinding, sets it as the content view, applies a dark-font
 * immersive status bar, and then hands control to the subclass's init. Subclasses supply the
 * binding, their setup and the isShowAd flag. That flag decides whether back presses pass through
 * a full-screen ad before the activity finishes. The binding is nulled in onDestroy, so it must
 * not be used after that.
 */
package o0o0o0.ooo00o0.oo0o00o.ui.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import ads.FullScreenAdManager;

import app.common.ScreenUtils;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 基于 ViewBinding 的 Activity 基类
 *
 * @param <T> ViewBinding 派生类
 */
public abstract class BaseVBActivity<T extends ViewBinding> extends AppCompatActivity {

    public AppCompatActivity mActivity;

    public T binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // inflateBinding runs before setContentView and init, so binding is non-null throughout
        // init.
        binding = inflateBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        setImmersiveStatusBar();
        init();
    }

    public void setImmersiveStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /**
     * 沉浸式状态栏，重新设置title距离顶部的距离
     */
    public void setTitleBarMarginTop(View view) {
        // Adds the status bar height to the existing top margin, for example 16 + 24 = 40 px.
        // Calling it twice on the same view adds the height twice.
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int top = margin.topMargin;
        margin.topMargin = top + ScreenUtils.getStatusBarHeight(this);
    }


    /**
     * Activity中的ViewBinding对象,T代表的是ViewBinding派生类
     */
    public abstract T inflateBinding(LayoutInflater inflater);


    /**
     * 初始化
     */
    public abstract void init();

    /**
     * activity 跳转
     */
    public void openActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }


    /**
     * 返回按键监听
     */

    @Override

    public void onBackPressed() {

        // When ads apply, back always ends in finish(): directly if no ad is ready, or from the
        // ad's close or fail callback. super.onBackPressed is used only when isShowAd is false.
        if (isShowAd()) {
            if (FullScreenAdManager.getInstance().isReady()) {
                FullScreenAdManager.getInstance().showAd(this, new FullScreenAdManager.FullScreenAdCallback() {
                    @Override
                    public void show() {

                    }

                    @Override
                    public void close() {
                        // The activity stays open while the ad is on screen and finishes only
                        // after the ad is closed.
                        BaseVBActivity.this.finish();
                    }


                    @Override
                    public void fail() {
                        BaseVBActivity.this.finish();
                    }
                });
            } else {
                finish();
            }

        } else {
            super.onBackPressed();
        }
    }


    /**
     * child activity must override this and determine to set or none
     *
     * @return true: show ad; false: no ad.
     */
    public abstract boolean isShowAd();
}
