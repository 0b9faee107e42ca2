/*
 * Shows one level of the category tree as a list. With no argument it lists the top categories,
 * which have parent 0; with a category argument it lists that category's children. A click on a
 * SUBCATEGORY row pushes another instance of this screen for that row, and a click on a DATA row
 * looks up the category's article and opens it.
 */
package com.ixdetra.weigt.Fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdetra.weigt.Adapters.CategoriesListAdapter;
import com.ixdetra.weigt.ContentProviders.DataProvider;
import com.ixdetra.weigt.Database.CategoryDB;
import com.ixdetra.weigt.Database.DataDB;
import com.ixdetra.weigt.MainActivity;
import com.ixdetra.weigt.Models.Category;
import com.ixdetra.weigt.Models.Data;
import com.ixdetra.weigt.R;
import com.ixdetra.weigt.Utils.Utils;

/**
 * Lists the top categories, or the children of the category handed over in the arguments.
 */
public class CategoriesFragment extends BaseFragment {
    private static final String ARG_CATEGORY = "category";

    public static CategoriesFragment newInstance(Category category) {
        CategoriesFragment fragment = new CategoriesFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_CATEGORY, category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // MainActivity adds the first screen without arguments, so a null argument means the top
        // level.
        Category parent = getArguments() == null ? null : getArguments().getParcelable(ARG_CATEGORY);
        getActivity().setTitle(parent == null ? getString(R.string.app_name) : parent.getCategoryName());
        // For example, a parent of Reading with id 2 queries the subcategory URI with
        // parentcategoryid=2 and gets Bookmarks and Sharing.
        mCursor = getActivity().getContentResolver().query(
                parent == null ? DataProvider.CONTENT_URI_CATEGORY : DataProvider.CONTENT_URI_SUBCATEGORY, null,
                CategoryDB.KEY_PARENTCATEGORY + "=?",
                new String[]{String.valueOf(parent == null ? 0 : parent.getID())}, null);
        CategoriesListAdapter adapter = new CategoriesListAdapter(getActivity(), mCursor, this);
        adapter.setOnItemClickListener((v, position) -> open(position));
        return list(adapter);
    }

    private void open(int position) {
        // moveToPosition fails for a position outside the cursor; the click is then ignored.
        if (!mCursor.moveToPosition(position)) {
            return;
        }
        Category category = Category.fromCursor(mCursor);
        MainActivity activity = (MainActivity) getActivity();
        // A type other than SUBCATEGORY or DATA does nothing.
        if (category.getCategoryTypeID() == Utils.CategoryType.SUBCATEGORY) {
            activity.showFragment(newInstance(category));
        } else if (category.getCategoryTypeID() == Utils.CategoryType.DATA) {
            // For example, the DATA category Welcome with id 3 finds the article "Welcome to
            // weigt".
            Cursor cursor = activity.getContentResolver().query(DataProvider.CONTENT_URI_DATA, null,
                    DataDB.KEY_CATEGORYID + "=?", new String[]{String.valueOf(category.getID())}, null);
            Data data = Data.oneFromCursor(cursor);
            // Only the Data object is handed on, so this cursor is closed straight away.
            cursor.close();
            activity.showFragment(DataFragment.newInstance(data));
        }
    }
}
