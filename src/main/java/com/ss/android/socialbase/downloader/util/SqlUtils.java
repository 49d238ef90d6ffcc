package com.ss.android.socialbase.downloader.util;

import androidx.appcompat.app.e_2;

import StringKeys.StringDecoder;

/**
 * Helpers for building SQL statements.
 */
public class SqlUtils {

    /**
     * Appends each value quoted and followed by a suffix, separated by commas.
     */
    public static StringBuilder appendAllWithSeparator(StringBuilder sb, String[] all) {
        int count = all.length;
        for(int i = 0; i<count; i++) {
            appendQuoted(sb, all[i]).append(StringDecoder.decode("", ""));
            if (i < (count - 1)) sb.append(',');
        }
        return sb;
    }

    /**
     * Appends the value wrapped in double quotes.
     */
    public static StringBuilder appendQuoted(StringBuilder sb, String str) {
        sb.append('"');
        sb.append(str);
        sb.append('"');
        return sb;
    }

    /**
     * Appends field, a separator, the param and a closing double quote.
     */
    public static StringBuilder appendAssignment(StringBuilder sb, String field, String param) {
        sb.append(field);
        sb.append(StringDecoder.decode("", ""));
        sb.append(param);
        sb.append('"');
        return sb;
    }


    /**
     * "val1","val2","val3"
     */
    public static StringBuilder appendQuotedList(StringBuilder sb, final String[] fields) {

        int count = fields.length;
        for(int i=0; i<count; i++) {
            sb.append('"');
            sb.append(fields[i]);
            sb.append('"');
            if (i < (count - 1)) sb.append(',');
        }
        return sb;
    }


    /**
     * Builds a statement with the quoted table, the quoted field list and one placeholder per field.
     */
    public static String buildInsertStatement(final String table, final String[] fields,
                                              final String[] values)
    {
        StringBuilder statement = new StringBuilder(StringDecoder.decode("", ""));
        statement.append('"' + table + '"');
        statement.append(StringDecoder.decode("", ""));
        appendQuotedList(statement, fields);
        statement.append(StringDecoder.decode("", ""));
        appendPlaceholders(statement, fields.length);
        statement.append(')');
        return statement.toString();
    }

    /**
     * Appends count placeholders, the last one being '?'.
     */
    public static StringBuilder appendPlaceholders(StringBuilder sb, int count) {

        for(int i = 0; i < count; i++) {
            if (i < (count - 1)) {
                sb.append(StringDecoder.decode("", ""));
            } else {
                sb.append('?');
            }
        }
        return sb;
    }

    /**
     * Appends an assignment for each value, separated by commas.
     */
    public static StringBuilder appendAssignments(StringBuilder sb, String field, String[] all) {
        int count = all.length;
        for(int i = 0; i<count; i++) {
            appendAssignment(sb, field, all[i]).append(StringDecoder.decode("", ""));
            if (i < (count - 1)) sb.append(',');
        }
        return sb;
    }


    /**
     * Builds a statement from the given start, the quoted table, the quoted field list and placeholders.
     */
    public static String buildQuery(String start, String table, final String[] fields) {
        StringBuilder statement = new StringBuilder(start);
        statement.append('"');
        statement.append(table);
        statement.append('"');
        statement.append(StringDecoder.decode("", ""));
        appendQuotedList(statement, fields);
        statement.append(StringDecoder.decode("", ""));
        appendPlaceholders(statement, fields.length);
        statement.append(')');
        return statement.toString();
    }

    /**
     * Builds a condition from the given prefix and an assignment for each field.
     */
    public static String buildCondition(String condition, final String[] fields) {
        String where= condition + '"';
        StringBuilder statementwhere = new StringBuilder(StringDecoder.decode("", ""));
        statementwhere.append(where);
        if (fields != null && fields.length > 0) {
            statementwhere.append(StringDecoder.decode("", ""));
            appendAssignments(statementwhere, where, fields);
        }
        return statementwhere.toString();
    }

    /**
     * Builds a statement from the given prefix, the keys and, if any, the conditions.
     */
    public static String buildUpdateStatement(String action, final String[] keys, final String[] conditions) {

        String where=action + '"';
        StringBuilder statement = new StringBuilder(StringDecoder.decode("", ""));
        e_2.a(statement, where, "", "");
        appendAllWithSeparator(statement, keys);
        if (conditions != null && conditions.length > 0) {
            statement.append(StringDecoder.decode("", ""));

        }
        else return statement.toString();

        appendAssignments(statement, where, conditions);
        return statement.toString();
    }


}
