/*
 * Lists every stored gratitude journal note with a count, and opens screens to write or edit
 * notes. getExistingNote loads all notes and shows either the list with its count or an empty
 * message. New notes go through CreateJournalActivity and edits through EditGratitudeNoteActivity,
 * both started for a result. RESULT_OK reloads the list, and after a new note an app-rating dialog
 * is scheduled half a second later. A launch from a notification is logged, and back then starts
 * MainActivity.
 */
package com.mobile.krishan.testmodule.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdView;
import com.mobile.krishan.testmodule.R;
import com.mobile.krishan.testmodule.adapters.GratitudeListAdapter;
import com.mobile.krishan.testmodule.interfaces.GratitudeNoteClickListener;
import com.mobile.krishan.testmodule.models.GratitudeJournal;
import com.mobile.krishan.testmodule.utils.AppUtils;
import com.mobile.krishan.testmodule.utils.Constants;

import java.util.List;

public class GratitudeJournalActivity extends BaseActivity implements GratitudeNoteClickListener {
    /**
     * Request codes that let onActivityResult tell a new note from an edited one.
     */
    private static final int REQUEST_NEW_NOTE = 91;
    private static final int REQUEST_EDIT_NOTE = 92;

    private RecyclerView rcvGratitude;
    private TextView tvEmptyView;
    private LinearLayoutManager llm;
    private GratitudeListAdapter mAdapter;
    private List<GratitudeJournal> mList;
    private AdView mAdView;
    private TextView tvNotesCount;
    private boolean isFromNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gratitude_journal);
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_gratitude_journal_activity));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The flag is kept for onBackPressed as well as used for the logging just below.
        isFromNotification = getIntent().getBooleanExtra(Constants.IS_FROM_NOTIFICATION, false);
        if (isFromNotification) {
            AppUtils.logNotificationOpenedEvent(getResources().getString(R.string.flurry_event_gratitude_journal_from_notification));
        }
        // initViews has to run first, since getExistingNote toggles those views.
        initViews();
        getExistingNote();

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startNewJournalActivity();
            }
        });
    }

    private void initViews() {
        rcvGratitude = (RecyclerView) findViewById(R.id.activity_gratitude_journal_rcv);
        tvEmptyView = (TextView) findViewById(R.id.activity_gratitude_journal_empty_view);
        tvNotesCount = (TextView) findViewById(R.id.tv_gratitude_notes_count);
        llm = new LinearLayoutManager(this);
    }

    private void getExistingNote() {
        // Every note is loaded on each call, so the count and list always reflect the full stored
        // set.
        mList = GratitudeJournal.getAll();
        if (mList != null && mList.size() > 0) {
            tvNotesCount.setVisibility(View.VISIBLE);
            // The count text is built from the list size, so three notes show "3 Notes" and a
            // single note shows "1 Notes".
            tvNotesCount.setText(mList.size() + " Notes");
            rcvGratitude.setVisibility(View.VISIBLE);
            rcvGratitude.setLayoutManager(llm);
            mAdapter = new GratitudeListAdapter(this, mList);
            rcvGratitude.setAdapter(mAdapter);
            tvEmptyView.setVisibility(View.GONE);
        } else {
            tvEmptyView.setVisibility(View.VISIBLE);
            rcvGratitude.setVisibility(View.GONE);
            // INVISIBLE rather than GONE hides the count while keeping its space in the layout.
            tvNotesCount.setVisibility(View.INVISIBLE);
        }
    }


    private void startNewJournalActivity() {
        Intent i = new Intent(this, CreateJournalActivity.class);
        startActivityForResult(i, REQUEST_NEW_NOTE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_NEW_NOTE) {
            if (resultCode == RESULT_OK) {
                refreshUI();
                // The rating prompt follows only a newly created note, not an edit.
                showRateDialog();
            }
        }
        else if(requestCode == REQUEST_EDIT_NOTE) {
            if(resultCode == RESULT_OK) {
                refreshUI();
            }
        }
    }

    private void showRateDialog() {
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                displayAppRateDialog();
            }
        };
        // The no-argument Handler posts to the thread that created it, the main thread here, so
        // the dialog appears 500 ms after the refreshed list.
        handler.postDelayed(r, 500);
    }

    private void displayAppRateDialog() {
        AppUtils.showAppRateDialog(this, getResources().getString(R.string.flurry_app_rate_GJ));
    }

    private void refreshUI() {
        getExistingNote();
    }

    @Override
    public void onGratitudeItemSelected(Long id, GratitudeJournal gratitudeJournal) {
        Intent editNoteIntent = new Intent(this, EditGratitudeNoteActivity.class);
        editNoteIntent.putExtra(EditGratitudeNoteActivity.EDIT_NOTE, gratitudeJournal);
        // EditGratitudeNoteActivity uses the id under NOTE_ID for load and save.
        editNoteIntent.putExtra(EditGratitudeNoteActivity.NOTE_ID, id);
        startActivityForResult(editNoteIntent, REQUEST_EDIT_NOTE);
    }

    @Override
    public void onBackPressed() {
        // When opened from a notification, back starts MainActivity and finishes this screen
        // before the usual back handling.
        if (isFromNotification) {
            Intent mainIntent = new Intent(this, MainActivity.class);
            startActivity(mainIntent);
            finish();
        }
        super.onBackPressed();
    }
}
