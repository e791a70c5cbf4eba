package com.mobile.krishan.testmodule.ui.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.mobile.krishan.testmodule.R;

/**
 * Inflates activity_create_cheque; it adds no listeners or state.
 */
public class CreateChequeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_cheque);

        initializeViews();
    }

    private void initializeViews(){

    }
}
