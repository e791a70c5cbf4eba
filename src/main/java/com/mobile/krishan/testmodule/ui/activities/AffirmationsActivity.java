/*
 * Shows two buttons that share this activity as their click listener. Each click maps the clicked
 * view's id to an affirmation type and starts AffirmationsDisplayActivity with that type as an
 * Intent extra.
 */
package com.mobile.krishan.testmodule.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.mobile.krishan.testmodule.R;
import com.mobile.krishan.testmodule.utils.Constants;

/**
 * Lets the user pick money or relationship affirmations, then opens AffirmationsDisplayActivity
 * with that type.
 */
public class AffirmationsActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affirmations);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        findViewById(R.id.btn_affirmations_money).setOnClickListener(this);
        findViewById(R.id.btn_affirmations_relationships).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any view other than the money button maps to relationships, which holds because only
        // these two buttons register this listener.
        int type = view.getId() == R.id.btn_affirmations_money
                ? Constants.AFFIRMATION_TYPE_MONEY : Constants.AFFIRMATION_TYPE_RELATIONSHIPS;
        Intent displayIntent = new Intent(this, AffirmationsDisplayActivity.class);
        displayIntent.putExtra(Constants.AFFIRMATION_TYPE, type);
        startActivity(displayIntent);
    }
}
