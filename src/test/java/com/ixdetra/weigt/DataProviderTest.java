/*
 * Checks the content provider against the seeded database: each URI reads its own table filtered
 * by the selection, a data URI with an id is refused for queries, and an update through such a URI
 * changes one row and notifies observers of that URI.
 */
package com.ixdetra.weigt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import com.ixdetra.weigt.ContentProviders.DataProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Returns one column from every matching row, in cursor order; try-with-resources closes the
     * cursor.
     */
    private List<String> column(Uri uri, String selection, String arg, String column) {
        List<String> values = new ArrayList<>();
        try (Cursor cursor = resolver.query(uri, null, selection, new String[]{arg}, null)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(cursor.getColumnIndexOrThrow(column)));
            }
        }
        return values;
    }

    @Test
    public void eachUriReadsItsTableFilteredBySelection() {
        // Parent 0 gives the two top categories, parent 2 gives Reading's children, category 3
        // holds article 1, and article 1 has parts 1 and 2.
        assertEquals(List.of("Getting started", "Reading"),
                column(DataProvider.CONTENT_URI_CATEGORY, "parentcategoryid=?", "0", "categoryname"));
        assertEquals(List.of("Bookmarks", "Sharing"),
                column(DataProvider.CONTENT_URI_SUBCATEGORY, "parentcategoryid=?", "2", "categoryname"));
        assertEquals(List.of("Welcome to weigt"), column(DataProvider.CONTENT_URI_DATA, "categoryid=?", "3", "title"));
        assertEquals(List.of("1", "2"), column(DataProvider.CONTENT_URI_DATAPART, "dataid=?", "1", "_id"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void queryOfADataIdIsAnUnknownUri() {
        // Query accepts only the plain data URI, even though update below takes the id form.
        resolver.query(ContentUris.withAppendedId(DataProvider.CONTENT_URI_DATA, 1), null, null, null, null);
    }

    @Test
    public void updateChangesOneRowAndNotifiesTheDataUri() {
        List<Uri> changes = new ArrayList<>();
        // The flag true also reports changes to URIs below the data URI, such as the id form used
        // here.
        resolver.registerContentObserver(DataProvider.CONTENT_URI_DATA, true, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                changes.add(uri);
            }
        });
        ContentValues values = new ContentValues();
        values.put("isbookmarked", 1);
        Uri two = ContentUris.withAppendedId(DataProvider.CONTENT_URI_DATA, 2);

        // Adding a selection to the id URI updates nothing, even though the title matches row 2,
        // and no row becomes bookmarked.
        assertEquals(0, resolver.update(two, values, "title=?", new String[]{"Keeping an article"}));
        assertEquals(List.of(), column(DataProvider.CONTENT_URI_DATA, "isbookmarked=?", "1", "_id"));

        // With no selection the id alone picks row 2, which is then the only bookmarked article.
        assertEquals(1, resolver.update(two, values, null, null));
        assertEquals(List.of("2"), column(DataProvider.CONTENT_URI_DATA, "isbookmarked=?", "1", "_id"));
        assertTrue(changes.contains(two));
    }
}
