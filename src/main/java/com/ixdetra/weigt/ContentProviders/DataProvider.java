/*
 * Exposes the app's SQLite tables through content URIs: queries read the categories, data and
 * dataparts tables, and updates change one data row chosen by the id in the URI. A static
 * UriMatcher turns each URI into a code, and query and update switch on that code; a URI without a
 * case throws IllegalArgumentException. Query cursors are registered for change notification on
 * their URI, and update sends a change notification, so observers of the data URIs learn of
 * updates. Inserts and deletes do nothing.
 */
package com.ixdetra.weigt.ContentProviders;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.ixdetra.weigt.Database.DatabaseHelper;

public class DataProvider extends ContentProvider {

    // database
    private DatabaseHelper database;

    // used for the UriMatcher
    private static final int CATEGORIES = 1;
    private static final int SUBCATEGORIES = 2;
    private static final int DATA = 3;
    private static final int DATAID = 4;
    private static final int DATAPART = 5;

    /**
     * Every content URI and matcher entry below is built on this authority.
     */
    private static final String AUTHORITY = "com.ixdetra.weigt.ContentProviders.DataProvider";

    private static final String PATH_CATEGORY = "categories";
    private static final String PATH_DATA = "data";
    private static final String PATH_SUBCATEGORY = "subcategories";
    private static final String PATH_DATAPART = "dataparts";

    public static final Uri CONTENT_URI_CATEGORY = Uri.parse("content://" + AUTHORITY
            + "/" + PATH_CATEGORY);

    public static final Uri CONTENT_URI_SUBCATEGORY = Uri.parse("content://" + AUTHORITY
            + "/" + PATH_SUBCATEGORY);

    public static final Uri CONTENT_URI_DATA = Uri.parse("content://" + AUTHORITY
            + "/" + PATH_DATA);

    public static final Uri CONTENT_URI_DATAPART = Uri.parse("content://" + AUTHORITY
            + "/" + PATH_DATAPART);

    /**
     * NO_MATCH is the code for any unregistered URI. The '#' entries match only a numeric last
     * segment, so data/42 gives DATAID while data/abc matches nothing and throws. categories/#
     * maps to the same code as categories, and query then filters only by the selection argument.
     */
    private static final UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        sURIMatcher.addURI(AUTHORITY, PATH_CATEGORY, CATEGORIES);
        sURIMatcher.addURI(AUTHORITY, PATH_CATEGORY + "/#", CATEGORIES);
        sURIMatcher.addURI(AUTHORITY, PATH_SUBCATEGORY, SUBCATEGORIES);
        sURIMatcher.addURI(AUTHORITY, PATH_DATA, DATA);
        sURIMatcher.addURI(AUTHORITY, PATH_DATAPART, DATAPART);
        sURIMatcher.addURI(AUTHORITY, PATH_DATA + "/#", DATAID);
    }

    @Override
    public boolean onCreate() {
        database = new DatabaseHelper(getContext());
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        queryBuilder.setTables("categories");

        int uriType = sURIMatcher.match(uri);
        // SUBCATEGORIES reads the same categories table as CATEGORIES, so only the caller's
        // selection tells them apart. DATAID has no case here, so a query on data/42 throws.
        switch (uriType) {
            case CATEGORIES:
                queryBuilder.setTables("categories");
                break;
            case SUBCATEGORIES:
                queryBuilder.setTables("categories");
                break;
            case DATAPART:
                queryBuilder.setTables("dataparts");
                break;
            case DATA:
                queryBuilder.setTables("data");
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        SQLiteDatabase db = database.getWritableDatabase();

        Cursor cursor = queryBuilder.query(db, projection, selection,
                selectionArgs, null, null, sortOrder);
        // make sure that potential listeners are getting notified
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;
    }

    /**
     * Deletes nothing; every call reports 0 rows.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        int uriType = sURIMatcher.match(uri);
        SQLiteDatabase sqlDB = database.getWritableDatabase();
        int rowsUpdated = 0;
        switch (uriType) {
            case DATAID:
                // For a URI ending in data/42 the id is "42", which is bound as the argument of
                // "_id=?".
                String id = uri.getLastPathSegment();
                Log.d("UPDATINGDATA", id);
                // only updates by row id are supported
                if (TextUtils.isEmpty(selection)) {

                    rowsUpdated = sqlDB.update("data",
                            values,
                            "_id=?",
                            new String[]{id});
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // Sent even when no row changed. Cursors register for notification with descendants
        // included, so a cursor queried on the data URI is told of a change to data/42.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }

}
