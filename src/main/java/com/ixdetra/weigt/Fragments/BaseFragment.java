/*
 * Gives the app's screens a shared base. It turns on the options menu, builds a vertical
 * RecyclerView around an adapter, sends Up from the action bar to the hosting activity, and closes
 * the cursor that a subclass stored in mCursor once the view is torn down.
 */
package com.ixdetra.weigt.Fragments;

import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import com.ixdetra.weigt.Utils.Utils;

/**
 * Hands Up in the action bar to the activity, and closes the cursor that the screen shows.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Subclasses assign this in onCreateView; it stays open while the list shows it.
     */
    protected Cursor mCursor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment gets no menu callbacks, so Up would never reach the
        // handler below.
        setHasOptionsMenu(true);
    }

    protected RecyclerView list(RecyclerView.Adapter adapter) {
        RecyclerView list = new RecyclerView(getActivity());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            ((Utils.OnFragmentBackButtonPressedListener) getActivity()).FragmentBackButtonPressed(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Screens that never query, such as the license screen, leave this null.
        if (mCursor != null) {
            mCursor.close();
        }
    }
}
