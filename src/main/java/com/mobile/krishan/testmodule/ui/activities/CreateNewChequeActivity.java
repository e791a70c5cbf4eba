/*
 * Displays a finished cheque from two string extras read under the keys name_on_cheque and
 * cheque_amount; it checks neither value itself.
 */
package com.mobile.krishan.testmodule.ui.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.mobile.krishan.testmodule.R;

/**
 * Inflates activity_create_cheque and shows the name and amount that MagicCheckActivity sends.
 */
public class CreateNewChequeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_cheque);

        initializeViews();
    }

    private void initializeViews(){
        // If an extra is missing, getStringExtra gives null and the matching text view is left
        // empty.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.tv_cheque_name)).setText(getIntent().getStringExtra("name_on_cheque"));
        ((TextView) findViewById(R.id.tv_cheque_amount)).setText(getIntent().getStringExtra("cheque_amount"));
    }
}
