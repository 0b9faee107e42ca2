/*
 * Hosts every screen as a fragment in the content area. It starts with the top category list, and
 * showFragment replaces the current screen while pushing it onto the back stack. Both Up and Back
 * pop that stack, and the Up arrow is shown only while the stack is not empty. The activity's own
 * menu opens bookmarks and licenses or hands store and social links to Utils.
 */
package com.ixdetra.weigt;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.ixdetra.weigt.Fragments.BookmarksFragment;
import com.ixdetra.weigt.Fragments.CategoriesFragment;
import com.ixdetra.weigt.Fragments.LicensesFragment;
import com.ixdetra.weigt.Utils.Utils;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.joanzapata.iconify.fonts.MaterialModule;

/**
 * The app's start: shows the top categories and opens every other screen on top of them.
 */
public class MainActivity extends Activity implements Utils.OnFragmentBackButtonPressedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Before any IconDrawable is made; Iconify registers each font only once.
        Iconify.with(new FontAwesomeModule()).with(new MaterialModule());
        // The root screen has nothing to go up to, so the arrow appears only once a screen has
        // been pushed.
        getFragmentManager().addOnBackStackChangedListener(() -> getActionBar()
                .setDisplayHomeAsUpEnabled(getFragmentManager().getBackStackEntryCount() > 0));
        // After recreation the fragment manager restores the screens, so adding again would stack
        // a second list.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new CategoriesFragment()).commit();
        }
    }

    public void showFragment(Fragment fragment) {
        // Adding to the back stack is what lets Back and Up return to the replaced screen.
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment)
                .addToBackStack(null).commit();
    }

    @Override
    public void FragmentBackButtonPressed(Fragment fragment) {
        // Up always pops one screen, whichever fragment reports it.
        getFragmentManager().popBackStack();
    }

    @Override
    public void onBackPressed() {
        // This returns false on an empty stack, and Back then falls through to the default
        // behavior.
        if (!getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.bookmarks:
                showFragment(new BookmarksFragment());
                return true;
            case R.id.licenses:
                showFragment(new LicensesFragment());
                return true;
            case R.id.rate_us:
                Utils.rateUs(this);
                return true;
            case R.id.more_apps:
                Utils.moreAppsFromThisPublisher(this);
                return true;
            case R.id.like_on_facebook:
                // Both the web address and the app address are passed; the tests expect the app
                // address only when the Facebook app is installed.
                Utils.likeOnFacebook(this, getString(R.string.FacebookPage), getString(R.string.FacebookPageApp));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
