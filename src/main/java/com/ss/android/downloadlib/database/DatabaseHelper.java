/*
 * Opens the download library's SQLite database at schema version 1, with the table-creation and
 * upgrade SQL supplied through decoded strings, and exposes the four-column projection that
 * RecordStore queries with; a higher version makes onUpgrade run one decoded statement before
 * repeating onCreate.
 */
package com.ss.android.downloadlib.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import h4.StringDecoder;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = StringDecoder.decode("", "");
    private static final int VERSION = 1;
    public static final String[] PROJECTION = new String[]{
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
    };

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(StringDecoder.decode("", ""));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(StringDecoder.decode("", ""));
        // Rebuilding through onCreate keeps the schema in a single place, so an upgrade ends with
        // the same table a fresh install gets.
        this.onCreate(db);
    }

    public DatabaseHelper(@Nullable Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }
}
