package com.ss.android.socialbase.appdownloader.depend;

import android.net.Uri;

public interface TaskParams {
    Uri resolveUri(int id, String savePath, String name);
}
