/*
 * Shows one affirmation at a time from a list picked by the intent's affirmation type. It offers
 * previous and next buttons, a plain-text share chooser and a Facebook link share. onCreate sets
 * up the toolbar, reads the type, the notification flag and an optional notification quote, binds
 * the views, builds the share objects and finally fills the list. Navigation looks up the
 * displayed text in mList, so the TextView's content also serves as the current position. When the
 * screen was opened from a notification, back also starts MainActivity.
 */
package com.mobile.krishan.testmodule.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ShareCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdView;
import com.mobile.krishan.testmodule.R;
import com.mobile.krishan.testmodule.utils.AffirmationsBook;
import com.mobile.krishan.testmodule.utils.AppUtils;
import com.mobile.krishan.testmodule.utils.Constants;

import java.util.ArrayList;

public class AffirmationsDisplayActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvQuote;
    private ImageView ivPrevious, ivNext;
    private TextView tvShare;
    private int affirmationType;
    /**
     * Built in setAffirmations. getNext and getPrevious find the current position in it by looking
     * up the displayed text.
     */
    private ArrayList<String> mList;
    private AdView mAdView;
    private boolean isFromNotification;
    private Button mFbShareButton;
    /**
     * An optional quote from the notification intent, shown first when it is non-empty.
     */
    private String mQuoteFromNotification;
    private CallbackManager callbackManager;
    private ShareDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialized only when it is not already, and this happens before ShareDialog
        // and CallbackManager are created later in onCreate.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(this);
        }
        setContentView(R.layout.activity_display_affirmations);
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_display_affirmation_activity));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // With no extra, the money type is used.
        affirmationType = getIntent().getIntExtra(Constants.AFFIRMATION_TYPE, Constants.AFFIRMATION_TYPE_MONEY);
        // Must follow setSupportActionBar, because setScreenTitle calls getSupportActionBar().
        setScreenTitle(affirmationType);
        isFromNotification = getIntent().getBooleanExtra(Constants.IS_FROM_NOTIFICATION, false);
        if (isFromNotification) {
            AppUtils.logNotificationOpenedEvent(getResources()
                    .getString(R.string.flurry_event_money_affirmation_from_notification));
        }
        // Read before setAffirmations, which puts this quote at the head of the list.
        mQuoteFromNotification = getIntent().getStringExtra(Constants.NOTIFICATION_THOUGHT_OF_THE_DAY);
        // initViews must run before setAffirmations, because setAffirmations writes the first
        // entry into tvQuote.
        initViews();
        setUpSharingDialog();
        setAffirmations(affirmationType);
    }

    /**
     * Only the money and relationships types set a title; any other type keeps the toolbar's
     * existing title.
     */
    private void setScreenTitle(int affirmationType) {
        switch (affirmationType) {
            case Constants.AFFIRMATION_TYPE_MONEY:
                getSupportActionBar().setTitle("Money Affirmations");
                break;
            case Constants.AFFIRMATION_TYPE_RELATIONSHIPS:
                getSupportActionBar().setTitle("Relationship Affirmations");
                break;
        }
    }

    private void setUpSharingDialog() {
        // Created in onCreate, before any activity result can arrive, so onActivityResult always
        // has a non-null manager to forward to.
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
    }

    private void setAffirmations(int affirmationType) {
        AffirmationsBook affirmationsBook = new AffirmationsBook();
        mList = affirmationsBook.getAffirmationsList(affirmationType);
        if (!TextUtils.isEmpty(mQuoteFromNotification)) {
            // Inserting at index 0 makes the notification quote the first item shown and shifts
            // the book's entries back by one position.
            mList.add(0, mQuoteFromNotification);
        }

        // With an empty list, tvQuote keeps the text it had from the layout.
        if (mList != null && mList.size() > 0) {
            tvQuote.setText(mList.get(0));
        }
    }

    private void initViews() {

        ImageView ivQuotePic = (ImageView) findViewById(R.id.iv_image_quote);
        // The image slot is hidden, so this screen shows text only.
        ivQuotePic.setVisibility(View.GONE);

        tvQuote = (TextView) findViewById(R.id.quote);
        tvShare = (TextView) findViewById(R.id.share_quotes_btn);
        ivPrevious = (ImageView) findViewById(R.id.inspiring_thought_iv_previous);
        ivNext = (ImageView) findViewById(R.id.inspiring_thought_iv_next);
        mFbShareButton = (Button) findViewById(R.id.fb_share);

        ivPrevious.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        mFbShareButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.inspiring_thought_iv_previous:
                // The displayed text is passed in to find the current position in mList.
                tvQuote.setText(getPrevious(tvQuote.getText().toString()));
                break;
            case R.id.inspiring_thought_iv_next:
                tvQuote.setText(getNext(tvQuote.getText().toString()));
                break;
            case R.id.share_quotes_btn:
                FlurryAgent.logEvent(getResources().getString(R.string.flurry_inspiring_thought_share_btn));
                // The shared text is the current affirmation, then a newline, then a fixed
                // promotional line with the app link.
                String textToShare = tvQuote.getText().toString() + "\n"
                        + " Positivie Affirmations via Magneto App - https://goo.gl/VGF5gj";
                ShareCompat.IntentBuilder.from(this)
                        .setText(textToShare)
                        .setType("text/plain")
                        .setChooserTitle("Share via")
                        .startChooser();
                break;
            case R.id.fb_share:
                FlurryAgent.logEvent(getResources().getString(R.string.flurry_inspiring_thought_share_fb_btn));
                shareQuoteOnFb();
                break;
        }
    }

    /**
     * Position is found by text, so with duplicate entries the first match wins. At the last
     * item, or for text not in the list, the current text is kept.
     */
    private String getNext(String currentAffirmation) {
        // With mList [A, B, C]: B is at index 1, and 2 is not size 3, so C is returned. C is at
        // index 2, and 3 equals the size, so C stays.
        int idx = mList.indexOf(currentAffirmation);
        return (idx >= 0 && (idx + 1) != mList.size()) ? mList.get(idx + 1) : currentAffirmation;
    }

    /**
     * Index 0 and a missing entry (-1) both keep the current text. With [A, B, C], C at index 2
     * returns B.
     */
    private String getPrevious(String currentAffirmation) {
        int idx = mList.indexOf(currentAffirmation);
        return (idx > 0) ? mList.get(idx - 1) : currentAffirmation;
    }

    @Override
    public void onBackPressed() {
        // MainActivity is started and this activity finished before the default back handling
        // runs, so leaving a notification-opened screen lands on the main screen.
        if (isFromNotification) {
            Intent mainIntent = new Intent(this, MainActivity.class);
            startActivity(mainIntent);
            finish();
        }
        super.onBackPressed();
    }

    private void shareQuoteOnFb() {
        // When the dialog cannot show link content, the tap does nothing.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            String textToShare = tvQuote.getText().toString();
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(Constants.APP_GOOGLE_PLAY_URL))
                    .setQuote(textToShare)
                    .build();
            shareDialog.show(linkContent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the Facebook SDK handle results from the share dialog it launched.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
