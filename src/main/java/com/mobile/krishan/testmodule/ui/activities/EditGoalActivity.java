/*
 * Lets the user change or delete one stored goal. onCreate sets the toolbar title from the intent,
 * binds the views, then getData fills the text box from the Goal passed in the intent and keeps
 * the row id sent with it. Back or the toolbar arrow runs onBackPressed, which writes non-empty
 * text to the row loaded by that id. The delete icon asks for confirmation and removes the row by
 * the same id. Both paths set RESULT_OK so the caller reloads its list.
 */
package com.mobile.krishan.testmodule.ui.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.krishan.testmodule.R;
import com.mobile.krishan.testmodule.models.Goal;

public class EditGoalActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText etNote;
    /**
     * Intent keys shared with the launching screen: GOAL_ID carries a boxed Long, EDIT_GOAL a
     * serialized Goal and TITLE the category title.
     */
    public static final String GOAL_ID = "goal_id";
    public static final String EDIT_GOAL = "edit_goal";
    public static final String TITLE = "category_title_edit_goal";
    private Goal mGoalToEdit;
    private TextView tvDate;
    /**
     * Row id used for both save and delete; it is set only when the EDIT_GOAL extra is present.
     */
    private Long id;
    private String categoryTitle;
    private ImageView deleteGoalIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_journal);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        categoryTitle = getIntent().getStringExtra(TITLE);
        getSupportActionBar().setTitle(categoryTitle);

        // initViews must run before getData, since getData writes into etNote.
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
        mGoalToEdit = (Goal) getIntent().getSerializableExtra(EDIT_GOAL);
        if (mGoalToEdit != null) {
            id = (Long) getIntent().getSerializableExtra(GOAL_ID);
            etNote.setText(mGoalToEdit.description);
        }
    }

    private void initViews() {
        etNote = (EditText) findViewById(R.id.create_journal_et_journal);
        tvDate = (TextView) findViewById(R.id.create_journal_tv_date);
        deleteGoalIv = (ImageView) findViewById(R.id.iv_delete_goal);
        // The create-journal layout is reused here, so the delete icon is made visible and the
        // date line hidden for goals.
        deleteGoalIv.setVisibility(View.VISIBLE);
        deleteGoalIv.setOnClickListener(this);
        tvDate.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        String desc = etNote.getText().toString();
        // Empty text skips the save and leaves the result unset, so the caller does not refresh;
        // clearing the box and going back keeps the stored description.
        if (desc.length() > 0) {
            // The row is reloaded from storage by id rather than edited through the passed-in
            // copy, so the save updates the existing record.
            Goal editedGoal = Goal.load(Goal.class, id);
            editedGoal.description = desc;
            editedGoal.save();
            setResult(RESULT_OK);
        }
        super.onBackPressed();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_goal:
                showAlert();
                break;
        }
    }

    /**
     * Deletion happens only on Ok; Cancel just dismisses the dialog.
     */
    private void showAlert() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(getString(R.string.delete_goal_message));
        dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                deleteGoal();
            }
        });
        dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Deletes by id whatever the field holds. finish() does not go through onBackPressed, so
     * the save-on-back path never runs after a delete.
     */
    private void deleteGoal() {
        Goal.deleteGoal(id);
        setResult(RESULT_OK);
        finish();
    }
}
