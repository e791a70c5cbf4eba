/*
 * Checks the first-run path in one test. With fresh preferences, MainActivity finishes and starts
 * the tutorial, whose label reads Skip on every page but the last; tapping the label records
 * completion and opens a MainActivity that stays open. TestSupport supplies the fresh preferences,
 * the step to the next started activity and the page the indicator marks.
 */
package com.mobile.krishan.testmodule;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.mobile.krishan.testmodule.ui.activities.AppTutorialActivity;
import com.mobile.krishan.testmodule.ui.activities.MainActivity;
import com.mobile.krishan.testmodule.utils.MagnetoPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** First launch: the tutorial, until its label completes it. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstLaunchOpensTutorialWhoseLabelCompletesIt() {
        MagnetoPreferences preferences = TestSupport.freshPreferences();
        MainActivity first = Robolectric.setupActivity(MainActivity.class);
        // Finishing at once is how the first launch hands over to the tutorial.
        assertTrue(first.isFinishing());
        AppTutorialActivity tutorial = TestSupport.follow(AppTutorialActivity.class);
        ViewPager pager = tutorial.findViewById(R.id.activity_tutorial_view_pager);
        TextView label = tutorial.findViewById(R.id.activity_tutorial_tv_skip);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("Skip", label.getText().toString());

        // Index 4 is the fifth and last page, where the label turns to Let's Begin; stepping back
        // to index 3 must restore Skip.
        pager.setCurrentItem(4);
        assertEquals(4, TestSupport.indicated(tutorial.findViewById(R.id.tutorial_indicator)));
        assertEquals("Let's Begin", label.getText().toString());
        pager.setCurrentItem(3);
        assertEquals("Skip", label.getText().toString());

        label.performClick();
        assertTrue(preferences.isTutorialComplete());
        assertTrue(tutorial.isFinishing());
        MainActivity home = TestSupport.follow(MainActivity.class);
        assertFalse(home.isFinishing());
        // Nothing further is started, so home does not send the user back into the tutorial.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
