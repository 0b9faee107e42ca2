/*
 * Shows category rows as cards in a RecyclerView, fed by a Cursor passed to the base adapter. Each
 * bind turns the row into a Category, shows its name and picks one of two icons from the parent
 * category id. A tap on the card goes to the listener from setOnItemClickListener, along with the
 * row's adapter position.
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

import com.ixdetra.weigt.Models.Category;
import com.ixdetra.weigt.R;
import com.ixdetra.weigt.Utils.Utils;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;

public class CategoriesListAdapter
        extends CursorRecyclerAdapter<CategoriesListAdapter.ViewHolderMain> {
    Context c;
    /**
     * Used in onClick without a null check, so set it before any card can be tapped.
     */
    Utils.OnItemClickListener clickListener;
    /**
     * Its activity is the Context for the icon drawables, so the fragment must be attached while
     * rows bind.
     */
    private Fragment FragmentRef;

    public CategoriesListAdapter(Context context, Cursor cursor,
                                 Fragment fragment) {
        super(cursor);
        this.c = context;
        this.FragmentRef = fragment;
    }

    @Override
    public ViewHolderMain onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.category_list_item, viewGroup, false);
        return new ViewHolderMain(v);
    }

    @Override
    public void onBindViewHolder(ViewHolderMain holderMain, Cursor cursor) {
        Category category = Category.fromCursor(cursor);
        holderMain.CategoryName.setText(category.getCategoryName());
        // Parent ids above 1 get the list icon and all others, whether 1, 0 or negative, get the
        // tasks icon; for example, parent 3 shows fa_list_ul and parent 1 shows fa_tasks.
        if(category.getParentCategoryID() > 1){
            holderMain.CategoryIcon.setImageDrawable(new IconDrawable(FragmentRef.getActivity(), FontAwesomeIcons.fa_list_ul).colorRes(R.color.TextColor));
        }else{
            holderMain.CategoryIcon.setImageDrawable(new IconDrawable(FragmentRef.getActivity(), FontAwesomeIcons.fa_tasks).colorRes(R.color.TextColor));
        }
    }

    public class ViewHolderMain extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        CardView CardView;
        ImageView CategoryIcon;
        TextView CategoryName;
        TextView Arrow;

        public ViewHolderMain(View itemView) {
            super(itemView);
            CardView = itemView.findViewById(R.id.card_view);
            CategoryIcon = itemView.findViewById(R.id.IvCategoryImage);
            CategoryName = itemView.findViewById(R.id.TvCategoryName);

            CardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes the clicked card view and the holder's current position in the adapter.
            clickListener.onItemClick(v, getAdapterPosition());
        }
    }

    public void setOnItemClickListener(Utils.OnItemClickListener mClickListener) {
        this.clickListener = mClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // One layout serves all rows, so the type is fixed and viewType is ignored.
        return 1;
    }
}
