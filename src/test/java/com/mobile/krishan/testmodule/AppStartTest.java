package com.mobile.krishan.testmodule;

import android.content.Intent;

import com.mobile.krishan.testmodule.ui.activities.AppTutorialActivity;
import com.mobile.krishan.testmodule.ui.activities.MainActivity;
import com.mobile.krishan.testmodule.utils.MagnetoPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void resetPreferences() {
        ReflectionHelpers.setStaticField(MagnetoPreferences.class, "sharedPreferencesInstance", null);
    }

    @Test
    public void firstLaunchOpensTutorial() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppTutorialActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
