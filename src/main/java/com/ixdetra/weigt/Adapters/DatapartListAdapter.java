/*
 * Shows DataPart rows as a list of cards, each with an optional image, header, subheader and HTML
 * content, from a Cursor passed to the base adapter. Binding hides all four views, then shows each
 * one only when the part has that field, so a recycled holder never keeps an earlier row's values.
 * Rows have no click handling.
 */
package com.ixdetra.weigt.Adapters;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdetra.weigt.Models.DataPart;
import com.ixdetra.weigt.R;

public class DatapartListAdapter
        extends CursorRecyclerAdapter<DatapartListAdapter.ViewHolderMain> {
    /**
     * Used to look up drawable resources by name and to load them in onBindViewHolder.
     */
    Context c;

    public DatapartListAdapter(Context context, Cursor cursor) {
        super(cursor);
        this.c = context;
    }

    @Override
    public ViewHolderMain onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.datapart_list_item, viewGroup, false);
        return new ViewHolderMain(v);
    }

    @Override
    public void onBindViewHolder(ViewHolderMain holderMain, Cursor cursor) {
        DataPart datapart = DataPart.fromCursor(cursor);
        // A recycled row may still show an earlier part's fields, so each view is hidden first and
        // shown again only for a field that this part has.
        holderMain.DatapartImage.setVisibility(View.GONE);
        holderMain.Header.setVisibility(View.GONE);
        holderMain.SubHeader.setVisibility(View.GONE);
        holderMain.Content.setVisibility(View.GONE);
        if(datapart.getImageFile() != null){
            // The image column holds a drawable resource name. getIdentifier returns 0 when no
            // drawable has that name, and then the image view stays hidden.
            int resId = c.getResources().getIdentifier(datapart.getImageFile(), "drawable", c.getPackageName());
            if(resId != 0){
                holderMain.DatapartImage.setImageDrawable(ContextCompat.getDrawable(c, resId));
                holderMain.DatapartImage.setVisibility(View.VISIBLE);
            }
        }
        // Header and subheader are shown as plain text, unlike the content below.
        if(datapart.getHeader() != null){
            holderMain.Header.setText(datapart.getHeader());
            holderMain.Header.setVisibility(View.VISIBLE);
        }
        if(datapart.getSubHeader() != null){
            holderMain.SubHeader.setText(datapart.getSubHeader());
            holderMain.SubHeader.setVisibility(View.VISIBLE);
        }
        if(datapart.getContent() != null){
            // The content is parsed as HTML markup, so tags in the stored text become styling
            // rather than literal characters.
            holderMain.Content.setText(Html.fromHtml(datapart.getContent()));
            holderMain.Content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the four views found once per inflated row; it sets no click listener.
     */
    public class ViewHolderMain extends RecyclerView.ViewHolder {
        ImageView DatapartImage;
        TextView Header;
        TextView SubHeader;
        TextView Content;

        public ViewHolderMain(View itemView) {
            super(itemView);
            DatapartImage = itemView.findViewById(R.id.IvImage);
            Header = itemView.findViewById(R.id.TvHeader);
            SubHeader = itemView.findViewById(R.id.TvSubHeader);
            Content = itemView.findViewById(R.id.TvContent);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A single layout serves every part, whatever fields it has, so the type is fixed and
        // onCreateViewHolder ignores viewType.
        return 1;
    }
}
