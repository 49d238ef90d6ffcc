package com.ss.android.socialbase.appdownloader.depend;

public interface TaskParams {
    Uri resolveUri(int arg0, String arg1, String arg2);
}
