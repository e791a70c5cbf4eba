/*
 * Collects a goal description for one category and saves it when the user leaves the screen.
 * onCreate reads the category id and title from the launching intent and shows the title in the
 * toolbar. Both the toolbar's navigation button and the back key go through onBackPressed, which
 * stores a Goal only when text was typed and then reports RESULT_OK to the caller.
 */
package com.mobile.krishan.testmodule.ui.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mobile.krishan.testmodule.R;
import com.mobile.krishan.testmodule.models.Goal;

public class NewGoalActivity extends AppCompatActivity {

    public static final String CATEGORY_ID = "category_id_new_goal";
    public static final String CATEGORY_TITLE = "category_title_new_goal";
    private EditText etNote;
    private TextView tvDate;
    private int categoryId;
    private String categoryTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_journal);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // When the caller supplies no id extra, categoryId falls back to -1, and that value is
        // what a saved goal gets as its category.
        categoryId = getIntent().getIntExtra(CATEGORY_ID,  -1);
        categoryTitle = getIntent().getStringExtra(CATEGORY_TITLE);
        getSupportActionBar().setTitle(categoryTitle);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initViews();
    }

    private void initViews() {
        etNote = findViewById(R.id.create_journal_et_journal);
        tvDate  = findViewById(R.id.create_journal_tv_date);
        // The journal-entry layout is reused here, so its date label is hidden because goals carry
        // no date.
        tvDate.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        String desc = etNote.getText().toString();
        // Only an empty string is skipped; the text is not trimmed, so a note of just spaces, for
        // example "  " with length 2, is still saved.
        if (desc.length() > 0) {
            Goal newGoal=  new Goal();
            newGoal.category_id = categoryId;
            newGoal.description = desc;
            newGoal.save();
            // Set only after a save; leaving with an empty note keeps the default RESULT_CANCELED,
            // so the caller can tell whether anything was added.
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }
}
