package com.dorlarex.libui.utils;

import java.util.List;

/**
 * Receives loaded list data, a completion signal, or an error message.
 */
public interface LoadCallback<T> {

    void onDataLoaded(List<T> apps);
    void onComplete();
    void onError(String error);
}
