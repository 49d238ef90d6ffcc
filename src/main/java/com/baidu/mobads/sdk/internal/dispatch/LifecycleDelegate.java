/*
 * Forwards fragment-style lifecycle callbacks to an ad component through an AdEventBridge whose
 * handler is this object. Callbacks without arguments send a named event through process, and
 * those with arguments use invoke. bind must be called first with a non-null listener, because
 * every callback and getter uses the bridge.
 */
package com.baidu.mobads.sdk.internal.dispatch;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.IAdInterListener;

import java.util.Map;

public class LifecycleDelegate implements AdEventHandler {

    /**
     * This stays null until bind receives a non-null listener.
     */
    private AdEventBridge bridge;

    public LifecycleDelegate() {
    }

    /**
     * A null listener keeps any earlier bridge. A second call replaces the bridge and registers
     * another forwarding listener on the new listener.
     */
    public void bind(IAdInterListener listener) {
        if (listener != null) {
            bridge = AdEventBridge.create(listener, this);
        }
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A null savedInstanceState is still sent, as the one-element array {null}.
        bridge.invoke(StringKeys.StringDecoder.decode("", ""), savedInstanceState);
    }

    public void onAttach(Context context) {
        bridge.invoke(StringKeys.StringDecoder.decode("", ""), context);
    }

    public void onResume() {
        bridge.process(StringKeys.StringDecoder.decode("", ""));
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        bridge.invoke(StringKeys.StringDecoder.decode("", ""), savedInstanceState);
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, final Bundle savedInstanceState) {
        // The view is whatever the delegator stored as the result. Anything that is not a View,
        // including null, makes this method return null.
        Object view = bridge.invoke(StringKeys.StringDecoder.decode("", ""), inflater, container, savedInstanceState);
        if (view != null && view instanceof View) {
            return (View) view;
        }

        return null;
    }

    public void onStart() {
        bridge.process(StringKeys.StringDecoder.decode("", ""));
    }

    public void onPause() {
        bridge.process(StringKeys.StringDecoder.decode("", ""));
    }

    public void onStop() {
        bridge.process(StringKeys.StringDecoder.decode("", ""));
    }

    public void onDestroy() {
        bridge.process(StringKeys.StringDecoder.decode("", ""));
    }

    public void onDestroyView() {
        bridge.process(StringKeys.StringDecoder.decode("", ""));
    }

    public void onDetach() {
        bridge.process(StringKeys.StringDecoder.decode("", ""));
    }

    /**
     * These getters pass through to the bridge, so they report its fixed values: code 0, null
     * data, message and type, and the delegator as target.
     */
    @Override
    public int getCode() {
        return bridge.getCode();
    }

    @Override
    public Map<String, Object> getData() {
        return bridge.getData();
    }

    @NonNull
    @Override
    public IAdInterListener getDelegator() {
        return bridge.getDelegator();
    }

    @Override
    public String getMessage() {
        return bridge.getMessage();
    }

    @Override
    public Object getTarget() {
        return bridge.getTarget();
    }

    @Override
    public String getType() {
        return bridge.getType();
    }

    @Override
    public Object handleEvent(String event, String method, Object[] args) {
        // Returns null, so every event the bridge forwards to this handler has null written back
        // as its result.
        return null;
    }

    @Override
    public void setTarget(Object target) {
        bridge.setTarget(target);
    }
}
