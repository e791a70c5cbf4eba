/*
 * Displays the daily practice items in a vertical RecyclerView. onCreate sets up the toolbar,
 * builds the list from DailyPracticeBookNew.setDailyPracticeList and then binds it through
 * DailyPracticeAdapter.
 */
package com.mobile.krishan.testmodule.ui.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.flurry.android.FlurryAgent;
import com.mobile.krishan.testmodule.R;
import com.mobile.krishan.testmodule.adapters.DailyPracticeAdapter;
import com.mobile.krishan.testmodule.models.DailyPracticeModel;
import com.mobile.krishan.testmodule.utils.DailyPracticeBookNew;

import java.util.ArrayList;

public class DailyPracticeActivity extends AppCompatActivity {

    private LinearLayoutManager llm;
    private RecyclerView rcvPracticeList;
    private DailyPracticeAdapter dailyPracticeAdapter;
    private ArrayList<DailyPracticeModel> mList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_practice);
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_daily_practices_Activity));
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DailyPracticeBookNew dailyPracticeBookNew = new DailyPracticeBookNew();
        // The list must exist before initViews, which passes it straight to the adapter.
        mList = dailyPracticeBookNew.setDailyPracticeList();
        initViews();
    }

    private void initViews(){
        rcvPracticeList = (RecyclerView)findViewById(R.id.rcv_daily_practices);
        // A LinearLayoutManager created this way lays the items out in a single vertical column.
        llm = new LinearLayoutManager(this);
        rcvPracticeList.setLayoutManager(llm);
        dailyPracticeAdapter = new DailyPracticeAdapter(this, mList);
        rcvPracticeList.setAdapter(dailyPracticeAdapter);
    }
}
