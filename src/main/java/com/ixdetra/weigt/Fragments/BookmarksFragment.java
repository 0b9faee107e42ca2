/*
 * Shows every article whose stored bookmark flag is 1. The adapter reads its rows from the same
 * cursor that a click uses to build the article, and BaseFragment closes that cursor with the
 * view.
 */
package com.ixdetra.weigt.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdetra.weigt.Adapters.BookmarksListAdapter;
import com.ixdetra.weigt.ContentProviders.DataProvider;
import com.ixdetra.weigt.Database.DataDB;
import com.ixdetra.weigt.MainActivity;
import com.ixdetra.weigt.Models.Data;
import com.ixdetra.weigt.R;

/**
 * Lists the bookmarked articles; a click opens one.
 */
public class BookmarksFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(R.string.Bookmarks);
        // A new cursor is queried each time the view is built, so an article bookmarked on another
        // screen appears when this screen is shown again.
        mCursor = getActivity().getContentResolver().query(DataProvider.CONTENT_URI_DATA, null,
                DataDB.KEY_ISBOOKMARKED + "=?", new String[]{"1"}, null);
        BookmarksListAdapter adapter = new BookmarksListAdapter(getActivity(), mCursor, this);
        // The click position is an index into mCursor, the cursor the adapter shows, so row and
        // article match.
        adapter.setOnItemClickListener((v, position) -> ((MainActivity) getActivity())
                .showFragment(DataFragment.newInstance(Data.fromCursor(mCursor, position))));
        return list(adapter);
    }
}
