/*
 * Names the columns of the dataparts table and builds DataPart objects from cursor rows, either
 * from the current row or from every remaining row as a list. Header, subheader, image file and
 * content are optional: an SQL NULL in any of them becomes a Java null, while the two ids are read
 * as longs.
 */
package com.ixdetra.weigt.Database;

import android.database.Cursor;

import com.ixdetra.weigt.Models.DataPart;

import java.util.ArrayList;
import java.util.List;

public class DataPartDB {
    /*Database Table names*/
    public static final String DATABASE_TABLE = "dataparts";

    /*Fields to be used in Queries*/
    public static final String KEY_ROWID = "_id";
    public static final String KEY_DATAID = "dataid";
    public static final String KEY_HEADER = "header";
    public static final String KEY_SUBHEADER = "subheader";
    public static final String KEY_IMAGEFILE = "imagefile";
    public static final String KEY_CONTENT = "content";

    public static DataPart fromCursor(Cursor cursor) {
        long id = cursor.getLong(cursor.getColumnIndex(KEY_ROWID));
        long dataId = cursor.getLong(cursor.getColumnIndex(KEY_DATAID));
        // isNull is checked before reading so that NULL text columns reach DataPart as null, which
        // callers can test to leave a field out.
        String header = cursor.isNull(cursor.getColumnIndex(KEY_HEADER)) ? null : cursor.getString(cursor.getColumnIndex(KEY_HEADER));
        String subHeader = cursor.isNull(cursor.getColumnIndex(KEY_SUBHEADER)) ? null : cursor.getString(cursor.getColumnIndex(KEY_SUBHEADER));
        String imageFile = cursor.isNull(cursor.getColumnIndex(KEY_IMAGEFILE)) ? null : cursor.getString(cursor.getColumnIndex(KEY_IMAGEFILE));
        String content = cursor.isNull(cursor.getColumnIndex(KEY_CONTENT)) ? null : cursor.getString(cursor.getColumnIndex(KEY_CONTENT));
        return new DataPart(id, dataId, header, subHeader, imageFile, content);
    }

    /**
     * Walks forward with moveToNext from wherever the cursor is. A fresh cursor, which starts
     * before its first row, yields every row; one already on row 1 of three yields only row 2; an
     * empty cursor yields an empty list. The cursor ends past its last row.
     */
    public static List<DataPart> listFromCursor(Cursor cursor) {
        List<DataPart> data = new ArrayList<DataPart>();
        while (cursor.moveToNext()) {
            long id = cursor.getLong(cursor.getColumnIndex(KEY_ROWID));
            long dataId = cursor.getLong(cursor.getColumnIndex(KEY_DATAID));
            String header = cursor.isNull(cursor.getColumnIndex(KEY_HEADER)) ? null : cursor.getString(cursor.getColumnIndex(KEY_HEADER));
            String subHeader = cursor.isNull(cursor.getColumnIndex(KEY_SUBHEADER)) ? null : cursor.getString(cursor.getColumnIndex(KEY_SUBHEADER));
            String imageFile = cursor.isNull(cursor.getColumnIndex(KEY_IMAGEFILE)) ? null : cursor.getString(cursor.getColumnIndex(KEY_IMAGEFILE));
            String content = cursor.isNull(cursor.getColumnIndex(KEY_CONTENT)) ? null : cursor.getString(cursor.getColumnIndex(KEY_CONTENT));
            DataPart part = new DataPart(id, dataId, header, subHeader, imageFile, content);
            data.add(part);
        }
        return data;
    }
}
