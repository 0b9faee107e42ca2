/*
 * Shows Data rows as cards in a RecyclerView, fed by a Cursor passed to the base adapter. Each
 * bind turns the cursor row into a Data object, puts its title in the card and draws a bookmark
 * icon. A tap on the card is forwarded, with the row's adapter position, to the listener given
 * through setOnItemClickListener.
 */
package com.ixdetra.weigt.Adapters;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdetra.weigt.Models.Data;
import com.ixdetra.weigt.R;
import com.ixdetra.weigt.Utils.Utils;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;

public class BookmarksListAdapter
        extends CursorRecyclerAdapter<BookmarksListAdapter.ViewHolderMain> {
    Context c;
    /**
     * Called on every card tap with no null check, so setOnItemClickListener has to run before a
     * card can be tapped.
     */
    Utils.OnItemClickListener clickListener;
    /**
     * Its activity is the Context for the icon drawables, so binding needs the fragment to be
     * attached to an activity.
     */
    private Fragment FragmentRef;

    public BookmarksListAdapter(Context context, Cursor cursor,
                                 Fragment fragment) {
        super(cursor);
        this.c = context;
        this.FragmentRef = fragment;
    }

    @Override
    public ViewHolderMain onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.bookmark_list_item, viewGroup, false);
        return new ViewHolderMain(v);
    }

    @Override
    public void onBindViewHolder(ViewHolderMain holderMain, Cursor cursor) {
        Data data = Data.fromCursor(cursor);
        holderMain.Title.setText(data.getTitle());
        // The icon does not depend on the row; a new drawable, tinted with the TextColor colour
        // resource, is built on each bind.
        holderMain.BookMarkIcon.setImageDrawable(new IconDrawable(FragmentRef.getActivity(), MaterialIcons.md_bookmark).colorRes(R.color.TextColor));

    }

    public class ViewHolderMain extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        CardView CardView;
        ImageView BookMarkIcon;
        TextView Title;


        public ViewHolderMain(View itemView) {
            super(itemView);
            CardView = itemView.findViewById(R.id.card_view);
            BookMarkIcon = itemView.findViewById(R.id.IvBookmarkImage);
            Title = itemView.findViewById(R.id.TvData);

            CardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            clickListener.onItemClick(v, getAdapterPosition());
        }
    }

    public void setOnItemClickListener(Utils.OnItemClickListener mClickListener) {
        this.clickListener = mClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one layout, so a single fixed type is returned and onCreateViewHolder
        // never reads viewType.
        return 1;
    }
}
