/*
 * Keeps app settings in one private SharedPreferences file named by SHARED_PREF_NAME: wake-up hour
 * and minute, tutorial and registration flags, a GCM token, and two kinds of per-category
 * notification flags. getInstance keeps one shared instance built from the first Context it
 * receives, while the public constructor can build further instances over the same file. Each
 * setter opens its own editor and calls apply, so getters see the new value at once while the disk
 * write happens in the background. Getters return a fixed default for any key that was never
 * written.
 */
package com.mobile.krishan.testmodule.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class MagnetoPreferences {

    /**
     * Public so other classes can use the same strings. GCM_TOKEN and REGISTRATION_COMPLETE also
     * serve as keys in this class's own file.
     */
    public static final String GCM_TOKEN = "gcmToken";
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String SHARED_PREF_NAME = "com.sapient.activeandroid";

    /**
     * These strings are the names stored on disk, so editing any of them leaves values saved under
     * the old text unreachable.
     */
    private static final String KEY_USER_WAKE_TIME_HOURS = "wake-time-in-hours";
    private static final String KEY_USER_WAKE_TIME_MINS = "wake-time-in-secs";
    private static final String KEY_DAILY_THOUGHT_NOTIFICATION = "daily-thought-notification";
    private static final String KEY_DAILY_RELATIONSHIP_AFFIRMATION_NOTIFICATION = "daily-relationship-affirmation-notification";
    private static final String KEY_DAILY_MONEY_AFFIRMATION_NOTIFICATION = "daily-money-affirmation-notification";
    private static final String KEY_DAILY_GRATITUDE_NOTIFICATION = "daily-gratitude-notification";
    private static final String KEY_DAILY_GOAL_NOTIFICATION = "daily-goal-notification";
    private static final String KEY_DAILY_GOAL_NOTIFICATION_ENABLED ="daily-goal-notification_enabled";
    private static final String KEY_GRATITUDE_NOTIFICATION_ENABLED = "gratitude-notification_enabled";
    private static final String KEY_THOUGHT_NOTIFICATION_ENABLED = "thought-notification_enabled";

    private static final String KEY_TUTORIAL_COMPLETE = "tutorial-complete";

    private Context mContext;
    /**
     * Set once by getInstance and never cleared. Being static, it lives as long as the class stays
     * loaded and holds on to the Context it was built with.
     */
    private static MagnetoPreferences sharedPreferencesInstance;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;


    /**
     * Opens the file eagerly through mContext, so mContext must be assigned before
     * getSharedPreferences runs.
     */
    public MagnetoPreferences(Context context) {
        mContext = context;
        sharedPreferences = getSharedPreferences();
        editor = sharedPreferences.edit();
    }

    /**
     * The first call decides the Context, and later calls return the same object and ignore their
     * argument. For example, getInstance(a) followed by getInstance(b) returns the object built
     * from a both times.
     */
    public static MagnetoPreferences getInstance(Context context) {
        if (sharedPreferencesInstance == null) {
            sharedPreferencesInstance = new MagnetoPreferences(context);
            sharedPreferencesInstance.mContext = context;
        }

        return sharedPreferencesInstance;
    }
    private SharedPreferences getSharedPreferences() {
        return mContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the value as given, with no range check.
     */
    public void setWakeUpHour(int hours)
    {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_USER_WAKE_TIME_HOURS, hours);
        editor.apply();
    }

    public void setWakeUpMins(int mins)
    {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_USER_WAKE_TIME_MINS, mins);
        editor.apply();
    }

    public void setTutorialComplete(boolean tutorialComplete)
    {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_TUTORIAL_COMPLETE, tutorialComplete);
        editor.apply();
    }

    public void setRegistrationComplete(boolean registrationComplete)
    {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(REGISTRATION_COMPLETE, registrationComplete);
        editor.apply();
    }

    /**
     * Returns -1 when no hour was ever saved, which lets callers tell that case apart from any
     * stored hour, including 0.
     */
    public int getWakeUpHour()
    {
        return sharedPreferences.getInt(KEY_USER_WAKE_TIME_HOURS, -1);
    }

    public int getWakeUpMins()
    {
        return sharedPreferences.getInt(KEY_USER_WAKE_TIME_MINS, -1);
    }

    public boolean isTutorialComplete()
    {
        return sharedPreferences.getBoolean(KEY_TUTORIAL_COMPLETE, false);
    }

    public boolean isRegistrationComplete()
    {
        return sharedPreferences.getBoolean(REGISTRATION_COMPLETE, false);
    }

    /**
     * The ...Set flags default to false, while the ...Enabled flags further down use separate keys
     * and default to true. On a fresh install isDailyThoughtNotificationSet is false but
     * isDailyThoughtNotificationEnabled is true.
     */
    public boolean isDailyThoughtNotificationSet()
    {
        return sharedPreferences.getBoolean(KEY_DAILY_THOUGHT_NOTIFICATION, false);
    }

    public void setDailyThoughtNotification(boolean state)
    {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_DAILY_THOUGHT_NOTIFICATION, state);
        editor.apply();
    }

    public boolean isDailyGoalNotificationSet()
    {
        return sharedPreferences.getBoolean(KEY_DAILY_GOAL_NOTIFICATION, false);
    }

    public void setDailyGoalNotification(boolean state)
    {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_DAILY_GOAL_NOTIFICATION, state);
        editor.apply();
    }

    public boolean isDailyGratitudeNotificationSet()
    {
        return sharedPreferences.getBoolean(KEY_DAILY_GRATITUDE_NOTIFICATION, false);
    }

    public void setDailyGratitudeNotification(boolean state)
    {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_DAILY_GRATITUDE_NOTIFICATION, state);
        editor.apply();
    }

    public void setGcmToken(String gcmToken)
    {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(GCM_TOKEN, gcmToken);
        editor.apply();
    }

    public String getGcmToken()
    {
        // A token that was never saved reads as the string "-1", not null.
        return sharedPreferences.getString(GCM_TOKEN, "-1");
    }

    public void setShowMyGoalNotification(boolean enabled) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_DAILY_GOAL_NOTIFICATION_ENABLED, enabled);
        editor.apply();
    }

    public boolean isMyGoalNotificationEnabled(){
        return sharedPreferences.getBoolean(KEY_DAILY_GOAL_NOTIFICATION_ENABLED, true);
    }

    public boolean isGratitudeNotificationEnabled(){
        return sharedPreferences.getBoolean(KEY_GRATITUDE_NOTIFICATION_ENABLED, true);
    }

    public void setShowGratitudeNotification(boolean enabled) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_GRATITUDE_NOTIFICATION_ENABLED, enabled);
        editor.apply();
    }

    public void setShowDailyThoughtNotification(boolean enabled) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_THOUGHT_NOTIFICATION_ENABLED, enabled);
        editor.apply();
    }

    public boolean isDailyThoughtNotificationEnabled() {
        return sharedPreferences.getBoolean(KEY_THOUGHT_NOTIFICATION_ENABLED, true);
    }

    /**
     * Money and relationship affirmations have only this false-by-default flag; this class keeps
     * no enabled flag for them.
     */
    public void setDailyMoneyAffirmationsNotification(boolean state)
    {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_DAILY_MONEY_AFFIRMATION_NOTIFICATION, state);
        editor.apply();
    }

    public boolean isDailyMoneyAffirmationNotificationSet()
    {
        return sharedPreferences.getBoolean(KEY_DAILY_MONEY_AFFIRMATION_NOTIFICATION, false);
    }

    public void setDailyRelationshipAffirmationsNotification(boolean state)
    {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_DAILY_RELATIONSHIP_AFFIRMATION_NOTIFICATION, state);
        editor.apply();
    }

    public boolean isDailyRelationshipAffirmationNotificationSet()
    {
        return sharedPreferences.getBoolean(KEY_DAILY_RELATIONSHIP_AFFIRMATION_NOTIFICATION, false);
    }

}
