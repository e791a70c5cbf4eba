package com.mobile.krishan.testmodule.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.flurry.android.FlurryAgent;
import com.mobile.krishan.testmodule.R;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Only static helpers. The class is abstract so it is never instantiated directly.
 */
public abstract class AppUtils {

    /**
     * Each daily reminder is scheduled at most once. Its preference flag is set right after the
     * alarm, so calling this again, for example on every launch, does not schedule duplicates.
     * Each reminder passes its own type and request code from Constants.
     */
    public static void setNotification(Context context) {
        MagnetoPreferences mPref = MagnetoPreferences.getInstance(context);

        //set daily thought of the day notification
        if (!mPref.isDailyThoughtNotificationSet()) {
            AlarmHelperClass.setAlarmForNotifications(context, 8, 2, Constants.NOTIFICATION_DAILY_THOUGHT, Constants.NOTIFICATION_DAILY_THOUGHT_REQUEST_CODE);
            mPref.setDailyThoughtNotification(true);
        }

        //set daily goal notification
        if (!mPref.isDailyGoalNotificationSet()) {
            AlarmHelperClass.setAlarmForNotifications(context, 11, 5, Constants.NOTIFICATION_DAILY_GOAL, Constants.NOTIFICATION_DAILY_GOAL_REQUEST_CODE);
            mPref.setDailyGoalNotification(true);
        }

        //set daily gratitude notification
        if (!mPref.isDailyGratitudeNotificationSet()) {
            AlarmHelperClass.setAlarmForNotifications(context, 20, 5, Constants.NOTIFICATION_DAILY_GRATITUDE, Constants.NOTIFICATION_DAILY_GRATITUDE_REQUEST_CODE);
            mPref.setDailyGratitudeNotification(true);
        }

        //set daily money affirmation notification
        if (!mPref.isDailyMoneyAffirmationNotificationSet()) {
            AlarmHelperClass.setAlarmForNotifications(context, 18, 5, Constants.NOTIFICATION_DAILY_MONEY_AFFIRMATION, Constants.NOTIFICATION_DAILY_MONEY_AFFIRMATION_REQUEST_CODE);
            mPref.setDailyMoneyAffirmationsNotification(true);
        }

    }

    /**
     * Returns false when there is no active network. A connection still being set up counts as
     * available.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // The null check is required because getActiveNetworkInfo returns null when no network is
        // active.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        return isConnected;
    }

    /**
     * Always posts with id 1, so a new call replaces the notification this method showed before.
     * createNotificationForPost uses id 4, so one of each can be shown together.
     */
    public static void createNotification(Context context, String title, String messageBody, Class<?> tClass) {
        //Here is the notification builder
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notification) //Notification Icon
                .setContentTitle(title) //Notification Title
                .setContentText(messageBody) //Notification Text
                .setDefaults(Notification.DEFAULT_SOUND)
                .setAutoCancel(true) //While clicking on notification it will remove automatically
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody)); //Big text style for long messages

        //Creating the intent on click of notification
        Intent resultIntent = new Intent(context, tClass); //Activity to open
        // The extra key reads "thought of the day", but it carries whatever messageBody is passed.
        resultIntent.putExtra(Constants.NOTIFICATION_THOUGHT_OF_THE_DAY, messageBody); //Create Value to pass to the activity from notification
        resultIntent.putExtra(Constants.IS_FROM_NOTIFICATION, true); //Create Value to pass to the activity from notification


        // Intents for the same activity class match regardless of extras, so with FLAG_UPDATE_CURRENT
        // a new call replaces the extras behind this notification. createNotificationForPost uses
        // request code 4, so it leaves this notification's extras alone.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        context,
                        0,
                        resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );

        mBuilder.setContentIntent(resultPendingIntent); //Setting intent with notification
        // From Android 8 a notification needs an existing channel. Creating a channel whose id
        // already exists does not make a second one, so running this on every call is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder.setChannelId(context.getString(R.string.default_notification_id)); //This is for Android 8 Devices
            CharSequence name = "Magneto"; //Channel name
            int importance = NotificationManager.IMPORTANCE_DEFAULT; //Channel importance

            NotificationChannel channel = new NotificationChannel(context.getString(R.string.default_notification_id), name, importance);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class); //Getting the Notification Manager
            notificationManager.createNotificationChannel(channel); //Creating the Notification Channel

        }

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(1, mBuilder.build());
    }

    public static void createNotificationForPost(Context context, String title, String messageBody, Class<?> tClass, String postURL) {
        //Here is the notification builder
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notification) //Notification Icon
                .setContentTitle(title) //Notification Title
                .setContentText(messageBody) //Notification Text
                .setDefaults(Notification.DEFAULT_SOUND)
                .setAutoCancel(true) //While clicking on notification it will remove automatically
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody)); //Big text style for long messages

        //Creating the intent on click of notification
        Intent resultIntent = new Intent(context, tClass); //Activity to open
        resultIntent.putExtra(Constants.NOTIFICATION_THOUGHT_OF_THE_DAY, messageBody); //Create Value to pass to the activity from notification
        resultIntent.putExtra(Constants.IS_FROM_NOTIFICATION, true); //Create Value to pass to the activity from notification
        // The post URL rides along with the same extras as createNotification.
        resultIntent.putExtra(Constants.FULL_POST_URL, postURL); //Create Value to pass to the activity from notification


        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        context,
                        4,
                        resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );

        mBuilder.setContentIntent(resultPendingIntent); //Setting intent with notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder.setChannelId(context.getString(R.string.default_notification_id)); //This is for Android 8 Devices
            CharSequence name = "Magneto"; //Channel name
            int importance = NotificationManager.IMPORTANCE_DEFAULT; //Channel importance

            NotificationChannel channel = new NotificationChannel(context.getString(R.string.default_notification_id), name, importance);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class); //Getting the Notification Manager
            notificationManager.createNotificationChannel(channel); //Creating the Notification Channel

        }

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(4, mBuilder.build());
    }

    /**
     * AppRate thresholds: eligible from the install day, after one launch, and reminded again
     * after 2 days once Later is pressed. Never is hidden, so the dialog can keep returning.
     */
    public static void showAppRateDialog(Context context, final String sourceActivity) {
        AppRate.with(context)
                .setInstallDays(0)
                .setLaunchTimes(1)
                .setRemindInterval(2)
                .setShowLaterButton(true)
                .setShowNeverButton(false)
                .setOnClickButtonListener(new OnClickButtonListener() { // callback listener.
                    @Override
                    public void onClickButton(int which) {
                        captureAppRateEventInFlurry(sourceActivity, which);
                    }
                })
                .monitor();

        // Show a dialog if meets conditions
        if(context instanceof Activity){
            AppRate.showRateDialogIfMeetsConditions((Activity) context);
        }
    }

    /**
     * "App_rate_Shown" is logged when a button is clicked, not when the dialog first appears. So
     * it counts answered dialogs only.
     */
    public static void captureAppRateEventInFlurry(String activityName, int whichOption){

        //Log Flurry Event for App Rate Shown
        FlurryAgent.logEvent("App_rate_Shown");

        //Log Flurry Event for App Rate Option Selected
        String optionSelected = getOptionString(whichOption);
        Map<String, String> appRateParams = new HashMap<String,String>();
        appRateParams.put("SourceActivity", activityName);
        appRateParams.put("OptionSelected", optionSelected );
        FlurryAgent.logEvent("App_Rate", appRateParams);
    }

    /**
     * Neutral maps to "Later" because the Later button is enabled. With Never hidden, any other
     * button, including negative, is reported as "Invalid".
     */
    private static String getOptionString(int whichOption){

        if (whichOption == DialogInterface.BUTTON_POSITIVE) {
            return "Rate Now";
        } else if (whichOption == DialogInterface.BUTTON_NEUTRAL){
            return "Later";
        } else {
            return "Invalid";
        }
    }

    public static void logNotificationOpenedEvent(String eventName){
        FlurryAgent.logEvent(eventName);
    }
}
