/*
 * Home screen showing a paged row of cards, a drawer menu and a horizontal list of posts fetched
 * with Retrofit. onCreate first checks a stored tutorial flag, and until that flag is set it opens
 * AppTutorialActivity and finishes, skipping all view setup. Otherwise initViews must run before
 * fetchPosts, which toggles mRefreshPost and rcvPosts and, on success, keeps the list in posts.
 * That stored list is what the View all label hands to AllPostListActivity. Tapping a post is
 * reported through onPostClick, which opens FullPostActivity with the post's link.
 */
package com.mobile.krishan.testmodule.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ShareCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pritario.viewpageindicator.SquarePageIndicator;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.mobile.krishan.testmodule.R;
import com.mobile.krishan.testmodule.adapters.MainPageAdapter;
import com.mobile.krishan.testmodule.adapters.PostsAdapter;
import com.mobile.krishan.testmodule.interfaces.OnPostClick;
import com.mobile.krishan.testmodule.models.Post;
import com.mobile.krishan.testmodule.network.ApiConfig;
import com.mobile.krishan.testmodule.utils.AppUtils;
import com.mobile.krishan.testmodule.utils.Constants;
import com.mobile.krishan.testmodule.utils.MagnetoPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, GoogleApiClient.OnConnectionFailedListener,OnPostClick {


    private static final int REQUEST_INVITE = 10;
    private ViewPager mVpMainCards;
    private SquarePageIndicator mTitleIndicator;

    private MagnetoPreferences magnetoPreferences;

    private TextView mViewAllButton;
    private TextView mToolBarTitle;
    private TextView mRefreshPost;
    private RecyclerView rcvPosts;
    private MainPageAdapter mAdapter;
    private PostsAdapter mPostAdapter;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Right padding for the card pager, in pixels; with clipToPadding off, this space shows part
     * of the next card.
     */
    private int pagerPadding = 150;

    /**
     * null until the first successful fetch; startAllPostActivity reads it to decide whether to
     * open the full list.
     */
    private List<Post> posts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        magnetoPreferences = MagnetoPreferences.getInstance(this);
        // When the tutorial is not complete, no layout is set and no views are found, so none of
        // the view-based methods may run for this instance.
        if (!magnetoPreferences.isTutorialComplete()) {
            Intent tutorialActivityIntent = new Intent(MainActivity.this, AppTutorialActivity.class);
            startActivity(tutorialActivityIntent);
            finish();
        } else {
            setContentView(R.layout.activity_main);
            FlurryAgent.logEvent(getResources().getString(R.string.flurry_main_app_activity));

            initViews();

            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            // getSupportActionBar is non-null here because the toolbar was just set as the support
            // action bar.
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayShowTitleEnabled(false);

            setupDrawer(toolbar);
            AppUtils.setNotification(this);
            fetchPosts();
        }
    }

    private void fetchPosts() {
        // Without a connection no request is sent; the posts list is hidden and only the refresh
        // label is shown. With a connection, the refresh label is hidden while the request runs,
        // and the callbacks show it again on any outcome other than success.
        if (AppUtils.isNetworkAvailable(this)) {
            showProgressDialog();
            mRefreshPost.setVisibility(View.GONE);
            // A new Retrofit instance and service are built on every fetch, including each refresh
            // tap.
            Retrofit retrofit = buildAdapter();
            ApiConfig apiConfigService = retrofit.create(ApiConfig.class);
            Call<List<Post>> getPostsFromServer = apiConfigService.getPosts();
            // The request runs in the background, and exactly one of the two callbacks below ends
            // it.
            getPostsFromServer.enqueue(new Callback<List<Post>>() {
                @Override
                public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
                    // Only a successful response replaces posts. On any other response, posts
                    // keeps its previous value and the refresh label is offered.
                    if (response.isSuccessful()) {
                        posts = response.body();
                        setPostsAdapter(posts);
                    } else {
                        hideProgressDialog();
                        mRefreshPost.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<List<Post>> call, Throwable t) {
                    // Covers transport and parsing failures. The progress dialog is dismissed, a
                    // message is shown and the refresh label is offered.
                    hideProgressDialog();
                    mRefreshPost.setVisibility(View.VISIBLE);
                    Toast.makeText(MainActivity.this, R.string.error_fetch_post_generic, Toast.LENGTH_LONG).show();
                }
            });
        } else {
            // rcvPosts is hidden only on this path and not in the callbacks, so after a failed
            // request any earlier posts stay on screen.
            Toast.makeText(this, R.string.error_generic_no_internet, Toast.LENGTH_LONG).show();
            // show some error or no connection message
            rcvPosts.setVisibility(View.GONE);
            mRefreshPost.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dismisses the progress dialog, then builds a new horizontal adapter on every success instead
     * of updating the existing one.
     */
    private void setPostsAdapter(List<Post> posts) {
        hideProgressDialog();
        rcvPosts.setVisibility(View.VISIBLE);
        rcvPosts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mPostAdapter = new PostsAdapter(this, posts, false);
        rcvPosts.setAdapter(mPostAdapter);
    }

    private void setupDrawer(Toolbar toolbar) {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle draws the drawer icon on the toolbar, and syncState matches that icon to the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    private void initViews() {
        mToolBarTitle = (TextView) findViewById(R.id.toolbar_title);
        mToolBarTitle.setText(getString(R.string.app_name));
        mVpMainCards = (ViewPager) findViewById(R.id.vp_main_cards);
        mTitleIndicator = (SquarePageIndicator) findViewById(R.id.vp_indicator);
        mAdapter = new MainPageAdapter(this);
        mVpMainCards.setAdapter(mAdapter);
        // With padding on the right only and clipping off, the current card sits at the left edge
        // and the next card shows in the padded space; the 25-pixel gap between pages is painted
        // with the primary color.
        mVpMainCards.setClipToPadding(false);
        mVpMainCards.setPageMargin(25);
        mVpMainCards.setPadding(0, 0, pagerPadding, 0);
        mVpMainCards.setPageMarginDrawable(R.color.colorPrimary);
        // The indicator follows page changes of mVpMainCards, so the pager's adapter is set before
        // the two are linked.
        mTitleIndicator.setViewPager(mVpMainCards);
        mViewAllButton = (TextView) findViewById(R.id.button_view_all_post);
        mRefreshPost = (TextView) findViewById(R.id.tv_refresh_post);
        rcvPosts = (RecyclerView) findViewById(R.id.main_blog_rcv);
        mViewAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FlurryAgent.logEvent(getResources().getString(R.string.flurry_main_app_view_all_post));
                startAllPostActivity();
            }
        });

        mRefreshPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry reruns the whole fetch, including the network check.
                fetchPosts();
            }
        });

    }

    private void startAllPostActivity() {
        // Nothing happens when no fetch has succeeded yet or the server returned an empty list.
        if (posts != null && posts.size() > 0) {
            // The list is copied into an ArrayList because putSerializable needs a Serializable
            // value and the List interface does not promise one; each Post must be Serializable as
            // well.
            ArrayList<Post> postArrayList = new ArrayList<>(posts);
            Intent allPostIntent = new Intent(MainActivity.this, AllPostListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", postArrayList);
            allPostIntent.putExtras(bundle);
            startActivity(allPostIntent);
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer, and the activity handles Back normally only when the
        // drawer is already closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each item starts its own screen or app, and in every case the drawer is then closed and
        // true is returned to mark the item as handled.
        if (id == R.id.nav_about_magneto) {
            aboutMagneto();
        } else if (id == R.id.nav_contact) {
            // Opens an email draft with a fixed recipient and subject.
            composeEmail(new String[]{"contact@mail.example"}, "Hello Magneto");
        } else if (id == R.id.nav_setting) {
            Intent settingsIntent = new Intent(MainActivity.this, SettingsActivity.class);
            startActivity(settingsIntent);
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void aboutMagneto() {
        String url = "https://app.example/get";
        // Opens the page in whatever app handles ACTION_VIEW for this URL.
        Intent aboutIntent = new Intent(Intent.ACTION_VIEW);
        aboutIntent.setData(Uri.parse(url));
        startActivity(aboutIntent);
    }

    private void composeEmail(String[] addresses, String subject) {
        // ACTION_SENDTO with a bare mailto: URI limits the choice to email apps; recipients and
        // subject come from the extras.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, addresses);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // resolveActivity returns null when no app can take the intent, so nothing starts instead
        // of startActivity throwing ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    private void inviteFriends() {
       String txtShare =  "Get inspired via Magneto App - https://app.example/get";
        ShareCompat.IntentBuilder.from(this)
                .setText(txtShare)
                .setType("text/plain")
                .setChooserTitle("Share via")
                .startChooser();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onPostClick(Post post, int position) {
        Map<String, String> articleParams = new HashMap<String, String>();
        // The link is logged with the click event under "Post_Link" and is the only value passed
        // to FullPostActivity; position is not used.
        articleParams.put("Post_Link", post.getLink());
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_main_app_post_click),articleParams);
        Intent fullNewsIntent = new Intent(MainActivity.this, FullPostActivity.class);
        fullNewsIntent.putExtra(Constants.FULL_POST_URL, post.getLink());
        startActivity(fullNewsIntent);
    }
}
