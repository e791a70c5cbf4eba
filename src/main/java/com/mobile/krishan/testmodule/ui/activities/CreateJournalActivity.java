/*
 * Lets the user write a gratitude journal entry stamped with today's date. The entry is saved when
 * the screen is left by the save control, the toolbar navigation icon or the back key, because all
 * three go through onBackPressed. Non-empty text becomes a saved GratitudeJournal record and sets
 * RESULT_OK for the caller. Empty text is discarded, and no result is set.
 */
package com.mobile.krishan.testmodule.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.mobile.krishan.testmodule.R;
import com.mobile.krishan.testmodule.models.GratitudeJournal;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CreateJournalActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText etNote;
    private TextView tvDate;
    /**
     * Formatted once in initViews and stored with the entry, so an entry saved after midnight
     * keeps the date the screen opened with.
     */
    private String currentDate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_journal);
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_create_gratitude_journal_activity));
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        initViews();
    }

    private void initViews(){
        etNote = (EditText) findViewById(R.id.create_journal_et_journal);
        tvDate = (TextView) findViewById(R.id.create_journal_tv_date);
        TextView saveTV = (TextView)findViewById(R.id.tv_save_gratitude);
        saveTV.setVisibility(View.VISIBLE);
        saveTV.setOnClickListener(this);
        // Uses a two-digit day, an abbreviated month and a four-digit year. Locale.US keeps month
        // names in English whatever the device language.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        Calendar currentCal = Calendar.getInstance();
        currentDate = dateFormat.format(currentCal.getTime());
        tvDate.setText(currentDate);
    }

    @Override
    public void onBackPressed() {
        String desc = etNote.getText().toString();
        // Only emptiness is checked, so text made only of spaces still counts as an entry.
        if (desc.length() > 0) {
            GratitudeJournal gj = new GratitudeJournal();
            gj.description = desc;
            gj.date = currentDate;
            gj.save();
            setResult(Activity.RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_save_gratitude) {
            FlurryAgent.logEvent(getResources().getString(R.string.flurry_event_save_gratitude_journal));
            // Saving reuses the back path, so the entry is saved once and the screen closes.
            onBackPressed();
        }
    }

}
