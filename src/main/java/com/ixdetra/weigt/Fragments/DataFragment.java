/*
 * Shows one article as a list of its parts and offers bookmark and share actions in the menu. The
 * article arrives as a Parcelable argument and is kept in mData. Bookmarking flips the flag in
 * mData, writes it to the provider and rebuilds the menu so the item's title follows the flag.
 * Sharing reads the parts again and sends their text through a chooser.
 */
package com.ixdetra.weigt.Fragments;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.ixdetra.weigt.Adapters.DatapartListAdapter;
import com.ixdetra.weigt.ContentProviders.DataProvider;
import com.ixdetra.weigt.Database.DataDB;
import com.ixdetra.weigt.Database.DataPartDB;
import com.ixdetra.weigt.Models.Data;
import com.ixdetra.weigt.Models.DataPart;
import com.ixdetra.weigt.R;

/**
 * Shows an article as its parts, and bookmarks or shares it.
 */
public class DataFragment extends BaseFragment {
    private static final String ARG_DATA = "data";
    /**
     * This is the in-memory copy of the article, and its bookmark flag is kept in step with the
     * stored row by the bookmark action.
     */
    private Data mData;

    public static DataFragment newInstance(Data data) {
        DataFragment fragment = new DataFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This needs arguments, so the fragment must be created through newInstance.
        mData = getArguments().getParcelable(ARG_DATA);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(mData.getTitle());
        mCursor = queryParts();
        return list(new DatapartListAdapter(getActivity(), mCursor));
    }

    /**
     * This is used by both the list and the share action; the share action gets its own cursor, so
     * the list's cursor is left alone.
     */
    private Cursor queryParts() {
        return getActivity().getContentResolver().query(DataProvider.CONTENT_URI_DATAPART, null,
                DataPartDB.KEY_DATAID + "=?", new String[]{String.valueOf(mData.getID())}, null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.data, menu);
        // The title is worked out from the current flag each time the menu is built.
        menu.findItem(R.id.bookmark).setTitle(mData.isBookmarked() ? R.string.RemoveBookmark : R.string.Bookmark);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.bookmark:
                // The flag is flipped in memory first, so the write below and the rebuilt menu
                // title both see the new value.
                mData.setIsBookmarked(!mData.isBookmarked());
                ContentValues values = new ContentValues();
                values.put(DataDB.KEY_ISBOOKMARKED, mData.isBookmarked() ? 1 : 0);
                // The id appended to the URI alone picks the row; the selection is left null.
                getActivity().getContentResolver().update(
                        ContentUris.withAppendedId(DataProvider.CONTENT_URI_DATA, mData.getID()), values, null, null);
                // This makes the system call onCreateOptionsMenu again, which turns "Bookmark"
                // into "Remove bookmark" or back.
                getActivity().invalidateOptionsMenu();
                return true;
            case R.id.share:
                Cursor cursor = queryParts();
                String text = "";
                // Each part's toString adds one line per non-null text field, with HTML stripped,
                // and the image name left out.
                for (DataPart part : DataPart.listFromCursor(cursor)) {
                    text += part.toString();
                }
                cursor.close();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, mData.getTitle());
                intent.putExtra(Intent.EXTRA_TEXT, text);
                startActivity(Intent.createChooser(intent, getString(R.string.Share)));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
