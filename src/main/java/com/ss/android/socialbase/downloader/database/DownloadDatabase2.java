/*
 * Opens the downloader's SQLite database through one shared helper at schema version 15.
 * getInstance lazily builds the helper from the app context held by DownloadFacade. onCreate runs
 * three creation statements, and onUpgrade migrates older files step by step. On its first
 * successful call, getReadableDatabase makes sure a directory named after the package exists and
 * runs one extra statement before handing the database out. onConfigure can turn off write-ahead
 * logging, and downgrades are only logged.
 */
package com.ss.android.socialbase.downloader.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import StringKeys.StringDecoder;

import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.logger.DownloadLogger;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import java.io.File;

public class DownloadDatabase2 extends SQLiteOpenHelper {

    /**
     * Held volatile so the double-checked lock in getInstance hands other threads a fully built
     * helper.
     */
    private static volatile DownloadDatabase2 instance;
    /**
     * Set only after the directory check and the extra statement in getReadableDatabase both
     * succeed; an exception leaves it false, so the next call tries again.
     */
    private boolean dirCreated = false;

    private DownloadDatabase2() {
        // Version 15 drives onUpgrade: a stored version from 1 to 14 is migrated up to here.
        super(DownloadFacade.getAppContext(), StringDecoder.decode("", ""), null, 15);
    }

    public static DownloadDatabase2 getInstance() {
        if (instance == null) {
            synchronized (DownloadDatabase2.class) {
                // The second check inside the lock stops two threads that both saw null from
                // building two helpers.
                if (instance == null) {
                    instance = new DownloadDatabase2();
                }
            }
        }
        return instance;
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        Context context = DownloadFacade.getAppContext();
        // With no context from DownloadFacade yet, the setup step is skipped and the database is
        // returned as is.
        if (!dirCreated && context != null) {
            try {
                String strRealPath = StringDecoder.decode("", "") + context.getPackageName() + StringDecoder.decode("", "");
                File file = new File(strRealPath);
                if (!file.exists()) {
                    file.mkdir();
                }
                super.getReadableDatabase().execSQL(StringDecoder.decode("", ""));
                dirCreated = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.getReadableDatabase();
        }
        return super.getReadableDatabase();
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        // Write-ahead logging is turned off only when the config value is positive and the device
        // runs exactly API 28 (Android P); every other level keeps the platform default.
        if (DownloadConfig.getConfig().getIntValue(StringDecoder.decode("", "")) > 0
                && Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            db.disableWriteAheadLogging();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(StringDecoder.decode("", ""));

        database.execSQL(StringDecoder.decode("", ""));

        database.execSQL(StringDecoder.decode("", ""));

    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Overriding this replaces SQLiteOpenHelper's default, which throws on a downgrade; here a
        // newer file opened by this version is left as it is, with at most a log line.
        if (DownloadLogger.isEnabled()) {
            DownloadLogger.log(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Cases fall through so every later migration step runs as well.
        switch (oldVersion) {
            // Example: a file at version 12 runs the two case-12 statements, then case 13 and case
            // 14, four statements in all, and ends at version 15. Version 15 or any unlisted value
            // lands on default and changes nothing.
            case 1:
                database.execSQL(StringDecoder.decode("", ""));
                database.execSQL(StringDecoder.decode("", ""));
                database.execSQL(StringDecoder.decode("", ""));
                database.execSQL(StringDecoder.decode("", ""));
            case 2:
                database.execSQL(StringDecoder.decode("", ""));
            case 3:
                database.execSQL(StringDecoder.decode("", ""));
            case 4:
                database.execSQL(StringDecoder.decode("", ""));
                database.execSQL(StringDecoder.decode("", ""));
            case 5:
                database.execSQL(StringDecoder.decode("", ""));
                database.execSQL(StringDecoder.decode("", ""));
            case 6:
                database.execSQL(StringDecoder.decode("", ""));
                database.execSQL(StringDecoder.decode("", ""));
                database.execSQL(StringDecoder.decode("", ""));
                database.execSQL(StringDecoder.decode("", ""));
            case 7:
                database.execSQL(StringDecoder.decode("", ""));
                database.execSQL(StringDecoder.decode("", ""));
            case 8:
                database.execSQL(StringDecoder.decode("", ""));
            case 9:
                database.execSQL(StringDecoder.decode("", ""));
            case 10:
                database.execSQL(StringDecoder.decode("", ""));
                database.execSQL(StringDecoder.decode("", ""));
                database.execSQL(StringDecoder.decode("", ""));
                database.execSQL(StringDecoder.decode("", ""));
                database.execSQL(StringDecoder.decode("", ""));
                database.execSQL(StringDecoder.decode("", ""));
            case 11:
                database.execSQL(StringDecoder.decode("", ""));
            case 12:
                database.execSQL(StringDecoder.decode("", ""));
                database.execSQL(StringDecoder.decode("", ""));
            case 13:
                database.execSQL(StringDecoder.decode("", ""));
            case 14:
                database.execSQL(StringDecoder.decode("", ""));
            default:
                break;
        }
    }
}
