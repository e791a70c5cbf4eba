/*
 * Edits the text of one stored gratitude journal note. getData fills the text box and date line
 * from the note in the intent and keeps the row id from NOTE_ID. Back, the toolbar arrow and the
 * save label all end in onBackPressed, which reloads that row, writes non-empty text, sets
 * RESULT_OK and closes the screen.
 */
package com.mobile.krishan.testmodule.ui.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.mobile.krishan.testmodule.R;
import com.mobile.krishan.testmodule.models.GratitudeJournal;

public class EditGratitudeNoteActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText etNote;
    public static final String NOTE_ID ="note_id";
    public static final String EDIT_NOTE ="edit_note";
    private GratitudeJournal mNoteToEdit;
    private TextView tvDate;
    private Long id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_journal);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Views are bound before getData writes the note's text and date into them.
        initViews();
        getData();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    private void getData() {
        mNoteToEdit = (GratitudeJournal) getIntent().getSerializableExtra(EDIT_NOTE);
        if(mNoteToEdit !=null) {
            id = (Long) getIntent().getSerializableExtra(NOTE_ID);
            etNote.setText(mNoteToEdit.description);
            tvDate.setText(mNoteToEdit.date);
            Log.d("Edit" , mNoteToEdit.description);
        }
    }

    private void initViews() {
        etNote = (EditText)findViewById(R.id.create_journal_et_journal);
        tvDate = (TextView)findViewById(R.id.create_journal_tv_date);
        // The save label in the shared layout is made visible here and calls onBackPressed, so
        // saving and going back share one path.
        TextView saveTV = (TextView) findViewById(R.id.tv_save_gratitude);
        saveTV.setVisibility(View.VISIBLE);
        saveTV.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        String desc = etNote.getText().toString();
        // Empty text closes the screen without saving and without RESULT_OK, so the list screen
        // does not refresh.
        if(desc.length()>0) {
            GratitudeJournal gj = GratitudeJournal.load(GratitudeJournal.class, id);
            gj.description = desc;
            gj.save();
            setResult(RESULT_OK);
        }
            super.onBackPressed();

    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.tv_save_gratitude) {
            // The analytics event is logged before the save, so it is recorded even when the text
            // is empty and nothing is written.
            FlurryAgent.logEvent(getResources().getString(R.string.flurry_event_save_gratitude_journal));
            onBackPressed();
        }
    }
}
