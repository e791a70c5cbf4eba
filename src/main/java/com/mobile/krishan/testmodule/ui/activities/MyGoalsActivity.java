/*
 * Shows six goal category cards and opens GoalDetailsActivity for the tapped one, passing that
 * category's id and title from Constants. The activity itself is the click listener for all cards,
 * and onClick maps each card id to its pair of values. A flag read in onCreate marks a launch from
 * a notification; it logs the opening and makes Back start MainActivity.
 */
package com.mobile.krishan.testmodule.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.flurry.android.FlurryAgent;
import com.mobile.krishan.testmodule.R;
import com.mobile.krishan.testmodule.utils.AppUtils;
import com.mobile.krishan.testmodule.utils.Constants;

public class MyGoalsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Read once in onCreate; onBackPressed uses it to decide whether to start MainActivity.
     */
    private boolean isFromNotification;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_goals);
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_my_goals_activity));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // A missing extra defaults to false, so a normal launch logs nothing and keeps the usual
        // Back behavior.
        isFromNotification = getIntent().getBooleanExtra(Constants.IS_FROM_NOTIFICATION,false);
        if (isFromNotification){
            AppUtils.logNotificationOpenedEvent(getResources().getString(R.string.flurry_event_goals_from_notification));
        }
        initializeViews();
    }

    private void initializeViews() {
        // The cards can stay local variables because, once the listener is set, onClick tells them
        // apart only by view id.
        CardView mHealthGoalCard = (CardView) findViewById(R.id.my_goals_health_card);
        CardView mCareerGoalCard = (CardView) findViewById(R.id.my_goals_career_card);
        CardView mMoneyGoalCard = (CardView) findViewById(R.id.my_goals_money_card);
        CardView mRelationshipGoalCard = (CardView) findViewById(R.id.my_goals_relationships_card);
        CardView mPersonalDesireGoalCard = (CardView) findViewById(R.id.my_goals_personal_desire_card);
        CardView mMaterialThingsGoalCard = (CardView) findViewById(R.id.my_goals_material_things_card);

        mHealthGoalCard.setOnClickListener(this);
        mCareerGoalCard.setOnClickListener(this);
        mMoneyGoalCard.setOnClickListener(this);
        mRelationshipGoalCard.setOnClickListener(this);
        mPersonalDesireGoalCard.setOnClickListener(this);
        mMaterialThingsGoalCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A click from any view not listed here matches no case and does nothing.
        switch (view.getId()){
            case R.id.my_goals_health_card:
                startGoalDetailsActivity(Constants.GOAL_CATEGORY_HEALTH, Constants.GOAL_CATEGORY_HEALTH_TITLE);
                break;
            case R.id.my_goals_career_card:
                startGoalDetailsActivity(Constants.GOAL_CATEGORY_CAREER, Constants.GOAL_CATEGORY_CAREER_TITLE);
                break;
            case R.id.my_goals_money_card:
                startGoalDetailsActivity(Constants.GOAL_CATEGORY_MONEY, Constants.GOAL_CATEGORY_MONEY_TITLE);
                break;
            case R.id.my_goals_relationships_card:
                startGoalDetailsActivity(Constants.GOAL_CATEGORY_RELATIONSHIP, Constants.GOAL_CATEGORY_RELATIONSHIP_TITLE);
                break;
            case R.id.my_goals_personal_desire_card:
                startGoalDetailsActivity(Constants.GOAL_CATEGORY_PERSONAL_DESIRE, Constants.GOAL_CATEGORY_PERSONAL_DESIRE_TITLE);
                break;
            case R.id.my_goals_material_things_card:
                startGoalDetailsActivity(Constants.GOAL_CATEGORY_MATERIAL_THINGS, Constants.GOAL_CATEGORY_MATERIAL_THINGS_TITLE);
                break;
        }
    }

    /**
     * Both values go in under keys defined by GoalDetailsActivity, categoryId as an int extra and
     * categoryName as a String extra, so the receiving screen must read them with the same
     * constants and types.
     */
    private void startGoalDetailsActivity(int categoryId, String categoryName) {
        Intent goalDetailIntent = new Intent(MyGoalsActivity.this, GoalDetailsActivity.class);
        goalDetailIntent.putExtra(GoalDetailsActivity.CATEGORY, categoryId);
        goalDetailIntent.putExtra(GoalDetailsActivity.CATEGORY_TITLE, categoryName);
        startActivity(goalDetailIntent);
    }
    @Override
    public void onBackPressed() {
        // For a notification launch, MainActivity is started and this screen is finished; the call
        // to super then runs in both cases.
        if ( isFromNotification){
            Intent mainIntent = new Intent(this,MainActivity.class);
            startActivity(mainIntent);
            finish();
        }
        super.onBackPressed();
    }
}
