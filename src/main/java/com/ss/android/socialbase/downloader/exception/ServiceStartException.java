/*
 * Download exception with fixed code 1013 and a fixed decoded message; it takes no arguments.
 */
package com.ss.android.socialbase.downloader.exception;

import StringKeys.StringDecoder;

public class ServiceStartException extends BaseDownloadException {

    public ServiceStartException() {
        super(1013,
                StringDecoder.decode("",
                        ""));
    }
}
