/*
 * Checks the task store and the SQLite layer under Robolectric. The store, reached through
 * DownloadFacade after setContext, keeps DownloadInfo objects in memory and answers lookups by id,
 * by URL and by status together with MIME type, and removal drops the id. The database test shows
 * that inserts do not come back from DownloadDatabase and that StatementCache cannot build an
 * insert statement even over a real in-memory table.
 */
package com.ss.android.socialbase.downloader.impls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.ss.android.socialbase.downloader.constants.DbConstants;
import com.ss.android.socialbase.downloader.constants.ManufacturerKeys;
import com.ss.android.socialbase.downloader.database.DownloadDatabase;
import com.ss.android.socialbase.downloader.database.StatementCache;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.downloader.DownloadTaskStore;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskStoreTest {

    /**
     * Every task gets the same MIME type, so each status query below searches the same pool and
     * only the status picks the result.
     */
    private static DownloadInfo task(int id, String url, int status) {
        DownloadInfo info = new DownloadInfo();
        info.setId(id);
        info.setUrl(url);
        info.setMimeType(ManufacturerKeys.MIME_TYPE);
        info.setStatus(status);
        return info;
    }

    @Test
    public void storesTasksAndReadsThemBack() {
        DownloadFacade.setContext(RuntimeEnvironment.getApplication());
        DownloadTaskStore store = DownloadFacade.getTaskStore();
        // Status -3 comes back from the successful query and -1 from the failed one.
        DownloadInfo done = task(1001, "http://127.0.0.1/done.apk", -3);
        DownloadInfo failed = task(1002, "http://127.0.0.1/failed.apk", -1);
        store.updateDownloadInfo(done);
        store.updateDownloadInfo(failed);

        // assertSame: the store hands back the very object it was given, not a copy.
        assertSame(done, store.getDownloadInfo(1001));
        assertEquals(Collections.singletonList(failed), store.getDownloadInfoList("http://127.0.0.1/failed.apk"));
        assertEquals(Collections.singletonList(done), store.getSuccessfulDownloadInfosWithMimeType(ManufacturerKeys.MIME_TYPE));
        assertEquals(Collections.singletonList(failed), store.getFailedDownloadInfosWithMimeType(ManufacturerKeys.MIME_TYPE));
        // Removing by id leaves no entry for that id.
        store.removeDownloadTaskData(1001);
        assertNull(store.getDownloadInfo(1001));
    }

    @Test
    public void databaseStopsAtItsHiddenNames() {
        DownloadFacade.setContext(RuntimeEnvironment.getApplication());
        DownloadDatabase database = new DownloadDatabase();
        // Status -2 is the paused state used elsewhere in these tests.
        database.insertDownloadInfo(task(1003, "http://127.0.0.1/a.apk", -2));
        // the database file's name is hidden: SQLite never opens it
        assertNull(database.getDownloadInfo(1003));
        assertNull(DownloadDatabase.getDatabase());

        // and the statements' keywords are hidden: a real table takes none of them
        SQLiteDatabase sql = SQLiteDatabase.create(null);
        sql.execSQL("CREATE TABLE segments (_id INTEGER, info TEXT)");
        // The cache is built over the real table with the segment columns and key columns, yet
        // asking for the insert statement throws SQLiteException.
        StatementCache statements = new StatementCache(sql, "segments", DbConstants.SEGMENT_COLUMNS, DbConstants.SEGMENT_KEY_COLUMNS);
        try {
            statements.getInsertStatement();
            fail();
        } catch (SQLiteException expected) {
        }
    }
}
