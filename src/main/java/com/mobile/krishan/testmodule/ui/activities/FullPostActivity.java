/*
 * Shows one blog post in a WebView with a share button. The post URL comes from the intent,
 * falling back to the blog's front page when it is missing or empty, and is loaded once the views
 * are set up. Links whose host is the blog stay in the WebView, and links to other hosts go to an
 * external app. The hardware back key first steps back through WebView history; when there is
 * none, onBackPressed runs and, for a launch from a notification, starts MainActivity.
 */
package com.mobile.krishan.testmodule.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ShareCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdView;
import com.mobile.krishan.testmodule.R;
import com.mobile.krishan.testmodule.utils.AppUtils;
import com.mobile.krishan.testmodule.utils.Constants;

import java.util.HashMap;
import java.util.Map;

public class FullPostActivity extends AppCompatActivity {
    private static final String BLOG_URL = "blog.example";
    private WebView postWV;
    private ProgressBar postProgressBar;
    private AdView mAdView;
    private String mPostURL;
    private boolean isFromNotification;
    private Button mShareButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_full_news);
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_full_post));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getIntentExtras runs before initViews, so mPostURL is set by the time loadUrl is called.
        getIntentExtras();
        isFromNotification = getIntent().getBooleanExtra(Constants.IS_FROM_NOTIFICATION, false);
        if (isFromNotification) {
            AppUtils.logNotificationOpenedEvent(getResources().getString(R.string.flurry_event_full_post_from_notification));
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        initViews();
    }

    private void initViews() {
        postWV = (WebView) findViewById(R.id.post_Webview);
        postProgressBar = (ProgressBar) findViewById(R.id.post_wv_progressBar);
        mShareButton = (Button) findViewById(R.id.sharePost);
        mShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePost();
            }
        });
        // Pages loaded here run with JavaScript enabled.
        postWV.getSettings().setJavaScriptEnabled(true);
        postWV.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The spinner is hidden when the first page finishes and is not shown again for
                // later link loads.
                postProgressBar.setVisibility(View.GONE);
            }

            // Links leaving the blog open in an external app
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if (BLOG_URL.equals(uri.getHost())) {
                    // Returning false lets the WebView load the URL itself.
                    return false;
                } else {
                    // Other hosts go to whatever app handles ACTION_VIEW, and the WebView does not
                    // load them. A link that no app takes is ignored.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // nothing to open it with
                    }
                    return true;
                }
            }
        });

        postWV.loadUrl(mPostURL);
    }



    private void sharePost() {
        Map<String, String> articleParams = new HashMap<>();
        // The analytics event carries the post URL under the Post_Link parameter.
        articleParams.put("Post_Link", mPostURL);
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_share_post), articleParams);
        // Only the URL is shared, as plain text, through the system chooser.
        String textToShare = mPostURL;
        ShareCompat.IntentBuilder
                .from(this)
                .setText(textToShare)
                .setType("text/plain")
                .setChooserTitle("Share via")
                .startChooser();
    }

    private void getIntentExtras() {
        mPostURL = getIntent().getStringExtra(Constants.FULL_POST_URL);
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string.
        if (TextUtils.isEmpty(mPostURL)) {
            mPostURL = "https://blog.example/";
        }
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView's own history first; after following two blog links, two presses
        // return to the post and a third reaches onBackPressed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && postWV.canGoBack()) {
            postWV.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
