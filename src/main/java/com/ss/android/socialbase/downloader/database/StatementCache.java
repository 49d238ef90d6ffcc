/*
 * Lazily compiles and keeps four reusable SQLite statements for one table, each built by SqlUtils
 * from the table name and column lists. Each getter compiles its statement on first use, publishes
 * it under the object's lock, and returns that same statement on every later call. Callers
 * therefore share one compiled statement of each kind, and closing one would leave later callers
 * holding a closed statement.
 */
package com.ss.android.socialbase.downloader.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ss.android.socialbase.downloader.util.SqlUtils;

import StringKeys.StringDecoder;

public class StatementCache {

    private final SQLiteDatabase database;
    private final String tableName;
    private final String[] columns;
    /**
     * Passed to SqlUtils for the update, insert and select SQL, but not for the count SQL.
     */
    private final String[] keyColumns;

    /**
     * Each cached statement stays null until its getter first runs, and this class never resets or
     * closes it afterward.
     */
    private SQLiteStatement updateStatement;
    private SQLiteStatement insertStatement;
    private SQLiteStatement selectStatement;
    private SQLiteStatement countStatement;

    public StatementCache(SQLiteDatabase database, String tableName, String[] columns, String[] keyColumns) {
        this.database = database;
        this.tableName = tableName;
        this.columns = columns;
        this.keyColumns = keyColumns;
    }

    public SQLiteStatement getUpdateStatement() {
        if (updateStatement == null) {
            String sql = SqlUtils.buildCondition(tableName, keyColumns);
            SQLiteStatement statement = database.compileStatement(sql);

            // Compiled outside the lock; a statement that lost the race is closed.
            synchronized (this) {
                if (updateStatement == null) {
                    updateStatement = statement;
                }
            }

            // Example: two threads both see null and compile. The first one into the lock stores
            // its statement. The second finds that its own copy differs from the stored one and
            // closes it, so both threads return the stored statement.
            if (updateStatement != statement) {
                statement.close();
            }
        }
        return updateStatement;
    }

    public SQLiteStatement getInsertStatement() {
        if (insertStatement == null) {
            String sql = SqlUtils.buildInsertStatement(tableName, columns, keyColumns);
            SQLiteStatement statement = database.compileStatement(sql);

            synchronized (this) {
                if (insertStatement == null) {
                    insertStatement = statement;
                }
            }

            if (insertStatement != statement) {
                statement.close();
            }
        }
        return insertStatement;
    }

    /**
     * The SQL comes from SqlUtils.buildUpdateStatement, so this statement runs whatever that
     * helper builds.
     */
    public SQLiteStatement getSelectStatement() {
        if (selectStatement == null) {
            String sql = SqlUtils.buildUpdateStatement(tableName, columns, keyColumns);
            SQLiteStatement statement = database.compileStatement(sql);

            synchronized (this) {
                if (selectStatement == null) {
                    selectStatement = statement;
                }
            }

            if (selectStatement != statement) {
                statement.close();
            }
        }
        return selectStatement;
    }

    public SQLiteStatement getCountStatement() {
        if (countStatement == null) {
            String sql = SqlUtils.buildQuery(StringDecoder.decode("", ""), tableName, columns);
            SQLiteStatement statement = database.compileStatement(sql);

            synchronized (this) {
                if (countStatement == null) {
                    countStatement = statement;
                }
            }

            if (countStatement != statement) {
                statement.close();
            }
        }
        return countStatement;
    }

}
