package com.mobile.krishan.testmodule.models;

import java.io.Serializable;

/**
 * A blog post as the backend sends it. Gson fills the fields by their JSON names, and the whole
 * object is Serializable so a list of posts can travel in a Bundle.
 */
public class Post implements Serializable {
    private Title title;
    private String link;
    private FeaturedImage better_featured_image;

    public Title getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public FeaturedImage getBetter_featured_image() {
        return better_featured_image;
    }

    public static class Title implements Serializable {
        private String rendered;

        public String getRendered() {
            return rendered;
        }
    }

    public static class FeaturedImage implements Serializable {
        private String source_url;

        public String getSource_url() {
            return source_url;
        }
    }
}
