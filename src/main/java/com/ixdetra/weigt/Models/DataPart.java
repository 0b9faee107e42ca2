/*
 * Holds one part of a data entry: its id, the id of the owning entry, a header, a subheader, an
 * image file name and content. Its cursor factories forward to DataPartDB, and it can render
 * itself as plain text.
 */
package com.ixdetra.weigt.Models;

import android.database.Cursor;

import com.ixdetra.weigt.Database.DataPartDB;
import com.ixdetra.weigt.Utils.Utils;

import java.util.List;

public class DataPart {
    public DataPart(long id, long dataID, String header, String subHeader, String imageFile, String content) {
        this.ID = id;
        this.DataID = dataID;
        this.Header = header;
        this.SubHeader = subHeader;
        this.ImageFile = imageFile;
        this.Content = content;
    }

    private long ID;
    private long DataID;

    public long getID() {
        return ID;
    }

    public long getDataID() {
        return DataID;
    }

    private String Header;

    public String getHeader() {
        return Header;
    }

    private String SubHeader;

    public String getSubHeader() {
        return SubHeader;
    }

    private String ImageFile;

    public String getImageFile() {
        return ImageFile;
    }

    private String Content;

    public String getContent() {
        return Content;
    }

    public static DataPart fromCursor(Cursor cursor) {
        return DataPartDB.fromCursor(cursor);
    }

    public static List<DataPart> listFromCursor(Cursor cursor) {
        return DataPartDB.listFromCursor(cursor);
    }

    @Override
    public String toString() {
        // Joins the non-null fields, each followed by a newline, with the content passed through
        // stripHtml. For example, header "A", no subheader and content "<b>x</b>" give "A\nx\n",
        // and all-null fields give an empty string.
        String content = "";
        content += this.Header == null ? "" : this.Header + "\n";
        content += this.SubHeader == null ? "" : this.SubHeader + "\n";
        content += this.Content == null ? "" : Utils.stripHtml(this.Content) + "\n";

        return content;
    }
}
