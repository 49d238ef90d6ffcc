/*
 * Base for the app's fragments: onAttach caches the context, its Resources and a LayoutInflater,
 * and onCreateView inflates the layout from getLayoutID() and keeps the root view. Once the view
 * exists, onViewCreated calls the setup hooks in a fixed order: initArgs, then initView, bindEvent
 * and initData. It also declares View.OnClickListener without implementing onClick, so concrete
 * subclasses must supply the click handler.
 */
package com.zenberia.rmon.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import h4.StringDecoder;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Assigned in onAttach, so it is null before the fragment is attached.
     */
    public Context mContext;

    /**
     * inflate得到的根视图
     **/
    public View mConvertView;

    /**
     * Built from the attached context; onCreateView uses the inflater it is given instead of this
     * one.
     */
    public LayoutInflater mInflater;
    /**
     * Resources引用
     **/
    public Resources mResources;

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
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mResources = context.getResources();
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves adding the root view to the container to the fragment manager; true
        // would attach it twice.
        mConvertView = inflater.inflate(getLayoutID(), container, false);
        return mConvertView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read first, so initView can use them. Views exist before listeners are
        // bound in bindEvent, and data loading in initData comes last, once both are ready.
        initArgs();
        initView(view);
        bindEvent();
        initData();
    }

    /**
     * 初始化参数
     */
    public void initArgs() {
    }

    /**
     * 初始化视图
     *
     * @param mConvertView 用于获取View控件
     */
    public abstract void initView(View mConvertView);

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取布局id
     */
    public abstract int getLayoutID();

    /**
     * 初始化事件
     */
    public abstract void bindEvent();


    /**
     * 初始化数据
     */
    public abstract void initData();

}
