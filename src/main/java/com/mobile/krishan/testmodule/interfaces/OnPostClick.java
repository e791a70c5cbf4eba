/*
 * Callback a host implements to receive the tapped blog post and its position.
 */
package com.mobile.krishan.testmodule.interfaces;

import com.mobile.krishan.testmodule.models.Post;

public interface OnPostClick {
    public void onPostClick(Post post, int position);
}
