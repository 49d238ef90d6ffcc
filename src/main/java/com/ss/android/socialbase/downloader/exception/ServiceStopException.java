/*
 * Download exception with code 1013, the same code as ServiceStartException, so only its type
 * tells them apart.
 */
package com.ss.android.socialbase.downloader.exception;

import StringKeys.StringDecoder;

public class ServiceStopException extends BaseDownloadException {
    public ServiceStopException() {
        super(1013,
                StringDecoder.decode("",
                        ""));
    }
}
