/*
 * Base fragment whose view is the root of a binding that the subclass builds. onCreateView stores
 * the host activity and the binding, and onViewCreated then calls init, so init can use both.
 */
package o0o0o0.ooo00o0.oo0o00o.ui.activity.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.common.ScreenUtils;

/**
 * 基于 ViewBinding 的 Fragment 基类
 *
 * @param <T> ViewBinding 派生类
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    public Activity mActivity;

    public T binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        binding = getBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * 沉浸式状态栏，重新设置title距离顶部的距离
     */
    public void setTitleBarMarginTop(View view) {
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Changes the existing params object in place and adds to the current margin, so each call
        // on the same view adds the status bar height again. Params that are not
        // MarginLayoutParams throw ClassCastException.
        margin.topMargin += ScreenUtils.getStatusBarHeight(requireContext());
    }

    /**
     * Fragment中的ViewBinding对象,T代表的是ViewBinding派生类
     */
    public abstract T getBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * 初始化
     */
    public abstract void init();
}
