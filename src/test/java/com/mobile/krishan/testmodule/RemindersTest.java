/*
 * Checks the daily reminders under Robolectric: the four repeating alarms home schedules and the
 * notification text posted for each type. It also covers the settings switches that stop and
 * restart reminders, the tap intents of notifications and the privacy policy link. fire schedules
 * an alarm of one type through AlarmHelperClass, sends its broadcast and reads back the posted
 * text, so the other tests compare types by text alone. Goal records saved during a test decide
 * what the goal reminder says.
 */
package com.mobile.krishan.testmodule;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import com.mobile.krishan.testmodule.models.Goal;
import com.mobile.krishan.testmodule.ui.activities.AffirmationsDisplayActivity;
import com.mobile.krishan.testmodule.ui.activities.InspiringThoughtsActivity;
import com.mobile.krishan.testmodule.ui.activities.MainActivity;
import com.mobile.krishan.testmodule.ui.activities.SettingsActivity;
import com.mobile.krishan.testmodule.utils.AffirmationsBook;
import com.mobile.krishan.testmodule.utils.AlarmHelperClass;
import com.mobile.krishan.testmodule.utils.AppUtils;
import com.mobile.krishan.testmodule.utils.Constants;
import com.mobile.krishan.testmodule.utils.FactBook;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The four daily reminders: their alarms, the notifications AlarmReceiver posts, and their switches. */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    private Context app;
    /**
     * System services are taken from the application in setUp and read through their Robolectric
     * shadows.
     */
    private AlarmManager alarms;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        TestSupport.freshPreferences().setTutorialComplete(true);
    }

    /** Sends the alarm broadcast of that type, as AlarmHelperClass builds it, and returns the text posted, or null. */
    private String fire(int type) throws Exception {
        // Clears earlier notifications so that the first posted one belongs to this call.
        notifications.cancelAll();
        AlarmHelperClass.setAlarmForNotifications(app, 9, 0, type, 1);
        List<ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        // Sending the newest alarm's PendingIntent delivers the broadcast at once instead of
        // waiting for its trigger time.
        scheduled.get(scheduled.size() - 1).operation.send();
        // Idling runs the receiver before the notifications are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        // Null means the type posted nothing, as happens for an unknown type or a switched-off
        // reminder.
        return posted.isEmpty() ? null : posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void homeSchedulesFourDailyAlarmsOnce() throws Exception {
        Robolectric.setupActivity(MainActivity.class);
        List<ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        assertEquals(4, scheduled.size());
        // Each row is {notification type, request code, hour, minute}; the first row expects type
        // 21 with request code 322 at 08:02.
        int[][] expected = {{21, 322, 8, 2}, {27, 333, 11, 5}, {29, 311, 20, 5}, {211, 344, 18, 5}};
        for (int[] alarm : expected) {
            ScheduledAlarm match = null;
            for (ScheduledAlarm candidate : scheduled) {
                // Alarms are matched by request code, not by their order in the list.
                if (shadowOf(candidate.operation).getRequestCode() == alarm[1]) {
                    match = candidate;
                }
            }
            Intent intent = shadowOf(match.operation).getSavedIntent();
            assertEquals(alarm[0], intent.getIntExtra(Constants.NOTIFICATION_TYPE, -1));
            assertTrue(shadowOf(match.operation).isBroadcastIntent());
            assertEquals(AlarmManager.INTERVAL_DAY, match.interval);
            // The trigger time is read in the default time zone, and only hour and minute are
            // compared.
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(match.triggerAtTime);
            assertEquals(alarm[2], at.get(Calendar.HOUR_OF_DAY));
            assertEquals(alarm[3], at.get(Calendar.MINUTE));
            // Cancelling each alarm empties the schedule, so the second start below could only add
            // new ones.
            alarms.cancel(match.operation);
        }

        // Starting home again schedules nothing, so the alarms are scheduled only once.
        Robolectric.setupActivity(MainActivity.class);
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void eachTypePostsItsNotification() throws Exception {
        // Type 21 posts one of the FactBook facts, type 29 a fixed line, type 211 a money
        // affirmation, and type 12 nothing.
        assertTrue(new FactBook().factList().contains(fire(21)));
        assertEquals("Feel happier in 2 minutes. Be thankful for what you have you ll end up having more", fire(29));
        assertTrue(new AffirmationsBook().getAffirmationsList(Constants.AFFIRMATION_TYPE_MONEY).contains(fire(211)));
        assertNull(fire(12));

        // Type 27 needs a goal with text: nothing when there are no goals, nothing when the
        // description is empty, and the goal's text once it is filled.
        assertNull(fire(27));
        Goal goal = new Goal();
        goal.category_id = 1;
        goal.description = "";
        goal.save();
        assertNull(fire(27));
        goal.description = "Run a marathon";
        goal.save();
        assertEquals("Run a marathon", fire(27));
    }

    @Test
    public void switchesOffStopTheirRemindersAndStaySaved() throws Exception {
        // The goal is saved without a category, yet the goal reminder still uses it once its
        // switch is back on.
        Goal goal = new Goal();
        goal.description = "Read 20 books";
        goal.save();
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        int[] switches = {R.id.settings_notification_daily_thoughts, R.id.settings_notification_gratitude_journal,
                R.id.settings_notification_my_goals};
        int[] types = {21, 29, 27};
        // Each switch starts on, and turning it off makes its type post nothing.
        for (int i = 0; i < switches.length; i++) {
            SwitchCompat toggle = settings.findViewById(switches[i]);
            assertTrue(toggle.isChecked());
            toggle.performClick();
            assertNull(fire(types[i]));
        }
        // The affirmation reminder is not touched here and keeps posting.
        assertTrue(fire(211) != null);

        // A new settings screen shows all three switches off, so the choices are stored.
        SettingsActivity reopened = Robolectric.setupActivity(SettingsActivity.class);
        for (int id : switches) {
            assertFalse(((SwitchCompat) reopened.findViewById(id)).isChecked());
        }
        ((SwitchCompat) reopened.findViewById(R.id.settings_notification_my_goals)).performClick();
        assertEquals("Read 20 books", fire(27));
    }

    @Test
    public void postNotificationLeavesTheEarlierTapsMessage() {
        AppUtils.createNotification(app, "Thought of the day", "Be kind", InspiringThoughtsActivity.class);
        AppUtils.createNotificationForPost(app, "New post", "Read on", InspiringThoughtsActivity.class, "https://blog.example/p/");
        // Notification 1 keeps the thought extra from the first call and gains no post URL.
        Intent opened = shadowOf(shadowOf(notifications).getNotification(1).contentIntent).getSavedIntent();
        assertEquals("Be kind", opened.getStringExtra(Constants.NOTIFICATION_THOUGHT_OF_THE_DAY));
        assertNull(opened.getStringExtra(Constants.FULL_POST_URL));
    }

    @Test
    public void privacyPolicyOpensItsAddress() {
        // Tapping the label starts a view intent rather than an in-app screen.
        Robolectric.setupActivity(SettingsActivity.class).findViewById(R.id.tv_privacy_policy).performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://app-site.example/privacy-policy/"), view.getData());
    }

    /** Opens the screen behind the posted notification, as a tap would, and checks its first text and its back. */
    private void tapShowsMessageFirstAndBackGoesHome(int type, Class<? extends Activity> screenClass) throws Exception {
        // The message comes from the notification itself, so the opened screen can be checked to
        // show it first.
        String message = fire(type);
        PendingIntent tap = shadowOf(notifications).getAllNotifications().get(0).contentIntent;
        Intent opened = shadowOf(tap).getSavedIntent();
        assertEquals(screenClass.getName(), opened.getComponent().getClassName());
        // The tap intent targets the expected screen and marks it as opened from a notification.
        assertTrue(opened.getBooleanExtra(Constants.IS_FROM_NOTIFICATION, false));

        // The activity is built with the saved tap intent, as if the notification had been tapped.
        Activity screen = Robolectric.buildActivity(screenClass, opened).setup().get();
        assertEquals(message, ((TextView) screen.findViewById(R.id.quote)).getText().toString());
        // Back from a screen opened by a notification starts home.
        screen.onBackPressed();
        TestSupport.nextStarted(MainActivity.class);
    }

    @Test
    public void notificationTapOpensItsScreenWithTheMessageFirst() throws Exception {
        // One run covers the thought reminder and one covers the affirmation reminder.
        tapShowsMessageFirstAndBackGoesHome(21, InspiringThoughtsActivity.class);
        tapShowsMessageFirstAndBackGoesHome(211, AffirmationsDisplayActivity.class);
    }
}
