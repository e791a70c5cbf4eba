/*
 * Registers a new user by name and email and, on success, hands off to the main screen. Typing
 * into either field clears that field's error, and the Next button runs validateData, whose first
 * failing check puts its error on the input layout. Valid, trimmed values go to registerUser,
 * which posts them with the stored GCM token through Retrofit asynchronously. A successful
 * response marks registration complete in preferences, opens MainActivity and finishes this
 * screen. An error status or a network failure shows a Snackbar whose Retry action repeats the
 * whole validate-and-send step.
 */
package com.mobile.krishan.testmodule.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.mobile.krishan.testmodule.R;
import com.mobile.krishan.testmodule.network.ApiConfig;
import com.mobile.krishan.testmodule.network.response.RegisterUserApi;
import com.mobile.krishan.testmodule.network.response.RegisterUserResponse;
import com.mobile.krishan.testmodule.utils.Constants;
import com.mobile.krishan.testmodule.utils.MagnetoPreferences;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RegisterUser extends BaseActivity implements View.OnClickListener {

    private EditText mNameET, mEmailET;
    private TextInputLayout mNameLayout, mEmailLayout;
    private Button mNextButton;
    private CoordinatorLayout mRootLayout;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Request code handed to the Play services error dialog so a result from that dialog can be
     * matched to this request.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 5000;
    /**
     * Guards registerReceiver so the same receiver is not added to LocalBroadcastManager a second
     * time.
     */
    private boolean isReceiverRegistered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_user);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        initializeViews();
        addOnTextChange();
    }

    private void addOnTextChange() {

        mNameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The error is cleared as soon as any text is present; clearing the field back to
                // empty does not restore it, since errors are only set again by validateData.
                if (charSequence.length() > 0) {
                    mNameLayout.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mEmailET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    mEmailLayout.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initializeViews() {
        mNameET = findViewById(R.id.et_register_name);
        mNameLayout = findViewById(R.id.text_layout_input_name);
        mEmailLayout = findViewById(R.id.text_layout_input_email);
        mEmailET = findViewById(R.id.et_register_email);
        mNextButton = findViewById(R.id.btn_register_next);
        mNextButton.setOnClickListener(this);
        mRootLayout = findViewById(R.id.register_activity_root_layout);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the Next button is wired to this listener, so every other id falls through to
            // the default branch.
            case R.id.btn_register_next:
                validateAndRegisterUser();
                break;

            default:
                break;
        }
    }

    private void validateAndRegisterUser() {
        if(validateData()) {
            registerUser(mNameET.getText().toString().trim(), mEmailET.getText().toString().trim());
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one error shows at a time; with
     * both fields empty, only the name error appears and the email layout keeps its previous
     * state.
     */
    private boolean validateData() {
        boolean isValid = false;
        String mName = mNameET.getText().toString().trim();
        String mEmail = mEmailET.getText().toString().trim();
        if(TextUtils.isEmpty(mName)) {
            mNameLayout.setError(getString(R.string.str_error_name));
        } else if(TextUtils.isEmpty(mEmail)) {
            mEmailLayout.setError(getString(R.string.str_error_email));
        } else if(!(Patterns.EMAIL_ADDRESS.matcher(mEmail).matches())) {
            mEmailLayout.setError(getString(R.string.str_error_valid_email));
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Sends the name, the email, device type "android" and the stored GCM token. The progress
     * dialog is hidden on success, on an error status and on failure.
     */
    private void registerUser(String name, final String email) {
        showProgressDialog();
        // The token comes from preferences as it is now; this method does not obtain or wait for a
        // fresh token.
        String device_token = MagnetoPreferences.getInstance(this).getGcmToken();
        // A new Retrofit adapter and ApiConfig proxy are built for every attempt, including each
        // Retry.
        final Retrofit mRegAdapter = buildAdapter();
        ApiConfig mRegister = mRegAdapter.create(ApiConfig.class);
        RegisterUserApi mUser = new RegisterUserApi();
        mUser.email = email;
        mUser.name = name;
        mUser.device_type = Constants.DEVICE_TYPE;
        mUser.device_token = device_token;
        Call<RegisterUserResponse> mCall = mRegister.registerUser(mUser);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks back on the main thread, so they can touch views and start activities
        // directly.
        mCall.enqueue(new retrofit2.Callback<RegisterUserResponse>() {
            @Override
            public void onResponse(Call<RegisterUserResponse> call, Response<RegisterUserResponse> response) {
                hideProgressDialog();
                // An error status is a failure: nothing is stored and Retry is offered.
                if (!response.isSuccessful()) {
                    // Routing through onFailure gives an HTTP error status, such as 500 becoming
                    // "HTTP 500", the same Snackbar and Retry action as a network failure.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // The completion flag is written before navigation so it is already stored when
                // MainActivity starts.
                MagnetoPreferences.getInstance(RegisterUser.this).setRegistrationComplete(true);
                Toast.makeText(RegisterUser.this, response.body().data.user_details.email, Toast.LENGTH_SHORT).show();
                Intent mHomeIntent = new Intent(RegisterUser.this, MainActivity.class);
                startActivity(mHomeIntent);
                // Finishing removes registration from the back stack, so Back from the main screen
                // does not return here.
                finish();
            }

            @Override
            public void onFailure(Call<RegisterUserResponse> call, Throwable t) {
                hideProgressDialog();
                Snackbar snackbar = Snackbar.make(mRootLayout, "Oops! No internet", Snackbar.LENGTH_LONG)
                        .setAction("Retry", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Retry reads the fields again, so edits made since the failed
                                // attempt are validated and sent.
                                validateAndRegisterUser();
                            }
                        });
                snackbar.setActionTextColor(Color.WHITE);
                snackbar.show();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void registerReceiver() {
        if(!isReceiverRegistered) {
            LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter(Constants.REGISTRATION_COMPLETE));
            isReceiverRegistered = true;
        }
    }

    /**
     * Returns true only when Play services report SUCCESS; a fixable problem shows Google's
     * resolution dialog and returns false, and an unfixable one shows a toast, finishes the
     * activity and also returns false.
     */
    private boolean checkPlayServices() {
        boolean isAvailable = false;
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode,
                        PLAY_SERVICES_RESOLUTION_REQUEST)
                        .show();
            } else {
                Toast.makeText(this, "This device is not supported for google play services.", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            isAvailable = true;
        }
        return isAvailable;
    }
}
