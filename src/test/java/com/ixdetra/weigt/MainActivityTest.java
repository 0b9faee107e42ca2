/*
 * Drives the whole app through MainActivity under Robolectric: it clicks rows, presses menu items
 * and Back, and reads what each screen shows. The helpers first run pending fragment transactions
 * on the main looper and lay the current list out, so its rows exist before they are read or
 * clicked. Each test starts from a fresh activity on the seeded database and walks the sample
 * tree, the bookmark flag, sharing, licenses and the outside links.
 */
package com.ixdetra.weigt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdetra.weigt.License.LicenseView;
import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setupActivity runs the activity through its create and resume steps, so the top category
     * list is already added.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    private RecyclerView list() {
        // Fragment transactions commit asynchronously; idling the looper runs them before the
        // current fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Every list screen's root view is the RecyclerView that BaseFragment builds.
        RecyclerView list = (RecyclerView) activity.getFragmentManager().findFragmentById(android.R.id.content).getView();
        // A RecyclerView creates no child rows until it is measured and laid out, so without this
        // getChildCount would be 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /**
     * This reads only the rows laid out in the 480 by 800 area, which is enough for the few sample
     * rows.
     */
    private List<String> rows(int textViewId) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(textViewId)).getText().toString());
        }
        return rows;
    }

    private void click(String text, int textViewId) {
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(textViewId)).getText().toString().equals(text)) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A missing row fails the test here rather than silently doing nothing.
        throw new AssertionError("no row " + text);
    }

    private void menu(int itemId) {
        // clickMenuItem returns false when nothing handled the item, so an unhandled menu id fails
        // the test.
        assertTrue(shadowOf(activity).clickMenuItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A fresh menu built through onCreatePanelMenu runs the fragment's onCreateOptionsMenu, so the
     * title shows the current flag.
     */
    private CharSequence bookmarkTitle() {
        Menu menu = new RoboMenu(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        return menu.findItem(R.id.bookmark).getTitle();
    }

    /**
     * Getting started is a SUBCATEGORY, and Welcome below it is a DATA category, so this opens
     * article 1.
     */
    private void openWelcome() {
        click("Getting started", R.id.TvCategoryName);
        click("Welcome", R.id.TvCategoryName);
    }

    @Test
    public void startListsTheTopCategories() {
        assertEquals(List.of("Getting started", "Reading"), rows(R.id.TvCategoryName));
    }

    /**
     * The drawable keeps its icon in a private field, which is read by reflection.
     */
    private List<Icon> icons() {
        List<Icon> icons = new ArrayList<>();
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView image = list.getChildAt(i).findViewById(R.id.IvCategoryImage);
            icons.add(ReflectionHelpers.getField(image.getDrawable(), "icon"));
        }
        return icons;
    }

    /**
     * The top rows and Getting started's child expect fa_tasks, and Reading's two children expect
     * fa_list_ul.
     */
    @Test
    public void categoryIconFollowsTheParentId() {
        assertEquals(List.of(FontAwesomeIcons.fa_tasks, FontAwesomeIcons.fa_tasks), icons());
        click("Getting started", R.id.TvCategoryName);
        assertEquals(List.of(FontAwesomeIcons.fa_tasks), icons());
        activity.onBackPressed();
        click("Reading", R.id.TvCategoryName);
        assertEquals(List.of(FontAwesomeIcons.fa_list_ul, FontAwesomeIcons.fa_list_ul), icons());
    }

    /**
     * Up and Back must both pop one screen, and after the pop the Up arrow bit must be cleared
     * again.
     */
    @Test
    public void subcategoryOpensItsChildrenAndUpAndBackReturn() {
        click("Reading", R.id.TvCategoryName);
        assertEquals(List.of("Bookmarks", "Sharing"), rows(R.id.TvCategoryName));
        assertEquals("Reading", activity.getTitle().toString());
        assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        menu(android.R.id.home);
        assertEquals(List.of("Getting started", "Reading"), rows(R.id.TvCategoryName));

        click("Reading", R.id.TvCategoryName);
        activity.onBackPressed();
        assertEquals(List.of("Getting started", "Reading"), rows(R.id.TvCategoryName));
        assertEquals(0, activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }

    @Test
    public void dataCategoryOpensItsArticleAsParts() {
        openWelcome();
        assertEquals("Welcome to weigt", activity.getTitle().toString());
        RecyclerView list = list();
        assertEquals(2, list.getChildCount());
        View image = list.getChildAt(0);
        assertEquals(View.VISIBLE, image.findViewById(R.id.IvImage).getVisibility());
        assertEquals("A small reading app", ((TextView) image.findViewById(R.id.TvSubHeader)).getText().toString());
        TextView html = list.getChildAt(1).findViewById(R.id.TvContent);
        assertEquals("Articles are sorted into categories.", html.getText().toString().trim());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.TvHeader).getVisibility());
    }

    /**
     * Reopening the article from the bookmark list must still read "Remove bookmark", since the
     * flag comes from the stored row; switching it off must then empty the list.
     */
    @Test
    public void bookmarksListTheBookmarkedArticlesAndOpenThem() {
        openWelcome();
        assertEquals("Bookmark", bookmarkTitle().toString());
        menu(R.id.bookmark);
        assertEquals("Remove bookmark", bookmarkTitle().toString());

        // The bookmarks item belongs to the activity's menu, so it works from the article screen
        // too.
        menu(R.id.bookmarks);
        assertEquals(List.of("Welcome to weigt"), rows(R.id.TvData));
        click("Welcome to weigt", R.id.TvData);
        assertEquals("Welcome to weigt", activity.getTitle().toString());
        assertEquals("Remove bookmark", bookmarkTitle().toString());

        menu(R.id.bookmark);
        menu(R.id.bookmarks);
        assertEquals(List.of(), rows(R.id.TvData));
    }

    @Test
    public void shareSendsTheArticleAsPlainText() {
        openWelcome();
        menu(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Part 1 gives its header and subheader lines with the image name left out, and part 2
        // gives its content with the HTML removed.
        assertEquals("Welcome\nA small reading app\nArticles are sorted into categories.\n\n\n",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void licensesScreenShowsARowPerLicenseWithNameAndText() {
        menu(R.id.licenses);
        LicenseView licenseView = (LicenseView) activity.getFragmentManager().findFragmentById(android.R.id.content).getView();
        ViewGroup rows = (ViewGroup) licenseView.getChildAt(0);
        // The resource lists four licenses, and the last one is for the Material icons font.
        assertEquals(4, rows.getChildCount());
        View last = rows.getChildAt(3);
        assertEquals("Material Design icons font", ((TextView) last.findViewById(R.id.license_name)).getText().toString());
        assertTrue(((TextView) last.findViewById(R.id.license_license)).getText().toString().startsWith("Copyright Google Inc."));
    }

    /**
     * This pops the next started intent, so each call sees only the activity started by its own
     * menu press.
     */
    private String viewed(int itemId) {
        menu(itemId);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void rateUsOpensTheStorePage() {
        assertEquals(activity.getString(R.string.RateUsLink), viewed(R.id.rate_us));
    }

    @Test
    public void moreAppsOpensThePublisherPage() {
        assertEquals(activity.getString(R.string.MoreAppsFromThisPublisher), viewed(R.id.more_apps));
    }

    @Test
    public void likeOnFacebookOpensTheAppAddressOnlyWhenTheAppIsInstalled() {
        // With no Facebook package installed the web page is opened; installing the package in the
        // shadow package manager switches it to the app address.
        assertEquals(activity.getString(R.string.FacebookPage), viewed(R.id.like_on_facebook));
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        assertEquals(activity.getString(R.string.FacebookPageApp), viewed(R.id.like_on_facebook));
    }
}
