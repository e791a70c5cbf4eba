/*
 * Shared keys, codes and fixed texts that other classes compare by value: intent extra keys, a
 * preferences key, goal category ids with display titles, alarm notification ids with their
 * request codes, and affirmation type ids. Changing a value changes it for every reader at once,
 * including data already stored under the old key.
 */
package com.mobile.krishan.testmodule.utils;

/**
 * All the constants are here
 */
public class Constants {

    // Broadcast reciever intent filters
    public static final String REGISTRATION_COMPLETE = "registeration-complete";
    /**
     * Same string as GCM_TOKEN, so the two act as one key wherever both are used.
     */
    public static final String SENT_TOKEN_TO_SERVER = "gcm-token";

    public static final String DEFAULT_NOTIFICATION_ID = "magneto_default_id_0";
    public static final String NOTIFICATION_TYPE = "notification type";
    public static final String NOTIFICATION_THOUGHT_OF_THE_DAY = "notification thought of the day";
    /**
     * A String, not an int, so it only matches the text "199".
     */
    public static final String NOTIFICATION_TYPE_GENERAL = "199";
    public static final String FULL_POST_URL = "full_post_url";

    //Device Type
    public static final String DEVICE_TYPE = "android";

    //Goal categories
    public static final int GOAL_CATEGORY_HEALTH = 1;
    public static final int GOAL_CATEGORY_CAREER = 2;
    public static final int GOAL_CATEGORY_MONEY = 3;
    public static final int GOAL_CATEGORY_RELATIONSHIP = 4;
    public static final int GOAL_CATEGORY_PERSONAL_DESIRE = 5;
    public static final int GOAL_CATEGORY_MATERIAL_THINGS = 6;

    //Goal Category Strings
    public static final String GOAL_CATEGORY_HEALTH_TITLE = "Health and Body";
    public static final String GOAL_CATEGORY_CAREER_TITLE = "Career and Work";
    public static final String GOAL_CATEGORY_MONEY_TITLE = "Money";
    public static final String GOAL_CATEGORY_RELATIONSHIP_TITLE = "Relationships";
    public static final String GOAL_CATEGORY_PERSONAL_DESIRE_TITLE = "Personal Desires";
    public static final String GOAL_CATEGORY_MATERIAL_THINGS_TITLE = "Material Things";

    //URLS
    public static final String APP_GOOGLE_PLAY_URL = "https://goo.gl/VGF5gj";
    public static final String PRIVACY_POLICY_URL = "https://app-site.example/privacy-policy/";


    //SharedPref Keys
    public static final String GCM_TOKEN = "gcm-token";

    /**
     * AppUtils.setNotification passes each id to AlarmHelperClass together with its matching
     * request code below.
     */
    public static final int NOTIFICATION_DAILY_THOUGHT = 21;
    public static final int NOTIFICATION_DAILY_GOAL = 27;
    public static final int NOTIFICATION_DAILY_GRATITUDE = 29;
    public static final int NOTIFICATION_DAILY_MONEY_AFFIRMATION = 211;

    /**
     * The four codes 322, 333, 311 and 344 all differ, and none equals the 0 or 4 that AppUtils
     * uses for its notification intents.
     */
    public static final int NOTIFICATION_DAILY_THOUGHT_REQUEST_CODE = 322;
    public static final int NOTIFICATION_DAILY_GOAL_REQUEST_CODE = 333;
    public static final int NOTIFICATION_DAILY_GRATITUDE_REQUEST_CODE = 311;
    public static final int NOTIFICATION_DAILY_MONEY_AFFIRMATION_REQUEST_CODE = 344;

    public static final String IS_FROM_NOTIFICATION = "is_from_notification";

    public static final String AFFIRMATION_TYPE = "affirmation_type";
    /**
     * AffirmationsBook.shuffleCollection matches only these two values.
     */
    public static final int AFFIRMATION_TYPE_MONEY = 1;
    public static final int AFFIRMATION_TYPE_RELATIONSHIPS = 2;
}
