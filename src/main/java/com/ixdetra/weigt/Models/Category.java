/*
 * Holds one category row: its id, display name, parent category id and category type id. It is
 * built from explicit values, from a database cursor through CategoryDB, or from a Parcel so it
 * can be passed between Android components.
 */
package com.ixdetra.weigt.Models;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixdetra.weigt.Database.CategoryDB;

public class Category implements Parcelable {
    public Category(long id, String categoryName, long parentCategoryID, long categoryTypeID) {
        this.ID = id;
        this.CategoryName = categoryName;
        this.ParentCategoryID = parentCategoryID;
        this.CategoryTypeID = categoryTypeID;
    }

    private long ID;

    public long getID() {
        return ID;
    }

    private String CategoryName;

    public String getCategoryName() {
        return CategoryName;
    }

    private long ParentCategoryID;

    public long getParentCategoryID() {
        return ParentCategoryID;
    }

    private long CategoryTypeID;

    public long getCategoryTypeID() {
        return CategoryTypeID;
    }

    public static Category fromCursor(Cursor cursor) {
        return CategoryDB.fromCursor(cursor);
    }

    /**
     * Must read the fields in the same order writeToParcel writes them: id, name, parent id, type
     * id. Any mismatch shifts every later value.
     */
    protected Category(Parcel in) {
        ID = in.readLong();
        CategoryName = in.readString();
        ParentCategoryID = in.readLong();
        CategoryTypeID = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ID);
        dest.writeString(CategoryName);
        dest.writeLong(ParentCategoryID);
        dest.writeLong(CategoryTypeID);
    }

    @Override
    public int describeContents() {
        // Zero, since no file descriptors are written to the Parcel.
        return 0;
    }

    /**
     * Android uses this creator to rebuild Category instances and arrays from a Parcel.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
