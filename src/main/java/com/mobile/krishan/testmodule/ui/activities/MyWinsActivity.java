/*
 * Shows the my-wins layout and nothing else, adding no views, listeners or state beyond
 * BaseActivity.
 */
package com.mobile.krishan.testmodule.ui.activities;

import android.os.Bundle;

import com.mobile.krishan.testmodule.R;

public class MyWinsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wins);
    }
}
