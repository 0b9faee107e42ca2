/*
 * Names the columns of the categories table and converts one cursor row into a Category.
 */
package com.ixdetra.weigt.Database;

import android.database.Cursor;

import com.ixdetra.weigt.Models.Category;

public class CategoryDB {
    /*Database Table names*/
    public static final String DATABASE_TABLE = "categories";

    /*Fields to be used in Queries*/
    public static final String KEY_ROWID = "_id";
    public static final String KEY_CATEGORY_NAME = "categoryname";
    public static final String KEY_PARENTCATEGORY = "parentcategoryid";
    public static final String KEY_CATEGORYTYPEID = "categorytypeid";

    /**
     * Reads the row the cursor is already on, without moving it. The projection must include all
     * four columns, because a missing column makes getColumnIndex return -1 and the read then
     * fails.
     */
    public static Category fromCursor(Cursor cursor) {
        long id = cursor.getLong(
                cursor.getColumnIndex(KEY_ROWID));
        String categoryName = cursor.getString(
                cursor.getColumnIndex(KEY_CATEGORY_NAME));
        long parentCategoryID = cursor.getLong(
                cursor.getColumnIndex(KEY_PARENTCATEGORY));
        long categoryTypeID = cursor.getLong(
                cursor.getColumnIndex(KEY_CATEGORYTYPEID));
        return new Category(id, categoryName, parentCategoryID, categoryTypeID);
    }

}
