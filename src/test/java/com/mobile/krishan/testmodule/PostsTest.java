/*
 * Checks the blog posts on home and in AllPostListActivity under Robolectric. They are backed by a
 * MockWebServer listening on the port of the base_url string, so the app's own requests reach it.
 * servePosts queues one JSON reply with a given number of posts, then the tests start MainActivity
 * and poll with TestSupport.waitFor until the reply is handled. The tests cover how many posts
 * each screen shows, opening and sharing a post, and the no-network and error paths with their
 * refresh label. They also check which links FullPostActivity's WebViewClient keeps inside the
 * WebView.
 */
package com.mobile.krishan.testmodule;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mobile.krishan.testmodule.ui.activities.AllPostListActivity;
import com.mobile.krishan.testmodule.ui.activities.FullPostActivity;
import com.mobile.krishan.testmodule.ui.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Posts on home and in the full list, fetched from a server on this machine at base_url. */
@RunWith(RobolectricTestRunner.class)
public class PostsTest {
    /**
     * One server per test instance, started in setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Only the port is taken from base_url, so requests arrive here only while base_url names
        // this machine.
        server.start(HttpUrl.get(app.getString(R.string.base_url)).port());
        TestSupport.freshPreferences().setTutorialComplete(true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Builds a JSON array of count posts, each with title.rendered Post i, a link ending in post-i
     * and a featured image URL on this server. It queues the array as a single response that one
     * fetch consumes.
     */
    private void servePosts(int count) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 1; i <= count; i++) {
            // The comma goes before every object except the first, so count 2 gives two objects
            // joined by one comma.
            json.append(i > 1 ? "," : "").append("{\"title\":{\"rendered\":\"Post ").append(i)
                    .append("\"},\"link\":\"https://blog.example/post-").append(i)
                    .append("/\",\"better_featured_image\":{\"source_url\":\"").append(server.url("/img.png"))
                    .append("\"}}");
        }
        server.enqueue(new MockResponse().setBody(json.append("]").toString()));
    }

    private static RecyclerView postList(android.app.Activity activity) {
        return activity.findViewById(R.id.main_blog_rcv);
    }

    @Test
    public void homeShowsSevenOfTwelvePostsAndViewAllShowsEvery() throws Exception {
        servePosts(12);
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        TestSupport.waitFor(() -> postList(home).getAdapter() != null);

        // Home asks for 19 posts per page, yet shows only 7 of the 12 returned.
        assertEquals("/posts?per_page=19", server.takeRequest().getPath());
        assertEquals(7, postList(home).getAdapter().getItemCount());

        home.findViewById(R.id.button_view_all_post).performClick();
        AllPostListActivity all = TestSupport.follow(AllPostListActivity.class);
        // View all shows every post in the reply, 12 here.
        assertEquals(12, postList(all).getAdapter().getItemCount());
    }

    @Test
    public void tapOnPostOpensItAndShareSendsItsLink() throws Exception {
        servePosts(3);
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        TestSupport.waitFor(() -> postList(home).getChildCount() > 0);

        // Row 1 is the second post, so its link ends in post-2.
        postList(home).getChildAt(1).performClick();
        FullPostActivity post = TestSupport.follow(FullPostActivity.class);
        WebView webView = post.findViewById(R.id.post_Webview);
        assertEquals("https://blog.example/post-2/", shadowOf(webView).getLastLoadedUrl());

        post.findViewById(R.id.sharePost).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share starts a chooser wrapping the send intent, whose EXTRA_TEXT is the post link.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://blog.example/post-2/", shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutNetworkRefreshLabelShowsAndFetchesAgain() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored after the offline case.
        NetworkInfo connected = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity home = Robolectric.setupActivity(MainActivity.class);

        View refresh = home.findViewById(R.id.tv_refresh_post);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertEquals(app.getString(R.string.error_generic_no_internet), ShadowToast.getTextOfLatestToast());
        // Offline, the app shows the refresh label and a toast, and makes no request.
        assertEquals(0, server.getRequestCount());

        shadowOf(cm).setActiveNetworkInfo(connected);
        servePosts(2);
        // Once the network is back, refresh fetches again and then hides the label.
        refresh.performClick();
        TestSupport.waitFor(() -> postList(home).getAdapter() != null);
        assertEquals(View.GONE, refresh.getVisibility());
        assertEquals(2, postList(home).getAdapter().getItemCount());
    }

    @Test
    public void errorStatusAndFailedCallEndTheSpinnerAndOfferRefresh() throws Exception {
        // A 500 status ends loading: the refresh label appears and the progress dialog is no
        // longer showing.
        server.enqueue(new MockResponse().setResponseCode(500));
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        View refresh = home.findViewById(R.id.tv_refresh_post);
        TestSupport.waitFor(() -> refresh.getVisibility() == View.VISIBLE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A body that is not valid JSON fails the call; this shows the generic fetch error toast
        // and leaves the list without an adapter.
        server.enqueue(new MockResponse().setBody("{ not posts"));
        refresh.performClick();
        String error = app.getString(R.string.error_fetch_post_generic);
        TestSupport.waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(postList(home).getAdapter());
        // With no posts loaded, view all starts nothing.
        home.findViewById(R.id.button_view_all_post).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void postScreenOpensBlogRootWithoutLinkAndOtherHostsOutside() {
        // Started without a post link, the screen loads the blog root.
        FullPostActivity post = Robolectric.setupActivity(FullPostActivity.class);
        WebView webView = post.findViewById(R.id.post_Webview);
        assertEquals("https://blog.example/", shadowOf(webView).getLastLoadedUrl());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Links on the blog host return false, so the WebView loads them itself and no activity
        // starts.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://blog.example/another-post/"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Links to other hosts return true and open in an ACTION_VIEW activity.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://video.example/talk"));
        Intent outside = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://video.example/talk", outside.getDataString());

        // checkActivities(true) makes starting an intent with no matching activity throw. The
        // custom-scheme link still returns true, so the client handles that case without an
        // exception reaching the caller.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, "chat://send?text=hello"));
    }
}
