/*
 * Listens for Wi-Fi reservation status changes and reports each one as an event. The error code
 * and status are packed into a JSON extra, and the cached ad record for the download is attached.
 */
package com.ss.android.downloadlib.addownload;

import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.addownload.cache.AdDownloadCache;
import com.ss.android.downloadlib.database.AdEventReporter;
import com.ss.android.socialbase.downloader.downloader.ReserveWifiStatusListener;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import decoder.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadEventListener implements ReserveWifiStatusListener {

    @Override
    public void updateStatus(DownloadInfo downloadInfo, int status, int errorCode) {
        // The lookup result is passed to the reporter without a null check.
        DownloadAdInfo downloadAdInfo = AdDownloadCache.getInstance().findRecordByDownloadInfo(downloadInfo);
        JSONObject object = new JSONObject();
        // A JSON failure is only logged; the event is still sent with whatever fields were added.
        try {
            object.putOpt(StringDecoder.decode("", ""), errorCode);
            object.putOpt(StringDecoder.decode("", ""), status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdEventReporter.getInstance().sendEventWithExtra(StringDecoder.decode("", ""), object, downloadAdInfo);
    }
}
