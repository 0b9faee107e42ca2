/*
 * Names the columns of the data table and builds Data objects from cursor rows in three ways: from
 * the current row, from the first row, or from a given position. The two positioning variants move
 * the cursor first and leave it on the row they read.
 */
package com.ixdetra.weigt.Database;

import android.database.Cursor;

import com.ixdetra.weigt.Models.Data;

public class DataDB {
    /*Database Table names*/
    public static final String DATABASE_TABLE = "data";

    /*Fields to be used in Queries*/
    public static final String KEY_ROWID = "_id";
    public static final String KEY_CATEGORYID = "categoryid";
    public static final String KEY_TITLE = "title";
    public static final String KEY_ISBOOKMARKED = "isbookmarked";

    public static Data fromCursor(Cursor cursor) {
        long id = cursor.getLong(
                cursor.getColumnIndex(KEY_ROWID));
        long categoryId = cursor.getLong(
                cursor.getColumnIndex(KEY_CATEGORYID));
        String title = cursor.getString(cursor.getColumnIndex(KEY_TITLE));
        // The flag is stored as an integer and only 1 counts as true, so a stored 0 or 2 gives
        // false.
        boolean isBookmarked = cursor.getInt(cursor.getColumnIndex(KEY_ISBOOKMARKED)) == 1;

        return new Data(id, categoryId, title, isBookmarked);
    }

    public static Data oneFromCursor(Cursor cursor) {
        // Moves to the first row whatever the earlier position, so this reads the first row
        // however far the cursor had been moved.
        cursor.moveToFirst();
        long id = cursor.getLong(
                cursor.getColumnIndex(KEY_ROWID));
        long categoryId = cursor.getLong(
                cursor.getColumnIndex(KEY_CATEGORYID));
        String title = cursor.getString(cursor.getColumnIndex(KEY_TITLE));
        boolean isBookmarked = cursor.getInt(cursor.getColumnIndex(KEY_ISBOOKMARKED)) == 1;

        return new Data(id, categoryId, title, isBookmarked);
    }

    public static Data fromCursor(Cursor cursor, int position) {
        // Positions the cursor on the given zero-based row, so 2 reads the third row, and the
        // cursor stays there afterwards.
        cursor.moveToPosition(position);
        long id = cursor.getLong(
                cursor.getColumnIndex(KEY_ROWID));
        long categoryId = cursor.getLong(
                cursor.getColumnIndex(KEY_CATEGORYID));
        String title = cursor.getString(cursor.getColumnIndex(KEY_TITLE));
        boolean isBookmarked = cursor.getInt(cursor.getColumnIndex(KEY_ISBOOKMARKED)) == 1;

        return new Data(id, categoryId, title, isBookmarked);
    }
}
