package com.mobile.krishan.testmodule;

import com.mobile.krishan.testmodule.ui.activities.AppTutorialActivity;
import com.mobile.krishan.testmodule.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstLaunchOpensTutorial() {
        TestSupport.freshPreferences();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        TestSupport.nextStarted(AppTutorialActivity.class);
        assertTrue(activity.isFinishing());
    }
}
