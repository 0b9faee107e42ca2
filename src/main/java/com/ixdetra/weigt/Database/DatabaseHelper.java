/*
 * Creates the database on first open and seeds it with a small tree of categories, articles and
 * article parts. Categories form the tree: a parentcategoryid of 0 marks a top category, and the
 * type column says whether a category's children are further categories or an article. Articles
 * hang off a category through categoryid, and each article's parts hang off the article through
 * dataid. The screens and tests that read the sample rows depend on these exact ids and titles.
 */
package com.ixdetra.weigt.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixdetra.weigt.Utils.Utils;

/**
 * Creates the categories, data and dataparts tables and fills them with the sample content.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "weigt.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        // Passing a null factory makes SQLite use its default cursor factory.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * SQLiteOpenHelper calls this only when the database file does not exist yet, so changing the
     * seed rows has no effect on an installed copy unless the version changes.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + CategoryDB.DATABASE_TABLE + " ("
                + CategoryDB.KEY_ROWID + " INTEGER PRIMARY KEY, "
                + CategoryDB.KEY_CATEGORY_NAME + " TEXT NOT NULL, "
                + CategoryDB.KEY_PARENTCATEGORY + " INTEGER NOT NULL, "
                + CategoryDB.KEY_CATEGORYTYPEID + " INTEGER NOT NULL)");
        // isbookmarked stores 1 for bookmarked and 0 otherwise, and the bookmark screen filters on
        // the value 1.
        db.execSQL("CREATE TABLE " + DataDB.DATABASE_TABLE + " ("
                + DataDB.KEY_ROWID + " INTEGER PRIMARY KEY, "
                + DataDB.KEY_CATEGORYID + " INTEGER NOT NULL, "
                + DataDB.KEY_TITLE + " TEXT NOT NULL, "
                + DataDB.KEY_ISBOOKMARKED + " INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE " + DataPartDB.DATABASE_TABLE + " ("
                + DataPartDB.KEY_ROWID + " INTEGER PRIMARY KEY, "
                + DataPartDB.KEY_DATAID + " INTEGER NOT NULL, "
                + DataPartDB.KEY_HEADER + " TEXT, "
                + DataPartDB.KEY_SUBHEADER + " TEXT, "
                + DataPartDB.KEY_IMAGEFILE + " TEXT, "
                + DataPartDB.KEY_CONTENT + " TEXT)");

        // Sample content: two top categories, each holding articles.
        String category = "INSERT INTO " + CategoryDB.DATABASE_TABLE + " VALUES (?, ?, ?, ?)";
        // Rows 1 and 2 have parent 0, so they are the top list. Rows 3 to 5 are DATA categories
        // under them, and each DATA category holds exactly one article below.
        db.execSQL(category, new Object[]{1, "Getting started", 0, Utils.CategoryType.SUBCATEGORY});
        db.execSQL(category, new Object[]{2, "Reading", 0, Utils.CategoryType.SUBCATEGORY});
        db.execSQL(category, new Object[]{3, "Welcome", 1, Utils.CategoryType.DATA});
        db.execSQL(category, new Object[]{4, "Bookmarks", 2, Utils.CategoryType.DATA});
        db.execSQL(category, new Object[]{5, "Sharing", 2, Utils.CategoryType.DATA});

        // The positional VALUES must match the column order of CREATE TABLE, and the fixed 0
        // starts every sample article unbookmarked.
        String data = "INSERT INTO " + DataDB.DATABASE_TABLE + " VALUES (?, ?, ?, 0)";
        db.execSQL(data, new Object[]{1, 3, "Welcome to weigt"});
        db.execSQL(data, new Object[]{2, 4, "Keeping an article"});
        db.execSQL(data, new Object[]{3, 5, "Passing an article on"});

        String part = "INSERT INTO " + DataPartDB.DATABASE_TABLE + " VALUES (?, ?, ?, ?, ?, ?)";
        // Article 1 has two parts: a header, subheader and image name with no content, then an
        // HTML-only part whose null header is hidden on screen.
        db.execSQL(part, new Object[]{1, 1, "Welcome", "A small reading app", "sample_image", null});
        db.execSQL(part, new Object[]{2, 1, null, null, null, "<p>Articles are sorted into <b>categories</b>.</p>"});
        db.execSQL(part, new Object[]{3, 2, "Bookmarks", null, null, "Bookmark an article to find it again."});
        db.execSQL(part, new Object[]{4, 3, "Share", null, null, "Share sends an article as plain text."});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
