/*
 * Walks the user through tutorial pages in a ViewPager backed by TutorialsAdapter, with a square
 * page indicator attached to the same pager. The activity listens for page changes only to relabel
 * the skip control. Tapping that control logs an event, marks the tutorial complete in
 * MagnetoPreferences, starts MainActivity and finishes, so back does not return here.
 */
package com.mobile.krishan.testmodule.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.pritario.viewpageindicator.SquarePageIndicator;
import com.flurry.android.FlurryAgent;
import com.mobile.krishan.testmodule.R;
import com.mobile.krishan.testmodule.adapters.TutorialsAdapter;
import com.mobile.krishan.testmodule.utils.MagnetoPreferences;

public class AppTutorialActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    private ViewPager mVpTutorials;
    private TutorialsAdapter mAdapter;
    private SquarePageIndicator mTitleIndicator;
    private TextView tvSkip;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_tutorial);
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_tutorial_activity));
        initViews();
    }

    private void initViews(){
        mVpTutorials = (ViewPager) findViewById(R.id.activity_tutorial_view_pager);
        mTitleIndicator = (SquarePageIndicator) findViewById(R.id.tutorial_indicator) ;
        tvSkip = (TextView) findViewById(R.id.activity_tutorial_tv_skip);
        mAdapter = new TutorialsAdapter(this);
        mVpTutorials.setAdapter(mAdapter);
        mTitleIndicator.setViewPager(mVpTutorials);
        mVpTutorials.addOnPageChangeListener(this);

        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    FlurryAgent.logEvent(getResources().getString(R.string.flurry_tutorial_activity_begin_btn));
                // Skipping early marks the tutorial complete exactly as tapping on the last label
                // does.
                MagnetoPreferences.getInstance(AppTutorialActivity.this).setTutorialComplete(true);
                Intent i = new Intent(AppTutorialActivity.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // On the page at index 4 the control reads "Let's Begin". Every other page shows "Skip",
        // including when the user swipes back from index 4.
        if (position == 4) {
            tvSkip.setText("Let's Begin");
        } else {
            tvSkip.setText("Skip");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
