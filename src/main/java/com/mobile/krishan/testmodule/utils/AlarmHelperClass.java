package com.mobile.krishan.testmodule.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.mobile.krishan.testmodule.recievers.AlarmReceiver;

import java.util.Calendar;

/**
 * Schedules the daily reminder alarms that AlarmReceiver turns into notifications.
 */
public abstract class AlarmHelperClass {

    /**
     * Sets a daily repeating alarm at the next hour:minute. Its broadcast reaches AlarmReceiver
     * with the type under Constants.NOTIFICATION_TYPE; the request code keeps each reminder's
     * PendingIntent apart from the others.
     */
    public static void setAlarmForNotifications(Context context, int hour, int minute, int type, int requestCode) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        Intent alarmIntent = new Intent(context, AlarmReceiver.class);
        alarmIntent.putExtra(Constants.NOTIFICATION_TYPE, type);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
