/*
 * Validates two text fields on the Next click and shows one error at a time on their input
 * layouts, checking the name first. Text watchers clear each error as soon as its field holds text
 * again. The next screen opens only when both trimmed fields are non-empty.
 */
package com.mobile.krishan.testmodule.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.flurry.android.FlurryAgent;
import com.mobile.krishan.testmodule.R;

/**
 * Collects a name and an amount for a cheque and passes them to CreateNewChequeActivity. The amount
 * goes in the views with the email ids: its error is str_error_amount and it is sent as
 * "cheque_amount".
 */
public class MagicCheckActivity extends AppCompatActivity implements View.OnClickListener {
    private Button mNextButton;
    private EditText mAmountET;
    private EditText mNameET;


    private TextInputLayout mNameLayout;
    private TextInputLayout mAmountLayout;

    private CoordinatorLayout mRootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magic_check);
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_visualisation_cheque_activity));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        initializeViews();
        addOnTextChange();
    }

    private void initializeViews() {
        mNameET = (EditText) findViewById(R.id.et_register_name);
        mNameLayout = (TextInputLayout) findViewById(R.id.text_layout_input_name);
        mAmountLayout = (TextInputLayout) findViewById(R.id.text_layout_input_email);

        mAmountET = (EditText) findViewById(R.id.et_register_email);
        mNextButton = (Button) findViewById(R.id.btn_register_next);
        mNextButton.setOnClickListener(this);
        mRootLayout = (CoordinatorLayout) findViewById(R.id.register_activity_root_layout);
    }

    /**
     * The name is checked before the amount, so with both blank only the name error is set; the
     * amount error appears on a later click once the name is filled. Whitespace-only input counts
     * as empty because of trim. Returns true only when both fields are non-empty.
     */
    private boolean isValidateData() {
        boolean isValid = false;

        String mName = mNameET.getText().toString().trim();
        String mAmount = mAmountET.getText().toString().trim();

        // Errors are set here but never cleared here; clearing is left to the watchers in
        // addOnTextChange.
        if (TextUtils.isEmpty(mName)) {
            mNameLayout.setError(getString(R.string.str_error_name));
        } else if (TextUtils.isEmpty(mAmount)) {
            mAmountLayout.setError(getString(R.string.str_error_amount));
        } else {
            isValid = true;
        }
        return isValid;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register_next:
                if (isValidateData()) {
                    Intent chequeIntent = new Intent(MagicCheckActivity.this, CreateNewChequeActivity.class);
                    // Values are trimmed again, so they match what was validated; for example, "
                    // 500 " is sent as "500". The amount is sent as a String with no number
                    // parsing, so any non-blank text passes.
                    chequeIntent.putExtra("name_on_cheque",mNameET.getText().toString().trim());
                    chequeIntent.putExtra("cheque_amount",mAmountET.getText().toString().trim());
                    startActivity(chequeIntent);
                }
                break;
        }
    }

    /**
     * Must run after initializeViews, since it attaches to the EditText fields found there.
     */
    private void addOnTextChange() {
        mNameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any typed character clears the error, even a space, though a space-only name
                // still fails isValidateData on the next click.
                if (charSequence.length() > 0) {
                    mNameLayout.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mAmountET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same rule for the amount field: the error goes away as soon as the field holds
                // at least one character.
                if (charSequence.length() > 0) {
                    mAmountLayout.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

}
