package com.ixdetra.weigt.Adapters;

import android.database.Cursor;
import android.support.v7.widget.RecyclerView;

/**
 * Binds the rows of a cursor to a RecyclerView: row i of the cursor is item i.
 */
public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    private Cursor mCursor;

    public CursorRecyclerAdapter(Cursor cursor) {
        this.mCursor = cursor;
    }

    /**
     * Called with the cursor already moved to the row of the item to bind.
     */
    public abstract void onBindViewHolder(VH holder, Cursor cursor);

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        mCursor.moveToPosition(position);
        onBindViewHolder(holder, mCursor);
    }

    @Override
    public int getItemCount() {
        return mCursor.getCount();
    }
}
