/*
 * Shows a scrolling list of posts passed in by the starting intent and opens a tapped post in
 * FullPostActivity. onCreate reads the serialized post list from the "list" extra and gives it to
 * PostsAdapter, which calls onPostClick with this activity as its listener. Each tap logs a Flurry
 * event with the post's link and starts FullPostActivity with that link.
 */
package com.mobile.krishan.testmodule.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdView;
import com.mobile.krishan.testmodule.R;
import com.mobile.krishan.testmodule.adapters.PostsAdapter;
import com.mobile.krishan.testmodule.interfaces.OnPostClick;
import com.mobile.krishan.testmodule.models.Post;
import com.mobile.krishan.testmodule.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllPostListActivity extends AppCompatActivity implements OnPostClick {
    private AdView mAdView;
    public static final String LIST_OF_POST = "list_of_posts";
    private RecyclerView rcvPosts;
    private PostsAdapter mPostAdapter;
    private LinearLayoutManager llm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_post_list);
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_view_all_post));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The starting intent must carry extras holding an ArrayList of Post under "list", and the
        // cast assumes exactly that type.
        ArrayList<Post> postList = (ArrayList<Post>) getIntent().getExtras().getSerializable("list");
        setPostsAdapter(postList);


        // The toolbar's navigation icon behaves the same as the back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void setPostsAdapter(List<Post> posts) {
        rcvPosts = (RecyclerView) findViewById(R.id.main_blog_rcv);
        rcvPosts.setLayoutManager(new LinearLayoutManager(this));
        mPostAdapter = new PostsAdapter(this, posts, true);
        rcvPosts.setAdapter(mPostAdapter);
    }

    @Override
    public void onPostClick(Post post, int position) {
        Map<String, String> articleParams = new HashMap<>();
        articleParams.put("Post_Link", post.getLink());
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_view_all_post_view_post), articleParams);
        Intent fullNewsIntent = new Intent(this, FullPostActivity.class);
        fullNewsIntent.putExtra(Constants.FULL_POST_URL, post.getLink());
        startActivity(fullNewsIntent);
    }
}
