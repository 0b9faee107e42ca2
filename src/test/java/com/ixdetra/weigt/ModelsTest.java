/*
 * Tests the models and the part adapter on hand-built MatrixCursor rows. It checks which stored
 * bookmark values read as true, how a part turns into share text, and that a recycled part row
 * hides views whose fields are null.
 */
package com.ixdetra.weigt;

import static org.junit.Assert.assertEquals;

import android.database.MatrixCursor;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.ixdetra.weigt.Adapters.DatapartListAdapter;
import com.ixdetra.weigt.Models.Data;
import com.ixdetra.weigt.Models.DataPart;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    @Test
    public void onlyAStoredOneReadsAsBookmarked() {
        // The columns follow the data table's order.
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "categoryid", "title", "isbookmarked"});
        // The four rows hold 1, 2, 0 and null, and only the first reads as bookmarked, so any
        // other value, including 2, counts as false.
        for (Object flag : new Object[]{1, 2, 0, null}) {
            cursor.addRow(new Object[]{1, 3, "t", flag});
        }
        List<Boolean> flags = new ArrayList<>();
        while (cursor.moveToNext()) {
            flags.add(Data.fromCursor(cursor).isBookmarked());
        }
        assertEquals(List.of(true, false, false, false), flags);
    }

    @Test
    public void partTextLeavesOutNullFieldsAndStripsHtml() {
        // The null subheader and the image name produce no text, the bold tags are stripped, and
        // &amp; is decoded to &, with each field ending in a newline. A part with every field null
        // gives an empty string.
        assertEquals("A\nB &\n", new DataPart(1, 1, "A", null, "image", "<b>B</b> &amp;").toString());
        assertEquals("", new DataPart(1, 1, null, null, null, null).toString());
    }

    @Test
    public void partShowsOnlyTheViewsOfItsFieldsInARecycledRow() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "dataid", "header", "subheader", "imagefile", "content"});
        cursor.addRow(new Object[]{2, 1, "Head", "Sub", "sample_image", "<b>Text</b>"});
        // An image name with no matching drawable must hide the image, just as a null name would.
        cursor.addRow(new Object[]{1, 1, null, "Sub", "no_such_drawable", null});
        DatapartListAdapter adapter = new DatapartListAdapter(RuntimeEnvironment.getApplication(), cursor);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 1);
        adapter.onBindViewHolder((DatapartListAdapter.ViewHolderMain) holder, 0);
        adapter.onBindViewHolder((DatapartListAdapter.ViewHolderMain) holder, 1);
        View row = holder.itemView;
        assertEquals(View.GONE, row.findViewById(R.id.IvImage).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.TvHeader).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.TvSubHeader).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.TvContent).getVisibility());
    }
}
