/*
 * Checks the home screen under Robolectric. Each of the six cards in the ViewPager must start its
 * feature screen, and the page indicator must follow the current page. A MagnetoToolsAdapter tile
 * must bind its title and a bundled image. Navigation drawer items must start their intents, and
 * back must close an open drawer before it finishes the activity. setUp resets the preferences
 * before each test, and the MainActivity tests mark the tutorial complete before starting home.
 */
package com.mobile.krishan.testmodule;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;

import com.mobile.krishan.testmodule.adapters.MagnetoToolsAdapter;
import com.mobile.krishan.testmodule.models.MagnetoTools;

import com.mobile.krishan.testmodule.ui.activities.AffirmationsActivity;
import com.mobile.krishan.testmodule.ui.activities.DailyPracticeActivity;
import com.mobile.krishan.testmodule.ui.activities.GratitudeJournalActivity;
import com.mobile.krishan.testmodule.ui.activities.InspiringThoughtsActivity;
import com.mobile.krishan.testmodule.ui.activities.MagicCheckActivity;
import com.mobile.krishan.testmodule.ui.activities.MainActivity;
import com.mobile.krishan.testmodule.ui.activities.MyGoalsActivity;
import com.mobile.krishan.testmodule.ui.activities.SettingsActivity;
import com.mobile.krishan.testmodule.utils.MagnetoPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home cards with their indicator, a tool tile, and the drawer. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Replaced in setUp for each test; tests change it before starting an activity.
     */
    private MagnetoPreferences preferences;

    @Before
    public void setUp() {
        preferences = TestSupport.freshPreferences();
    }

    @Test
    public void eachCardOpensItsScreenAndIndicatorFollows() {
        preferences.setTutorialComplete(true);
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        ViewPager pager = home.findViewById(R.id.vp_main_cards);
        // Page i of the adapter must open screens[i], and there must be exactly as many pages as
        // screens.
        Class<?>[] screens = {MyGoalsActivity.class, DailyPracticeActivity.class, GratitudeJournalActivity.class,
                InspiringThoughtsActivity.class, AffirmationsActivity.class, MagicCheckActivity.class};
        assertEquals(screens.length, pager.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            ((View) pager.getAdapter().instantiateItem(pager, i)).performClick();
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
        }
        // Moving to page 2 must make the indicator mark position 2.
        pager.setCurrentItem(2);
        assertEquals(2, TestSupport.indicated(home.findViewById(R.id.vp_indicator)));
    }

    @Test
    public void toolTileShowsItsBundledImage() throws Exception {
        MagnetoTools tool = new MagnetoTools();
        tool.setCard_title("Goals");
        tool.setCard_background("#3F51B5");
        tool.setCard_image("ic_notification");
        // The adapter is built directly with one tool and the application context, outside any
        // activity.
        MagnetoToolsAdapter adapter = new MagnetoToolsAdapter(RuntimeEnvironment.getApplication(), Collections.singletonList(tool));
        // A FrameLayout serves as the parent the holder is created against, with view type 0.
        MagnetoToolsAdapter.ViewHolder tile = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(tile, 0);
        // The image is not checked right after binding; the test waits until the drawable is set.
        TestSupport.waitFor(() -> tile.homeToolImage.getDrawable() != null);
        assertEquals("Goals", tile.tvHomeToolName.getText().toString());
    }

    @Test
    public void drawerItemsAndBack() {
        preferences.setTutorialComplete(true);
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        NavigationView nav = home.findViewById(R.id.nav_view);

        // performIdentifierAction runs the drawer item's handler as a tap would.
        nav.getMenu().performIdentifierAction(R.id.nav_about_magneto, 0);
        Intent about = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("https://app.example/get"), about.getData());

        nav.getMenu().performIdentifierAction(R.id.nav_contact, 0);
        // With no app able to handle a mailto SENDTO intent, contact starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "mail.app.Compose";
        // Registering a mail app for the mailto SENDTO intent lets contact start it, with the
        // contact address as the first EXTRA_EMAIL entry.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);
        nav.getMenu().performIdentifierAction(R.id.nav_contact, 0);
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("contact@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        nav.getMenu().performIdentifierAction(R.id.nav_setting, 0);
        // The settings item must start SettingsActivity.
        TestSupport.nextStarted(SettingsActivity.class);

        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The drawer is opened without animation; the first back press must close it and not
        // finish home.
        drawer.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        for (int frame = 0; frame < 60; frame++) { // frames that slide the drawer shut
            // 60 passes of 16 ms advance about 960 ms, and computeScroll moves the drawer's slide
            // one step on each pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer shut, back finishes home.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
