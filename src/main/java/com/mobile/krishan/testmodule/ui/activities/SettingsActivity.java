/*
 * Shows and edits three notification switches plus a privacy-policy link. The switches start from
 * the values stored in MagnetoPreferences, and each later toggle writes its new state straight
 * back through the matching setter, so there is no separate save step. Tapping the privacy-policy
 * text opens its URL in another app.
 */
package com.mobile.krishan.testmodule.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.mobile.krishan.testmodule.R;
import com.mobile.krishan.testmodule.utils.Constants;
import com.mobile.krishan.testmodule.utils.MagnetoPreferences;

public class SettingsActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private SwitchCompat mGoalNotificationButton, mGratitudeNotificationButton, mThoughtsNotificationButton;
    /**
     * Fetched once in onCreate and shared by setData and onCheckedChanged for reads and writes.
     */
    private MagnetoPreferences mPreferences;
    private TextView mPrivacyPolicy;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mPreferences = MagnetoPreferences.getInstance(this);
        initViews();
        // Switch states are loaded before the listeners are attached, so setChecked here does not
        // fire onCheckedChanged and write the same values back to preferences.
        setData();
        initListeners();
    }

    private void setData() {
        mGoalNotificationButton.setChecked(mPreferences.isMyGoalNotificationEnabled());
        mGratitudeNotificationButton.setChecked(mPreferences.isGratitudeNotificationEnabled());
        mThoughtsNotificationButton.setChecked(mPreferences.isDailyThoughtNotificationEnabled());
    }

    private void initListeners() {
        mGoalNotificationButton.setOnCheckedChangeListener(this);
        mGratitudeNotificationButton.setOnCheckedChangeListener(this);
        mThoughtsNotificationButton.setOnCheckedChangeListener(this);
        mPrivacyPolicy.setOnClickListener(this);
    }

    private void initViews() {
        mGoalNotificationButton = findViewById(R.id.settings_notification_my_goals);
        mGratitudeNotificationButton = findViewById(R.id.settings_notification_gratitude_journal);
        mThoughtsNotificationButton = findViewById(R.id.settings_notification_daily_thoughts);
        mPrivacyPolicy = findViewById(R.id.tv_privacy_policy);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The switch's id selects which preference to update, and b is the switch's new checked
        // state.
        switch (compoundButton.getId()) {
            case R.id.settings_notification_daily_thoughts:
                mPreferences.setShowDailyThoughtNotification(b);
                break;
            case R.id.settings_notification_gratitude_journal:
                mPreferences.setShowGratitudeNotification(b);
                break;
            case R.id.settings_notification_my_goals:
                mPreferences.setShowMyGoalNotification(b);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_privacy_policy:
                // ACTION_VIEW with the parsed URI lets the system pick an app, usually a browser,
                // to show the policy page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PRIVACY_POLICY_URL)));
                break;
            default:
                break;
        }
    }
}
