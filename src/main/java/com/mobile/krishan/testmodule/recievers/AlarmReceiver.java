/*
 * Turns an alarm broadcast into a local notification. onReceive stores the Context in a field, and
 * showNotification then reads the notification type from the Intent. For each type it checks the
 * matching user preference in MagnetoPreferences and builds a title and text. The text is a fixed
 * string, a daily thought, a money affirmation or a saved goal's description.
 * AppUtils.createNotification receives the context, the title, the text and the activity class
 * tied to that type.
 */
package com.mobile.krishan.testmodule.recievers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mobile.krishan.testmodule.models.Goal;
import com.mobile.krishan.testmodule.ui.activities.AffirmationsDisplayActivity;
import com.mobile.krishan.testmodule.ui.activities.GratitudeJournalActivity;
import com.mobile.krishan.testmodule.ui.activities.InspiringThoughtsActivity;
import com.mobile.krishan.testmodule.ui.activities.MyGoalsActivity;
import com.mobile.krishan.testmodule.utils.AffirmationsBook;
import com.mobile.krishan.testmodule.utils.AppUtils;
import com.mobile.krishan.testmodule.utils.Constants;
import com.mobile.krishan.testmodule.utils.FactBook;
import com.mobile.krishan.testmodule.utils.MagnetoPreferences;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Assigned at the start of each onReceive, before showNotification reads it.
     */
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        showNotification(intent);
    }

    private void showNotification(Intent intent) {

        // A missing extra reads as -1, and a value that matches none of the cases below posts
        // nothing.
        int notificationType = intent.getIntExtra(Constants.NOTIFICATION_TYPE, -1);
        MagnetoPreferences mPreferences = MagnetoPreferences.getInstance(context);

        // Each case posts at most one notification, and a disabled preference skips it silently.
        switch (notificationType) {
            case Constants.NOTIFICATION_DAILY_THOUGHT:
                if (mPreferences.isDailyThoughtNotificationEnabled()) {
                    FactBook factBook = new FactBook();
                    String msgThought = factBook.dailyFact();
                    String thoughtTitle = "Thought of the day";
                    AppUtils.createNotification(context, thoughtTitle, msgThought,
                            InspiringThoughtsActivity.class);
                }
                break;
            case Constants.NOTIFICATION_DAILY_GRATITUDE:
                if (mPreferences.isGratitudeNotificationEnabled()) {
                    String titleGratitude = "Magneto";
                    String msgGratitude = "Feel happier in 2 minutes. Be thankful for what you have you ll end up having more";
                    AppUtils.createNotification(context, titleGratitude, msgGratitude,
                            GratitudeJournalActivity.class);
                }
                break;

            case Constants.NOTIFICATION_DAILY_GOAL:
                if (mPreferences.isMyGoalNotificationEnabled()) {
                    // Goal.getOneGoal may return null. The reminder is skipped when there is no
                    // goal or its description is empty, so an empty reminder is never posted.
                    Goal mGoal = Goal.getOneGoal();
                    if (mGoal != null && !TextUtils.isEmpty(mGoal.description)) {
                        String msgGoalNotification = mGoal.description;
                        String titleGoalNotification = "Remember";
                        AppUtils.createNotification(context, titleGoalNotification, msgGoalNotification,
                                MyGoalsActivity.class);
                    }
                }
                break;

            // Unlike the other three cases, this one has no preference check, so it is posted
            // every time an alarm of this type fires.
            case Constants.NOTIFICATION_DAILY_MONEY_AFFIRMATION:
                AffirmationsBook affirmationsBook = new AffirmationsBook();
                String msgAffirmation = affirmationsBook.dailyMoneyAffirmation();
                String affirmationTitle = "Money affirmation of the day";
                AppUtils.createNotification(context, affirmationTitle, msgAffirmation,
                        AffirmationsDisplayActivity.class);

                break;

        }

    }

}
