/*
 * Gathers shared constants, two callback interfaces and static helpers that open external pages
 * with ACTION_VIEW intents or convert HTML to plain text.
 */
package com.ixdetra.weigt.Utils;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;

import com.ixdetra.weigt.R;

public class Utils {
    public static class CategoryType {
        public static final int
                SUBCATEGORY = 1, DATA = 2;
    }

    public interface OnFragmentBackButtonPressedListener {
        void FragmentBackButtonPressed(Fragment fragment);
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public static void likeOnFacebook(Context context, String PAGE, String urlPage) {
        context.startActivity(getOpenFacebookIntent(context, PAGE, urlPage));
    }

    // Opens urlPage when the Facebook app is installed, otherwise PAGE
    private static Intent getOpenFacebookIntent(Context context, String PAGE, String urlPage) {
        try {
            // getPackageInfo throws when the package is not installed, so reaching the return
            // means the app is present.
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            return new Intent(Intent.ACTION_VIEW, Uri.parse(urlPage));
        } catch (Exception e) {
            // Any exception from the lookup, not only a missing package, falls back to PAGE.
            return new Intent(Intent.ACTION_VIEW, Uri.parse(PAGE));
        }
    }

    public static void rateUs(Context context) {
        // The link comes from a string resource, and startActivity throws
        // ActivityNotFoundException if no installed app can view it.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getResources().getString(R.string.RateUsLink))));
    }

    public static void moreAppsFromThisPublisher(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getResources().getString(R.string.MoreAppsFromThisPublisher))));
    }

    public static String stripHtml(String html) {
        // Html.fromHtml drops tags and decodes entities, so "a &amp; <i>b</i>" becomes "a & b".
        return Html.fromHtml(html).toString();
    }
}
