/*
 * DownloadInfo tests: a Parcel round trip keeps id, URL, headers, progress and the paused state;
 * NameValuePair ordering puts a null name first; the string-list service's binder proxy answers
 * isActive; and a breakpoint resume depends on the temp file holding curBytes bytes.
 */
package com.ss.android.socialbase.downloader.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.depend.IDownloadStringListService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadInfoTest {

    @Test
    public void crossesProcessesWhole() {
        DownloadInfo info = new DownloadInfo();
        info.setId(7);
        info.setUrl("http://127.0.0.1/a.apk");
        info.setExtraHeaders(Arrays.asList(new NameValuePair("h", "v")));
        // 10 of 40 bytes comes back as a progress of 25.
        info.setCurBytes(10);
        info.setTotalBytes(40);
        info.setStatus(DownloadStatus.PAUSED);
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // Rewind the parcel before reading, or the creator would start at the end of the written
        // data.
        parcel.setDataPosition(0);
        DownloadInfo back = DownloadInfo.CREATOR.createFromParcel(parcel);
        assertEquals(7, back.getId());
        assertEquals("http://127.0.0.1/a.apk", back.getUrl());
        assertEquals(new NameValuePair("h", "v"), back.getExtraHeaders().get(0));
        assertEquals(25, back.getDownloadProcess());
        assertTrue(back.statusInPause());
    }

    @Test
    public void headersSortWithANamelessOneFirst() {
        List<NameValuePair> headers = new ArrayList<>(Arrays.asList(new NameValuePair(null, "w"), new NameValuePair("h", "v")));
        // The list already has the nameless pair first, so sorting must leave the order unchanged.
        Collections.sort(headers);
        assertEquals(Arrays.asList(new NameValuePair(null, "w"), new NameValuePair("h", "v")), headers);
    }

    @Test
    public void stringListServiceAnswersWhetherItIsActiveAcrossTheBinder() throws Exception {
        IDownloadStringListService.Stub service = new IDownloadStringListService.Stub() {
            @Override
            public void updateStringList(List<String> list) {
            }

            @Override
            public boolean isActive() {
                return true;
            }
        };
        // Proxy2 wraps the stub directly, so the call goes through the binder transaction to the
        // stub's isActive.
        assertTrue(new IDownloadStringListService.Stub.Proxy2(service).isActive());
    }

    @Test
    public void resumesOnlyWhenTheTempFileHoldsTheBytes() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        DownloadInfo info = new DownloadInfo();
        info.setUrl("http://127.0.0.1/a.apk");
        info.setSavePath(dir.getAbsolutePath());
        info.setName("a.apk");
        // curBytes says 4 bytes are present, but with no temp file yet a breakpoint is not
        // available.
        info.setCurBytes(4);
        assertFalse(info.isBreakpointAvailable());
        // The temp file is looked up in the save directory under getTempName; writing 4 bytes
        // there matches curBytes.
        try (FileOutputStream out = new FileOutputStream(new File(dir, info.getTempName()))) {
            out.write(new byte[4]);
        }
        assertTrue(info.isBreakpointAvailable());
        info.setStatus(DownloadStatus.DOWNLOADING);
        assertTrue(info.isCanResumeFromBreakPointStatus());
        // reset zeroes the byte count and deletes the temp file.
        info.reset();
        assertEquals(0, info.getCurBytes());
        assertFalse(new File(dir, info.getTempName()).exists());
    }
}
