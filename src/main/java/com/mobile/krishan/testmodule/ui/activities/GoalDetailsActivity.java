/*
 * Lists the stored goals of one category and opens screens to add or edit them. The category id
 * and title arrive in the intent. getExistingGoals queries the goals for that id and shows either
 * the list or an empty message. The add button starts NewGoalActivity and a tapped row starts
 * EditGoalActivity, both for a result, and RESULT_OK from either reruns the query so the list
 * shows the change.
 */
package com.mobile.krishan.testmodule.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.mobile.krishan.testmodule.R;
import com.mobile.krishan.testmodule.adapters.GoalsAdapter;
import com.mobile.krishan.testmodule.interfaces.GoalDetailClickListner;
import com.mobile.krishan.testmodule.models.Goal;

import java.util.List;

public class GoalDetailsActivity extends AppCompatActivity implements GoalDetailClickListner {
    /**
     * Request codes that let onActivityResult tell the add and edit results apart.
     */
    private static final int REQUEST_NEW_GOAL = 93;
    private static final int REQUEST_EDIT_GOAL = 94;
    private RecyclerView rcvGoals;
    private TextView tvEmptyView;
    private LinearLayoutManager llm;
    private String categoryTitle;
    public static final String CATEGORY_TITLE = "category-title";
    public static final String CATEGORY = "category_id_from_intent";
    private AdView mAdView;
    private int categoryId;
    private List<Goal> mList;
    private GoalsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goal_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // -1 is the value when the intent has no category id; it is passed unchanged to the query
        // and to NewGoalActivity.
        categoryId = getIntent().getIntExtra(CATEGORY, -1);
        categoryTitle = getIntent().getStringExtra(CATEGORY_TITLE);
        // getSupportActionBar is read only after setSupportActionBar has installed the toolbar.
        getSupportActionBar().setTitle(categoryTitle);
        // Views must be bound before getExistingGoals toggles their visibility.
        initializeViews();
        getExistingGoals();
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startNewGoalActivity();
            }
        });


    }

    private void getExistingGoals() {
        mList = Goal.getAllGoals(categoryId);

        // A null result and an empty list both show the empty message.
        if (mList != null && mList.size() > 0) {
            rcvGoals.setVisibility(View.VISIBLE);
            rcvGoals.setLayoutManager(llm);
            // Each refresh builds a new adapter from a fresh query and swaps it in, rather than
            // updating the old one.
            mAdapter = new GoalsAdapter(this, mList);
            rcvGoals.setAdapter(mAdapter);
            tvEmptyView.setVisibility(View.GONE);
        } else {
            tvEmptyView.setVisibility(View.VISIBLE);
            rcvGoals.setVisibility(View.GONE);
        }
    }

    private void initializeViews() {
        rcvGoals = (RecyclerView) findViewById(R.id.activity_goal_details_rcv);
        tvEmptyView = (TextView) findViewById(R.id.activity_goals_details_empty_view);
        llm = new LinearLayoutManager(this);
    }

    @Override
    public void onGoalItemSelected(Long id, Goal goal) {
        Intent editGoalIntent = new Intent(this, EditGoalActivity.class);
        editGoalIntent.putExtra(EditGoalActivity.EDIT_GOAL, goal);
        editGoalIntent.putExtra(EditGoalActivity.GOAL_ID, id);
        editGoalIntent.putExtra(EditGoalActivity.TITLE, categoryTitle);
        startActivityForResult(editGoalIntent, REQUEST_EDIT_GOAL);
    }

    private void startNewGoalActivity() {
        Intent i = new Intent(this, NewGoalActivity.class);
        // categoryId scopes the new goal.
        i.putExtra(NewGoalActivity.CATEGORY_ID, categoryId);
        i.putExtra(NewGoalActivity.CATEGORY_TITLE, categoryTitle);
        startActivityForResult(i, REQUEST_NEW_GOAL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as the user backing out of an empty edit, leaves
        // the list as it is.
        if (requestCode == REQUEST_NEW_GOAL) {
            if (resultCode == RESULT_OK) {
                refreshUI();
            }
        } else if (requestCode == REQUEST_EDIT_GOAL) {
            if (resultCode == RESULT_OK) {
                refreshUI();
            }
        }
    }

    private void refreshUI() {
        getExistingGoals();
    }
}
