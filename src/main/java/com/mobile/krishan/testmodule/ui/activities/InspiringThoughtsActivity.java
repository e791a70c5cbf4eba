/*
 * Shows one quote at a time from the list FactBook.factList returns, with Previous and Next
 * buttons that step through that list, and lets the user share the shown quote as plain text
 * through a chooser or as a Facebook link share. onCreate must run initViews before setQuote,
 * because setQuote writes into tvQuote. It must also run setUpSharingDialog before any Facebook
 * share click or returned activity result, since both use its dialog and callback manager. A quote
 * carried by a notification is put at the front of the list, so it is the first one shown. When
 * the screen was opened from a notification, Back also starts MainActivity.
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
import com.mobile.krishan.testmodule.utils.AppUtils;
import com.mobile.krishan.testmodule.utils.Constants;
import com.mobile.krishan.testmodule.utils.FactBook;

import java.util.ArrayList;

public class InspiringThoughtsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Built by setQuote; navigation reads positions from it, and the text in tvQuote is the only
     * record of which entry is current.
     */
    private ArrayList<String> mList;

    private TextView tvQuote, tvShare;
    private ImageView ivNext, ivPrevious;
    private AdView mAdView;

    private ShareDialog shareDialog;
    private CallbackManager callbackManager;

    private Button mFbShareButton;
    private boolean isFromNotification;
    private String mQuoteFromNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is set up before setContentView and before setUpSharingDialog creates the
        // ShareDialog; the check skips a repeat call when it is already initialized.
        if(!FacebookSdk.isInitialized()){
            FacebookSdk.sdkInitialize(this);
        }
        setContentView(R.layout.activity_inspiring_thoughts);
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_inspiring_thought_activity));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Defaults to false, so a normal launch neither logs the notification event nor changes
        // Back.
        isFromNotification = getIntent().getBooleanExtra(Constants.IS_FROM_NOTIFICATION,false);
        if (isFromNotification){
            AppUtils.logNotificationOpenedEvent(getResources().getString(R.string.flurry_event_inspiring_thought_from_notification));
        }
        // A missing extra gives null, which setQuote ignores.
        mQuoteFromNotification = getIntent().getStringExtra(Constants.NOTIFICATION_THOUGHT_OF_THE_DAY);
        initViews();
        setUpSharingDialog();
        setQuote();
    }

    private void setUpSharingDialog() {
        // The same callbackManager receives results in onActivityResult, so it must exist before
        // any result comes back.
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
    }

    private void setQuote() {
        FactBook factBook = new FactBook();
        mList = factBook.factList();
        if (!TextUtils.isEmpty(mQuoteFromNotification)){
            // Inserting at index 0 shifts every FactBook quote up by one; for example, a list of
            // 10 becomes 11 with the notification quote first.
            mList.add(0,mQuoteFromNotification);
        }
        if (mList != null && mList.size() > 0) {
            // An empty list leaves tvQuote with its layout text, and getNext and getPrevious then
            // find no index and keep that text.
            tvQuote.setText(mList.get(0));
        }
    }

    private void initViews() {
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
            case R.id.inspiring_thought_iv_next:
                // The current position is not stored; it is recovered on each click from the
                // displayed text.
                tvQuote.setText(getNext(tvQuote.getText().toString()));
                break;
            case R.id.inspiring_thought_iv_previous:
                tvQuote.setText(getPrevious(tvQuote.getText().toString()));
                break;
            case R.id.share_quotes_btn:
                FlurryAgent.logEvent(getResources().getString(R.string.flurry_inspiring_thought_share_btn));
                // The shared text is the quote, a newline, then a fixed promotional line with a
                // download link.
                String txtShare = tvQuote.getText().toString() + "\n" + " Get inspired via Magneto App - https://app.example/get";
                ShareCompat.IntentBuilder.from(this)
                        .setText(txtShare)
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
     * Navigation finds the shown text by indexOf, which returns the first equal entry. With
     * duplicate quotes, navigation continues from the first copy. At the last quote, or when the
     * text is not in the list, the current text is returned unchanged, so Next stops at the end.
     */
    private String getNext(String currentQuote) {
        String next = null;
        int idx = mList.indexOf(currentQuote);
        if (idx >= 0 && idx + 1 != mList.size())
            next = mList.get(idx + 1);
        else
            next = currentQuote;
        return next;
    }

    private String getPrevious(String currentQuote) {
        String prev = null;
        int idx = mList.indexOf(currentQuote);

        // idx > 0 rules out both the first quote (0) and text not in the list (-1); for example,
        // at idx 3 the quote at index 2 is returned, while at idx 0 the text stays.
        if (idx > 0)
            prev = mList.get(idx - 1);
        else
            prev = currentQuote;
        return prev;
    }

    @Override
    public void onBackPressed() {
        // Only a notification launch starts MainActivity before this screen closes; a normal
        // launch just goes back.
        if ( isFromNotification){
            Intent mainIntent = new Intent(this,MainActivity.class);
            startActivity(mainIntent);
            finish();
        }
        super.onBackPressed();
    }
    private void shareQuoteOnFb() {
        // When the dialog cannot show link content, the click does nothing.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            String txtShare = tvQuote.getText().toString();
            ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse("https://app.example/get"))
                    .setQuote(txtShare)
                    .build();
            shareDialog.show(shareLinkContent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result on lets the callback manager used by the Facebook share dialog handle
        // the results that belong to it.
        callbackManager.onActivityResult(requestCode, resultCode, data);

    }
}
