/*
 * Represents one data entry with an id, the owning category id, a title and a bookmark flag. It is
 * created from explicit values, from a cursor via the DataDB helpers, or from a Parcel. Only the
 * bookmark flag can change after construction.
 */
package com.ixdetra.weigt.Models;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixdetra.weigt.Database.DataDB;

public class Data implements Parcelable {
    public Data(long id, long categoryID, String title, boolean isBookmarked) {
        this.ID = id;
        this.CategoryID = categoryID;
        this.IsBookmarked = isBookmarked;
        this.Title = title;
    }

    private long ID;
    private String Title;

    public String getTitle() {
        return Title;
    }

    public long getID() {
        return ID;
    }

    private long CategoryID;

    public long getCategoryID() {
        return CategoryID;
    }

    private boolean IsBookmarked;

    public boolean isBookmarked() {
        return IsBookmarked;
    }

    public void setIsBookmarked(boolean isBookmarked) {
        IsBookmarked = isBookmarked;
    }

    /**
     * Each cursor factory here only forwards to DataDB, which decides which row and columns are
     * read.
     */
    public static Data fromCursor(Cursor cursor) {
        return DataDB.fromCursor(cursor);
    }

    public static Data oneFromCursor(Cursor cursor) {
        return DataDB.oneFromCursor(cursor);
    }

    public static Data fromCursor(Cursor cursor, int position) {
        return DataDB.fromCursor(cursor, position);
    }

    /**
     * Reads the fields in the order writeToParcel writes them: id, category id, title, flag. The
     * flag comes back true for any nonzero byte.
     */
    protected Data(Parcel in) {
        ID = in.readLong();
        CategoryID = in.readLong();
        Title = in.readString();
        IsBookmarked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ID);
        dest.writeLong(CategoryID);
        dest.writeString(Title);
        // The flag is stored as a single byte, 1 for true and 0 for false, matching the read in
        // the Parcel constructor.
        dest.writeByte((byte) (IsBookmarked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };
}
